package com.dn.vi.app.scaffold;

import androidx.lifecycle.r_2;

public final class BtnInterfaceObserver extends ReactiveFragmentResultObserver<Integer> {
  @Override
  protected Integer defaultValue() {
    // Emitted when a dialog with the same tag is already showing.
    return 0;
  }

  public BtnInterfaceObserver(r_2 lifecycleOwner) {
    super(lifecycleOwner);
  }

  public BtnInterfaceObserver() {
  }
}
