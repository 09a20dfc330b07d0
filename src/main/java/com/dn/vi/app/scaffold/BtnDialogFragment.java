/*
 * Dialog base whose result is an Integer, delivered through a BtnInterfaceObserver bound to this
 * fragment's lifecycle, so the result stream ends when the fragment is destroyed.
 */
package com.dn.vi.app.scaffold;

import java.util.HashMap;

public abstract class BtnDialogFragment extends BaseBottomDialogFragment<Integer> {
  private HashMap viewCache3;

  @Override
  public ReactiveFragmentResultObserver<Integer> createObserver() {
    return new BtnInterfaceObserver(this);
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.viewCache3;
    if (cache != null) {
      cache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }
}
