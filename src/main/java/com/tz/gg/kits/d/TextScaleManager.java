/*
 * Scales the text size of TextViews by a shared factor that arrives through the scale LiveData of
 * TextScaleLive. recordTextSize stores each TextView's pixel size as its base, and applyScale sets
 * every recorded view to base times scale and reports to the optional listener. applyToTree walks
 * a view hierarchy to record its TextViews. onBind records, syncs to the current LiveData value,
 * then attaches, and the attach-state listener registers the observer on attach and removes it on
 * detach.
 */
package com.tz.gg.kits.d;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tz.gg.pipe.scale.TextScaleLive;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TextScaleManager {
  /**
   * Base sizes in pixels, keyed by view; LinkedHashMap keeps insertion order, so applyScale visits
   * views in the order they were recorded, and holding views as keys keeps them reachable while
   * the manager lives.
   */
  private final LinkedHashMap<View, Float> fontSizeBase = new LinkedHashMap<>();
  /**
   * The factor multiplied into every base size; 1 leaves each recorded size unchanged.
   */
  private float scale = 1f;

  private final Observer<Float> scaleObserver =
      new Observer<Float>() {
        @Override
        public final void onChanged(Float value) {
          // Skips reapplying when the value equals the current scale, so a scale already at 1.2
          // that receives 1.2 changes nothing.
          if (!Intrinsics.areEqual(scale, value)) {
            scale = value;
            applyScale();
          }
        }
      };

  /**
   * Listener for the most recently attached view; attach replaces it.
   */
  private TextScaleManager.ViewAttachListener attachListener;
  /**
   * Each top-level call to applyScaleRecursive raises this value, and applyIfNotSuppressed does
   * nothing while it is above zero.
   */
  private int suppressDepth;
  private TextScaleListener listener;
  /**
   * Optional mapping from a view to an id, which recordTextSize consults before falling back to
   * the view's own id.
   */
  private Function<View, Integer> idResolver;

  /**
   * Accepts only the context itself or its direct base when it is a FragmentActivity. Deeper wrapper chains
   * are not unwrapped and give null.
   */
  private final LifecycleOwner findLifecycleOwner(Context context) {
    if (context instanceof FragmentActivity) {
      return (LifecycleOwner) context;
    } else if (context instanceof ContextWrapper) {
      Context base = ((ContextWrapper) context).getBaseContext();
      if (base instanceof FragmentActivity) {
        return (LifecycleOwner) base;
      }
    }
    return null;
  }

  /**
   * isChild is false only for the root of a walk; ViewGroups are descended depth-first, and only
   * TextViews, never the groups themselves, are recorded.
   */
  private final void applyScaleRecursive(View view, boolean isChild) {
    if (!isChild) suppressDepth++;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      int count = group.getChildCount();
      for (int i = 0; i < count; i++) {
        View child = group.getChildAt(i);
        Intrinsics.checkNotNullExpressionValue(child, "getChildAt(index)");
        applyScaleRecursive(child, true);
      }
    } else if (view instanceof TextView) {
      recordTextSize((TextView) view);
    }
  }

  public final void attach(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    TextScaleManager.ViewAttachListener current = this.attachListener;
    // Returns early when the same view is already tracked, so repeated onBind calls for one item
    // view do not stack listeners.
    if (Intrinsics.areEqual((current != null ? current.getView() : null), view)) return;
    ViewAttachListener newListener = new ViewAttachListener(view);
    attachListener = newListener;
    view.addOnAttachStateChangeListener(newListener);
    // A view that is already on a window gets no attach callback for that attach, so the observer
    // is registered at once.
    if (view.isAttachedToWindow()) {
      newListener.onViewAttachedToWindow(view);
    }
  }

  public final void observe(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    Context context = view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "view.context");
    LifecycleOwner owner = findLifecycleOwner(context);
    // Uses the owner-scoped registration when a FragmentActivity is found, otherwise the ownerless one.
    if (owner != null) {
      // Tied to the activity's lifecycle, LiveData drops this observer once the activity is
      // destroyed, whereas the forever registration below lasts until unobserve.
      TextScaleLive.companion.loadLevel().getScale().observe(owner, scaleObserver);
    } else {
      TextScaleLive.companion.loadLevel().getScale().observeForever(scaleObserver);
    }
  }

  public final void unobserve(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    TextScaleLive.companion.instance().getScale().removeObserver(scaleObserver);
  }

  public final void applyScale() {
    // For example, a TextView recorded at 30 px with scale 1.5 is set to 45 px; unit 0 is
    // TypedValue.COMPLEX_UNIT_PX, so the pixel base is applied as pixels.
    for (Map.Entry<View, Float> entry : fontSizeBase.entrySet()) {
      View key = entry.getKey();
      TextView view = key instanceof TextView ? (TextView) key : null;
      if (view != null) {
        float newSize = entry.getValue() * scale;
        view.setTextSize(0, newSize);
        TextScaleListener current = this.listener;
        if (current != null) {
          current.onTextSizeChanged(view, newSize);
        }
      }
    }
    // onScaleApplied fires once per pass, after all per-view callbacks, even when no view is
    // recorded.
    TextScaleListener current = this.listener;
    if (current != null) {
      current.onScaleApplied();
    }
  }

  public final void onBind(View itemView) {
    Intrinsics.checkNotNullParameter(itemView, "itemView");
    applyIfNotSuppressed(itemView);
    // The tree is recorded first so the current LiveData value can be applied to it, though only
    // if that value differs from the held scale; attach comes last and registers the observer.
    syncScale();
    attach(itemView);
  }

  public final void syncScale() {
    Float value = TextScaleLive.companion.instance().getScale().getValue();
    // When no value has been posted yet, the scale is treated as 1.
    if (value == null) {
      value = 1f;
    }
    Intrinsics.checkNotNullExpressionValue(value, "TextScaleManager.getInst\u2026ScaleLiveData.value ?: 1F");
    scaleObserver.onChanged(value);
  }

  public final void recordTextSize(TextView text) {
    Intrinsics.checkNotNullParameter(text, "text");
    // getTextSize returns pixels, which matches the unit applyScale uses; recording a view again
    // overwrites its base with its current size, which may already be scaled.
    float originalSize = text.getTextSize();
    Function<View, Integer> resolver = idResolver;
    Integer resolvedId = resolver != null ? resolver.apply(text) : null;
    int id = resolvedId != null ? resolvedId : text.getId();
    fontSizeBase.put(text, originalSize);
  }

  public final void applyToTree(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    applyScaleRecursive(view, false);
  }

  public final void applyIfNotSuppressed(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    if (suppressDepth > 0) return;
    applyToTree(view);
  }

  public final void setListener(TextScaleListener listener) {
    this.listener = listener;
  }

  private final class ViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * The weak reference keeps the listener from holding its view alive, and getView returns null
     * once the view is collected.
     */
    private final WeakReference<View> viewRef;

    public ViewAttachListener(View view) {
      Intrinsics.checkNotNullParameter(view, "v");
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
