/*
 * Concrete binding for the welcome page. A static table places the icon, title, subtitle, protocol
 * layout, checkbox, hint and continue button in slots 1 to 7 of the mapped array, with the root at
 * 0. The private constructor hands seven of these to the base class and keeps the root itself. No
 * value is bound from data, so dirtyFlags only tracks whether a rebind is pending.
 */
package com.vellafen.openlib.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.R;

public class WelcomeBinding2 extends WelcomeBaseBinding {

  private static final IncludedLayouts includedLayouts;
  private static final SparseIntArray sparseIntArray;

  static {
    // The slot numbers index the array mapBindings returns and must agree with the casts in the
    // private constructor. For example, welcome_continue_btn is slot 7 and becomes the Button.
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(R.id.welcome_icon_iv, 1);
    sparseIntArray.put(R.id.welcome_title_tv, 2);
    sparseIntArray.put(R.id.welcome_subtitle_tv, 3);
    sparseIntArray.put(R.id.welcome_protocol_layout, 4);
    sparseIntArray.put(R.id.welcome_protocol_check, 5);
    sparseIntArray.put(R.id.welcome_protocol_hint_tv, 6);
    sparseIntArray.put(R.id.welcome_continue_btn, 7);
    includedLayouts = null;
  }

  private final ConstraintLayout rootLayout;
  /**
   * All bits start set, so the binding reports pending work until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public WelcomeBinding2(DataBindingComponent dataBindingComponent, View view) {
    // There are eight slots: the root plus seven ids.
    this(dataBindingComponent, view, ViewDataBinding
        .mapBindings(dataBindingComponent, view, 8, includedLayouts, sparseIntArray));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value marks the binding dirty, and requestRebind schedules executeBindings to
      // clear it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  private WelcomeBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    // The arguments follow the base constructor's order, not slot order: continue button (7), icon
    // (1), checkbox (5), hint (6), protocol layout (4), subtitle (3), title (2).
    super(dataBindingComponent, view, 0,
        /*continue button*/(Button) objArr[7],
        /*icon*/(ImageView) objArr[1],
        /*protocol check*/(CheckBox) objArr[5],
        /*hint text */(TextView) objArr[6],
        /*layout */(LinearLayout) objArr[4],
        /*subtitle*/(TextView) objArr[3],
        /*title*/(TextView) objArr[2]);

    this.rootLayout = (ConstraintLayout) objArr[0];
    // The root's tag is cleared before setRootTag records this binding on the view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object obj) {
    // Every variable id is reported as handled, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }
}
