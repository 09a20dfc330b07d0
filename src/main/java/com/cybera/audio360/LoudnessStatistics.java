/*
 * Holds a pointer to a native LoudnessStatistics object and whether this wrapper owns it. Only an
 * owning wrapper passes the pointer to the native delete, and only once.
 */
package com.cybera.audio360;

public class LoudnessStatistics {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected LoudnessStatistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_LoudnessStatistics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public LoudnessStatistics() {
    this(Audio360JNI.new_LoudnessStatistics(), true);
  }

}
