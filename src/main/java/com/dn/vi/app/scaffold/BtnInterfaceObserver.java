/*
 * Integer result observer whose fallback, when the tag is already shown, is 0; the lifecycle
 * constructor disposes it on destroy.
 */
package com.dn.vi.app.scaffold;

import androidx.lifecycle.LifecycleOwner;

public final class BtnInterfaceObserver extends ReactiveFragmentResultObserver<Integer> {
  @Override
  protected Integer defaultValue() {
    return 0;
  }

  public BtnInterfaceObserver(LifecycleOwner lifecycleOwner) {
    super(lifecycleOwner);
  }

  public BtnInterfaceObserver() {
  }
}
