/*
 * String result observer whose already-shown fallback is the empty string.
 */
package com.dn.vi.app.scaffold;

public final class BtnStringInterfaceObserver extends ReactiveFragmentResultObserver<String> {
  @Override
  protected String defaultValue() {
    return "";
  }
}
