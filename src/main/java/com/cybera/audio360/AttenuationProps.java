/*
 * Holds a native AttenuationProps pointer and an ownership flag. delete passes the pointer to
 * Audio360JNI.delete_AttenuationProps only if owned, clearing the flag first and zeroing the
 * pointer after, so later calls and finalization do nothing.
 */
package com.cybera.audio360;

public class AttenuationProps {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AttenuationProps(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_AttenuationProps(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public AttenuationProps() {
    this(Audio360JNI.new_AttenuationProps__SWIG_0(), true);
  }

}
