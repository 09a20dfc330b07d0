/*
 * Abstract base holding the typed view fields of the cleaning page; the subclass CleaningBinding
 * supplies them. inflate goes through the data binding framework, which checks the root tag and
 * calls the constructor the openlib mapper registers for this layout.
 */
package com.vellafen.openlib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.openlib.R;

/**
 * Base of CleaningBinding, for open_fragment_cleaning: the close icon, the two texts, the
 * animation and the root.
 */
public abstract class OpenFragmentCleaningBinding extends ViewDataBinding {

  public final ImageView cleaningCloseIv;
  public final TextView cleaningDescTv;
  public final LottieAnimationView animationView;
  public final TextView cleaningTitleTv;
  public final ConstraintLayout rootLayout;

  /**
   * Each view is handed in by the subclass rather than looked up here, so the fields hold exactly
   * what the subclass passes.
   */
  protected OpenFragmentCleaningBinding(Object obj, View root, int localFieldCount,
      ImageView cleaningCloseIv,
      TextView cleaningDescTv,
      LottieAnimationView animationView,
      TextView cleaningTitleTv,
      ConstraintLayout rootLayout) {
    super(obj, root, localFieldCount);
    this.cleaningCloseIv = cleaningCloseIv;
    this.cleaningDescTv = cleaningDescTv;
    this.animationView = animationView;
    this.cleaningTitleTv = cleaningTitleTv;
    this.rootLayout = rootLayout;
  }

  public static OpenFragmentCleaningBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Returns the CleaningBinding the mapper builds, using the default component. attachToRoot
    // decides whether the layout is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.open_fragment_cleaning, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
