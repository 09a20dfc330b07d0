/*
 * NativeObject subclass built with a zero pointer and no ownership. Its own pointer is not set in
 * this class, so delete goes straight to super.delete.
 */
package com.cybera.audio360;

public class e_2 extends NativeObject {
  private transient long swigCPtr;

  protected e_2() {
    super(0, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (owned) {
        owned = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    super.delete();
  }

}
