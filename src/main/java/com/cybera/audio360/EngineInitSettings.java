/*
 * Owns a native engine init settings object and hands out its audio and memory sub-settings as
 * non-owning wrappers over the same memory. Callers fill those in before passing this object to
 * AudioEngine.create.
 */
package com.cybera.audio360;

public class EngineInitSettings {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected EngineInitSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EngineInitSettings obj) {
    // A null object yields 0, so a null settings argument reaches the native call as a zero
    // pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public AudioSettings getAudioSettings() {
    long cPtr = Audio360JNI.EngineInitSettings_audioSettings_get(swigCPtr, this);
    // The wrapper is built without ownership and points into this object's memory, so it must not
    // be used after this object is deleted.
    return (cPtr == 0) ? null : new AudioSettings(cPtr, false);
  }

  public MemorySettings getMemorySettings() {
    long cPtr = Audio360JNI.EngineInitSettings_memorySettings_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MemorySettings(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_EngineInitSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public EngineInitSettings() {
    this(Audio360JNI.new_EngineInitSettings(), true);
  }

}
