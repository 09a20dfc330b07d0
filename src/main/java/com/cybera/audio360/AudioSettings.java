/*
 * Exposes the buffer-size and sample-rate fields of a native audio settings object. An instance
 * obtained from EngineInitSettings.getAudioSettings points into that object's memory, so setting
 * values on it edits the engine init settings.
 */
package com.cybera.audio360;

public class AudioSettings {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AudioSettings(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public void setBufferSize(int value) {
    // Writes straight to the native field; no range check is made on this side.
    Audio360JNI.AudioSettings_bufferSize_set(swigCPtr, this, value);
  }

  public void setSampleRate(float value) {
    Audio360JNI.AudioSettings_sampleRate_set(swigCPtr, this, value);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_AudioSettings(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public AudioSettings() {
    this(Audio360JNI.new_AudioSettings(), true);
  }

}
