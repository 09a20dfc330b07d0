/*
 * Java handle to a native three-component vector. The public constructors allocate it and mark it
 * owned, delete frees it at most once, and finalize calls delete if the caller never did.
 */
package com.cybera.audio360;

public class TBVector {
  private transient long nativePtr;
  protected transient boolean owned;

  protected TBVector(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TBVector obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        // The owned flag is cleared first and the pointer is zeroed afterwards, so repeated delete
        // or finalize calls do nothing.
        Audio360JNI.delete_TBVector(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public String toString() {
    return Audio360JNI.TBVector_toString__SWIG_1(nativePtr, this);
  }

  public TBVector() {
    this(Audio360JNI.new_TBVector__SWIG_0(), true);
  }

  public TBVector(float x_, float y_, float z_) {
    // The object passes true as the owned flag, so delete will free this native allocation.
    this(Audio360JNI.new_TBVector__SWIG_1(x_, y_, z_), true);
  }

}
