/*
 * Wraps a pointer to a native AssetDescriptor plus a flag for whether this wrapper owns it. The
 * no-argument constructor asks Audio360JNI for a new one and takes ownership of it.
 */
package com.cybera.audio360;

public class AssetDescriptor {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AssetDescriptor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Zeroing the pointer makes a second call do nothing, such as the finalizer running after an
   * explicit delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_AssetDescriptor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public AssetDescriptor() {
    this(Audio360JNI.new_AssetDescriptor__SWIG_0(), true);
  }

}
