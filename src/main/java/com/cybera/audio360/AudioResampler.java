/*
 * Keeps a native AudioResampler pointer and an ownership flag. delete releases the pointer only
 * when owned and then zeroes it, so repeated deletes and finalization do nothing.
 */
package com.cybera.audio360;

public class AudioResampler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_AudioResampler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

}
