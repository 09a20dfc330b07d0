/*
 * Base for dialog fragments that inflate a data binding, size and style their own window, and
 * report a typed result through a ReactiveFragmentResultObserver. show2 creates the observer
 * through createObserver on first need and returns its Observable, and subclasses push values with
 * postResult. onCreate picks the no-title style, and onCreateDialog builds the inner BaseDialog,
 * whose onCreate applies background, size, elevation and gravity from the overridable getters and
 * then passes the window to onConfigureWindow. After the activity is created, the binding gets
 * this fragment as lifecycle owner on the next frame, then onBindingReady runs; onDestroyView
 * unbinds it.
 */
package com.dn.vi.app.scaffold;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.dn.vi.app.base.app.BaseDialogFragment;
import com.dn.vi.app.base.app.DeviceMetrics;
import com.dn.vi.app.base.view.drawable.RoundRectStateDrawable;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseBottomDialogFragment<T> extends BaseDialogFragment {
  private ViewDataBinding binding;
  private ReactiveFragmentResultObserver<T> resultObserver;
  /**
   * -1 means no elevation; BaseDialog only applies values of 0 or more.
   */
  private final int elevation = -1;
  /**
   * Despite the name, this value is used as a width-to-height ratio; 0 leaves the height from
   * getHeight.
   */
  private float dimAmount = 0.0F;
  /**
   * -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
   */
  private final int wrapHeight = -2;
  private final Lazy backgroundLazy;
  private HashMap viewCache2;

  public abstract ReactiveFragmentResultObserver<T> createObserver();

  /**
   * The observer is created once and reused, so every show2 and postResult on this fragment shares
   * it.
   */
  private final ReactiveFragmentResultObserver<T> getResultObserver() {
    if (this.resultObserver == null) {
      this.resultObserver = this.createObserver();
    }

    return this.resultObserver;
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewDataBinding binding = this.createBinding(inflater, container);
    this.binding = binding;
    // Returns null as the view when createBinding gives no binding.
    return binding != null ? binding.getRoot() : null;
  }

  public abstract ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container);

  protected final void bindLifecycleOnFrame() {
    Choreographer choreographer = Choreographer.getInstance();
    // Runs once on the next frame, so the lifecycle owner and onBindingReady come after the
    // current frame, not inside onActivityCreated.
    Choreographer.FrameCallback callback = new Choreographer.FrameCallback() {
      @Override
      public final void doFrame(long frameTimeNanos) {
        ViewDataBinding binding = BaseBottomDialogFragment.this.binding;
        if (binding != null) {
          binding.setLifecycleOwner(BaseBottomDialogFragment.this);
        }

        BaseBottomDialogFragment.this.onBindingReady();
      }
    };
    choreographer.postFrameCallback(callback);
  }

  protected void onBindingReady() {
  }

  public void postResult(T result) {
    ReactiveFragmentResultObserver<T> observer = this.getResultObserver();
    if (observer != null) {
      observer.emit(result);
    }

  }

  public final Observable<T> show2(FragmentManager manager, String tag) {
    ReactiveFragmentResultObserver<T> observer = this.getResultObserver();
    // When a fragment with this tag is already present, the stream is just defaultValue() and this
    // dialog is not shown.
    return observer.showDialog(manager, tag, this);
  }

  public final float getDimAmount() {
    return this.dimAmount;
  }

  protected void onConfigureWindow(Window window) {
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.bindLifecycleOnFrame();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style 1 is STYLE_NO_TITLE; theme 0 keeps the default theme for that style.
    this.setStyle(1, 0);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new BaseDialog(this.getContext(), this.getTheme());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ViewDataBinding binding = this.binding;
    if (binding != null) {
      binding.unbind();
      // Clearing the owner stops the binding from holding this fragment once its view is gone.
      binding.setLifecycleOwner(null);
    }

    this.clearViewCache();
  }

  protected Drawable getBackgroundDrawable() {
    return (Drawable)this.backgroundLazy.getValue();
  }

  protected int getGravity() {
    return 0;
  }

  protected int getHeight() {
    return this.wrapHeight;
  }

  protected int getElevation() {
    return this.elevation;
  }

  protected int getWidth() {
    int screenWidth = DeviceMetrics.instance.getScreenWidth();
    Context context = this.getContext();
    // With no context the 72 is subtracted unconverted: for a screen width of 1080 the result is
    // 1008.
    return screenWidth - (context != null ? DeviceMetrics.dip(context, 72) : 72);
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.viewCache2;
    if (cache != null) {
      cache.clear();
    }

  }

  public BaseBottomDialogFragment() {
    final class BackgroundDrawableFactory extends Lambda<RoundRectStateDrawable> implements Function0<RoundRectStateDrawable> {
      @Override
      public final RoundRectStateDrawable invoke() {
        // Built only when first requested, and the 8 radius applies only if a context is attached
        // by then.
        RoundRectStateDrawable d = new RoundRectStateDrawable(BaseBottomDialogFragment.this.getContext(), -1);
        Context context = BaseBottomDialogFragment.this.getContext();
        if (context != null) {
          d.setRadius(DeviceMetrics.dip(context, 8));
        }

        return d;
      }

      BackgroundDrawableFactory() {
        super(0);
      }
    }

    // Lazy because no context is attached while the constructor runs; the drawable is built when
    // BaseDialog.onCreate asks for it.
    this.backgroundLazy = LazyKt.lazy(new BackgroundDrawableFactory());
  }

  private final class BaseDialog extends AppCompatDialog {
    @Override
    protected void onStart() {
      super.onStart();
      Window window = this.getWindow();
      if (window != null) {
        View decorView = window.getDecorView();
        if (decorView != null) {
          // Clears the decor view's padding so the content fills the size set in onCreate.
          decorView.setPadding(0, 0, 0, 0);
        }
      }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(BaseBottomDialogFragment.this.getBackgroundDrawable());
        int width = BaseBottomDialogFragment.this.getWidth();
        int height = BaseBottomDialogFragment.this.getHeight();
        // A positive ratio derives the height from the width.
        boolean useRatio = BaseBottomDialogFragment.this.getDimAmount() > 0.0F && width > 0;
        // For example, width 900 and ratio 1.5 give a height of 600; with ratio 0 the height stays
        // -2.
        height = useRatio ? Math.round((float)width / BaseBottomDialogFragment.this.getDimAmount()) : height;
        window.setLayout(width, height);
        // Applied only on API 22 and later.
        if (Build.VERSION.SDK_INT >= 22) {
          window.setClipToOutline(true);
        }

        if (BaseBottomDialogFragment.this.getElevation() >= 0) {
          View decorView = window.getDecorView();
          decorView.setElevation((float)BaseBottomDialogFragment.this.getElevation());
        }

        // Gravity 0 leaves the window's own default gravity.
        if (BaseBottomDialogFragment.this.getGravity() != 0) {
          window.setGravity(BaseBottomDialogFragment.this.getGravity());
        }

        BaseBottomDialogFragment.this.onConfigureWindow(window);
      }

    }

    public BaseDialog(Context context, int theme) {
      super(context, theme);
    }
  }
}
