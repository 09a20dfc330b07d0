package com.tz.gg.kits.d;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.f_2;
import androidx.lifecycle.a0;
import androidx.lifecycle.r_2;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import n.b0.d.l_2;

/**
 * Scales the text of recorded TextViews by a shared scale value held in the singleton's live data.
 */
public final class TextScaleManager {
  /**
   * Base pixel size per TextView. Each pass multiplies this base, so a base of 14px at scale 1.5
   * gives 21px no matter what earlier scales were applied.
   */
  private final LinkedHashMap<View, Float> fontSizeBase = new LinkedHashMap<>();
  private float scale = 1f;

  private final a0<Float> scaleObserver =
      new a0<Float>() {
        @Override
        public final void d(Float value) {
          if (!l_2.a(scale, value)) {
            scale = value;
            applyScale();
          }
        }
      };

  private TextScaleManager.ViewAttachListener attachListener;
  private int suppressDepth;
  private TextScaleListener listener;
  private i.a.a.d.a_2<View, Integer> idResolver;

  /**
   * Accepts only the context itself or its direct base when it is an f_2. Deeper wrapper chains
   * are not unwrapped and give null.
   */
  private final r_2 findLifecycleOwner(Context context) {
    if (context instanceof f_2) {
      return (r_2) context;
    } else if (context instanceof ContextWrapper) {
      Context base = ((ContextWrapper) context).getBaseContext();
      if (base instanceof f_2) {
        return (r_2) base;
      }
    }
    return null;
  }

  private final void applyScaleRecursive(View view, boolean isChild) {
    // Only the top-level call increments suppressDepth and nothing here decrements it. After the
    // first applyToTree, every applyIfNotSuppressed call returns early.
    if (!isChild) suppressDepth++;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      int count = group.getChildCount();
      for (int i = 0; i < count; i++) {
        View child = group.getChildAt(i);
        l_2.c(child, "getChildAt(index)");
        applyScaleRecursive(child, true);
      }
    } else if (view instanceof TextView) {
      recordTextSize((TextView) view);
    }
  }

  public final void attach(View view) {
    l_2.f(view, "view");
    TextScaleManager.ViewAttachListener current = this.attachListener;
    // Passing the same view again does nothing. If the weak reference was cleared, any view is
    // treated as new.
    if (l_2.b((current != null ? current.getView() : null), view)) return;
    ViewAttachListener newListener = new ViewAttachListener(view);
    attachListener = newListener;
    view.addOnAttachStateChangeListener(newListener);
    // A view that is already attached gets no attach callback, so observation is started by hand.
    if (view.isAttachedToWindow()) {
      newListener.onViewAttachedToWindow(view);
    }
  }

  public final void observe(View view) {
    l_2.f(view, "view");
    Context context = view.getContext();
    l_2.e(context, "view.context");
    r_2 owner = findLifecycleOwner(context);
    // Uses the owner-scoped registration when an f_2 is found, otherwise the ownerless one.
    if (owner != null) {
      com.tz.gg.kits.d.TextScaleManager.Companion.getInstance().getTextScaleLiveData().h(owner, scaleObserver);
    } else {
      com.tz.gg.kits.d.TextScaleManager.Companion.getInstance().getTextScaleLiveData().i(scaleObserver);
    }
  }

  public final void unobserve(View view) {
    l_2.f(view, "view");
    com.tz.gg.kits.d.TextScaleManager.Companion.getInstance().getTextScaleLiveData().m(scaleObserver);
  }

  public final void applyScale() {
    for (Map.Entry<View, Float> entry : fontSizeBase.entrySet()) {
      View key = entry.getKey();
      TextView view = key instanceof TextView ? (TextView) key : null;
      if (view != null) {
        float newSize = entry.getValue() * scale;
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching getTextSize, which returns pixels.
        view.setTextSize(0, newSize);
        TextScaleListener current = this.listener;
        if (current != null) {
          current.onTextSizeChanged(view, newSize);
        }
      }
    }
    // Fires once per pass, even when no TextView was recorded.
    TextScaleListener current = this.listener;
    if (current != null) {
      current.onScaleApplied();
    }
  }

  public final void onBind(View itemView) {
    l_2.f(itemView, "itemView");
    // Order matters: base sizes are recorded before the current scale is pushed, and observing
    // starts last.
    applyIfNotSuppressed(itemView);
    syncScale();
    attach(itemView);
  }

  public final void syncScale() {
    Float value = (Float) com.tz.gg.kits.d.TextScaleManager.Companion.getInstance().getTextScaleLiveData().e();
    // With no value yet, the scale falls back to 1, which leaves sizes unchanged.
    if (value == null) {
      value = 1f;
    }
    l_2.e(value, "TextScaleManager.getInst\u2026ScaleLiveData.value ?: 1F");
    // Routed through the observer so the same comparison and applyScale path is used.
    scaleObserver.d(value);
  }

  public final void recordTextSize(TextView text) {
    l_2.f(text, "text");
    float originalSize = text.getTextSize();
    i.a.a.d.a_2<View, Integer> resolver = idResolver;
    Integer resolvedId = resolver != null ? resolver.apply(text) : null;
    int id = resolvedId != null ? resolvedId : text.getId();
    fontSizeBase.put(text, originalSize);
  }

  public final void applyToTree(View view) {
    l_2.f(view, "view");
    applyScaleRecursive(view, false);
  }

  public final void applyIfNotSuppressed(View view) {
    l_2.f(view, "view");
    if (suppressDepth > 0) return;
    applyToTree(view);
  }

  public final void setListener(TextScaleListener listener) {
    this.listener = listener;
  }

  private final class ViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Weak so the listener does not keep the view alive.
     */
    private final WeakReference<View> viewRef;

    public ViewAttachListener(View view) {
      l_2.f(view, "v");
      this.viewRef = new WeakReference<>(view);
    }

    public final View getView() {
      return this.viewRef.get();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
      observe(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      unobserve(v);
    }
  }

  public interface TextScaleListener {

    void onScaleApplied();

    void onTextSizeChanged(TextView textView, float textSize);
  }
}
