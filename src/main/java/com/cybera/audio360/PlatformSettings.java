/*
 * Wraps a native PlatformSettings object with an ownership flag. The public constructor creates
 * and owns one, and delete releases it only once, after which the pointer is zero.
 */
package com.cybera.audio360;

public class PlatformSettings {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected PlatformSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_PlatformSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public PlatformSettings() {
    this(Audio360JNI.new_PlatformSettings(), true);
  }

}
