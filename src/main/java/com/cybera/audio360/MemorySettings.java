/*
 * Wraps a native memory settings object whose spatQueueSizePerChannel field is written directly by
 * the setter. An instance from EngineInitSettings.getMemorySettings shares that parent's memory
 * and does not own it.
 */
package com.cybera.audio360;

public class MemorySettings {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected MemorySettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public void setSpatQueueSizePerChannel(int value) {
    Audio360JNI.MemorySettings_spatQueueSizePerChannel_set(swigCPtr, this, value);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_MemorySettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public MemorySettings() {
    this(Audio360JNI.new_MemorySettings(), true);
  }

}
