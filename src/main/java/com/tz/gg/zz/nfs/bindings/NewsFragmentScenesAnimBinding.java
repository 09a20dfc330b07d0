/*
 * Typed view holder for news_fragment_scenes_anim. NewsFragmentScenesAnimBindingImpl fills its
 * final view fields once, through the protected constructor. The static inflate methods load the
 * layout through StaticBinding.inflateInternal and return the binding that belongs to it.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tz.gg.newsfeed.R;

/**
 * Holds the popup scene's animation page. It declares no bindable variables.
 */
public abstract class NewsFragmentScenesAnimBinding extends StaticBinding {
  /**
   * Each view field is set only in the constructor, so it keeps pointing at the view of the tree
   * this binding was made for.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final com.tz.gg.zz.popup.widget.LoadingTextView scenesAnimBtnLoadingTv;

  public final com.airbnb.lottie.LottieAnimationView scenesAnimBtnLottie;

  public final android.widget.TextView scenesAnimBtnTv;

  public final android.widget.ImageView scenesAnimCloseIv;

  public final android.widget.ImageView scenesAnimIv;

  public final androidx.recyclerview.widget.RecyclerView scenesAnimRecycler;

  public final com.airbnb.lottie.LottieAnimationView scenesAnimStateLottie;

  /**
   * _localFieldCount is the number of observed fields. NewsFragmentScenesAnimBindingImpl passes 0
   * because the layout has no bindable variables.
   */
  protected NewsFragmentScenesAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.tz.gg.zz.popup.widget.LoadingTextView scenesAnimBtnLoadingTv,
      com.airbnb.lottie.LottieAnimationView scenesAnimBtnLottie,
      android.widget.TextView scenesAnimBtnTv,
      android.widget.ImageView scenesAnimCloseIv,
      android.widget.ImageView scenesAnimIv,
      androidx.recyclerview.widget.RecyclerView scenesAnimRecycler,
      com.airbnb.lottie.LottieAnimationView scenesAnimStateLottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scenesAnimBtnLoadingTv = scenesAnimBtnLoadingTv;
    this.scenesAnimBtnLottie = scenesAnimBtnLottie;
    this.scenesAnimBtnTv = scenesAnimBtnTv;
    this.scenesAnimCloseIv = scenesAnimCloseIv;
    this.scenesAnimIv = scenesAnimIv;
    this.scenesAnimRecycler = scenesAnimRecycler;
    this.scenesAnimStateLottie = scenesAnimStateLottie;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which stays null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  public static NewsFragmentScenesAnimBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate overloads end here. The layout id is fixed, so this binding only ever describes
   * news_fragment_scenes_anim.
   */
  @Deprecated
  public static NewsFragmentScenesAnimBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.news_fragment_scenes_anim, root, attachToRoot, component);
  }
}
