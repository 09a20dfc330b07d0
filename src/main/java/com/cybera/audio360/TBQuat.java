/*
 * Java handle to a native quaternion. The public constructors allocate it and mark it owned,
 * delete frees it at most once, and finalize calls delete if the caller never did.
 */
package com.cybera.audio360;

public class TBQuat {
  private transient long nativePtr;
  protected transient boolean owned;

  protected TBQuat(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TBQuat obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        // The owned flag is cleared before the free and the pointer is zeroed after it, so a later
        // delete or finalize does nothing.
        Audio360JNI.delete_TBQuat(nativePtr);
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
    return Audio360JNI.TBQuat_toString__SWIG_1(nativePtr, this);
  }

  public TBQuat() {
    // The no-argument form and the four-float form each allocate natively and pass true, so this
    // object is responsible for freeing the memory.
    this(Audio360JNI.new_TBQuat__SWIG_0(), true);
  }

  public TBQuat(float w_, float x_, float y_, float z_) {
    this(Audio360JNI.new_TBQuat__SWIG_1(w_, x_, y_, z_), true);
  }

}
