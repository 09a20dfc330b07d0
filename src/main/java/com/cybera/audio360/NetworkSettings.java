/*
 * Holds a native NetworkSettings pointer and an ownership flag. The public constructor creates and
 * owns a new object, and delete or finalization releases it only once.
 */
package com.cybera.audio360;

public class NetworkSettings {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected NetworkSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_NetworkSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public NetworkSettings() {
    this(Audio360JNI.new_NetworkSettings(), true);
  }

}
