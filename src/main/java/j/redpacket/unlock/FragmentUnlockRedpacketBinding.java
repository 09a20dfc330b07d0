/*
 * Declares the data-binding type for the fragment_unlock_redpacket layout, exposing its ad
 * container, button and amount text as public fields. The static inflate method passes the default
 * binding component to inflateWithComponent, which asks ViewDataBinding to inflate the layout and
 * return the binding built for it. The constructor receives five views from the implementing
 * class, but only three of them are kept as fields.
 */
package j.redpacket.unlock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.libLocalScreen.R;

public abstract class FragmentUnlockRedpacketBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout unlockAdLyt;

  @NonNull
  public final AppCompatButton unlockBtn;

  @NonNull
  public final AppCompatTextView unlockMoneyTv;

  /**
   * The Lottie view and title arguments are passed in but not stored, so they are not reachable
   * from this type.
   */
  protected FragmentUnlockRedpacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, FrameLayout unlockAdLyt, AppCompatButton unlockBtn,
      AppCompatTextView unlockMoneyTv, AppCompatTextView unlockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unlockAdLyt = unlockAdLyt;
    this.unlockBtn = unlockBtn;
    this.unlockMoneyTv = unlockMoneyTv;
  }

  @NonNull
  public static FragmentUnlockRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers never have to supply one.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnlockRedpacketBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_unlock_redpacket, root, attachToRoot, component);
  }

}
