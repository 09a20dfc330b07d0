/*
 * Lets plain view-lookup classes pass as a ViewDataBinding: the constructor gives no binding
 * component and zero observed fields, and each binding hook does nothing or answers false, so
 * there is never anything to bind or re-run.
 */
package com.vellafen.openlib.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the openlib bindings whose layouts bind nothing: they only look their views up.
 */
public abstract class ViewLookupBinding extends ViewDataBinding {

  protected ViewLookupBinding(View root) {
    super(null, root, 0);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
