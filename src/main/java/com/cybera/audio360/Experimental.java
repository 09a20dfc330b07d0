/*
 * Wraps a native Experimental object with an ownership flag. The public constructor creates and
 * owns one; delete releases it at most once, then zeroes the pointer.
 */
package com.cybera.audio360;

public class Experimental {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Experimental(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_Experimental(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public Experimental() {
    this(Audio360JNI.new_Experimental(), true);
  }

}
