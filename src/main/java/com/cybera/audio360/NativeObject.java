/*
 * Holds a native pointer and an ownership flag; delete zeroes the pointer once, but throws instead
 * when the object owns its native memory.
 */
package com.cybera.audio360;

public class NativeObject {
  private transient long nativePtr;
  protected transient boolean owned;

  protected NativeObject(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      nativePtr = 0;
    }
  }

}
