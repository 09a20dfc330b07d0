/*
 * Implements the unlock red packet binding, which finds its views and binds no variables. A static
 * table maps each view id to a slot in the array that mapBindings fills, and the constructor casts
 * those slots to the expected view types for the superclass. mDirtyFlags records whether a rebind
 * is pending and is read and written only inside synchronized(this). Because there are no
 * variables, executeBindings only clears that flag.
 */
package j.redpacket.unlock;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.libLocalScreen.R;

public class FragmentUnlockRedpacketBindingImpl extends FragmentUnlockRedpacketBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root view, and the ids fill slots 1 to 5, which is why mapBindings is asked for
   * 6 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.unlockTitle, 1);
    sViewsWithIds.put(R.id.unlockMoneyTv, 2);
    sViewsWithIds.put(R.id.unlockBtn, 3);
    sViewsWithIds.put(R.id.animation_view, 4);
    sViewsWithIds.put(R.id.unlockAdLyt, 5);
  }

  private long mDirtyFlags = -1L;

  public FragmentUnlockRedpacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
        sIncludes, sViewsWithIds));
  }

  /**
   * The constructor argument order must match the superclass's parameter order, so bindings[4]
   * (the animation view) comes first.
   */
  private FragmentUnlockRedpacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[4]
        , (FrameLayout) bindings[5]
        , (AppCompatButton) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a first rebind as soon as the binding is built.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single flag bit is enough, because a full rebind is the only kind this binding
        // performs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flag stays non-zero from invalidateAll until executeBindings clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as handled without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
