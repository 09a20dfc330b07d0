/*
 * Holds a native DirectionalProps pointer and an ownership flag. The public constructor creates
 * and owns a new object, and delete releases it only when owned before zeroing the pointer.
 */
package com.cybera.audio360;

public class DirectionalProps {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected DirectionalProps(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_DirectionalProps(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public DirectionalProps() {
    this(Audio360JNI.new_DirectionalProps__SWIG_0(), true);
  }

}
