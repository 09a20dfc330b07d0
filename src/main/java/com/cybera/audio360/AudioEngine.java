/*
 * Wraps a native audio engine. create builds one from init settings and the Android asset manager;
 * the instance then starts or suspends output, sets the listener rotation, toggles positional
 * tracking and hands out decoder queues. Calls that return a status turn the native integer into a
 * j_2 value.
 */
package com.cybera.audio360;

import android.content.Context;

public class AudioEngine {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AudioEngine(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static AudioEngine create(EngineInitSettings settings, Context context) {
    // A null context sends a null asset manager to the native call.
    long cPtr = Audio360JNI.AudioEngine_create__SWIG_0(EngineInitSettings.getCPtr(settings), settings, (context != null)?context.getAssets():null);
    // A zero pointer from the native side comes back as null rather than an engine, so callers
    // must check the result.
    return (cPtr == 0) ? null : new AudioEngine(cPtr, true);
  }

  public SpatDecoderQueue createSpatDecoderQueue() {
    long cPtr = Audio360JNI.AudioEngine_createSpatDecoderQueue(swigCPtr, this);
    // The queue wrapper is built without ownership; dispose of it through destroySpatDecoderQueue
    // on this engine.
    return (cPtr == 0) ? null : new SpatDecoderQueue(cPtr, false);
  }

  public void destroySpatDecoderQueue(SpatDecoderQueue q) {
    Audio360JNI.AudioEngine_destroySpatDecoderQueue(swigCPtr, this, SpatDecoderQueue.getCPtr(q), q);
  }

  public j_2 enablePositionalTracking(boolean enable, TBVector positionOffset) {
    // swigToEnum throws IllegalArgumentException if the native code matches no j_2 constant; start
    // and suspend convert their results the same way.
    return j_2.swigToEnum(Audio360JNI.AudioEngine_enablePositionalTracking(swigCPtr, this, enable, TBVector.getCPtr(positionOffset), positionOffset));
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_AudioEngine(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public double getOutputLatencyMs() {
    return Audio360JNI.AudioEngine_getOutputLatencyMs(swigCPtr, this);
  }

  public void setListenerRotation(TBQuat rot) {
    Audio360JNI.AudioEngine_setListenerRotation__SWIG_1(swigCPtr, this, TBQuat.getCPtr(rot), rot);
  }

  public j_2 start() {
    return j_2.swigToEnum(Audio360JNI.AudioEngine_start(swigCPtr, this));
  }

  public j_2 suspend() {
    return j_2.swigToEnum(Audio360JNI.AudioEngine_suspend(swigCPtr, this));
  }

}
