/*
 * Declares the static native methods through which the Java wrappers reach the native audio
 * engine. Each native object travels as a long handle, made by a new_ method and released by the
 * matching delete_ method. A call on an object takes the handle followed by its Java wrapper. The
 * path runs from EngineInitSettings, whose audio and memory settings are filled in, to an
 * AudioEngine created from it, and then to decoder queues created from that engine and fed with
 * samples. Until the library is loaded, every call throws UnsatisfiedLinkError.
 */
package com.cybera.audio360;

import android.content.res.AssetManager;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * The JNI entry points of the Audio360 native library, as the wrappers of this package call them.
 * The library is not part of this app and nothing here loads it.
 */
public class Audio360JNI {
  /**
   * Each new_ returns a handle that the caller owns and passes once to the matching delete_.
   * Suffixes such as __SWIG_0 and __SWIG_1 tell overloads apart: new_TBQuat__SWIG_0 takes no
   * arguments, while new_TBQuat__SWIG_1 takes four floats.
   */
  public final static native long new_AssetDescriptor__SWIG_0();
  public final static native void delete_AssetDescriptor(long jarg1);
  public final static native long new_AttenuationProps__SWIG_0();
  public final static native void delete_AttenuationProps(long jarg1);
  public final static native long new_DirectionalProps__SWIG_0();
  public final static native void delete_DirectionalProps(long jarg1);
  public final static native long new_Experimental();
  public final static native void delete_Experimental(long jarg1);
  public final static native long new_LoudnessStatistics();
  public final static native void delete_LoudnessStatistics(long jarg1);
  public final static native long new_NetworkSettings();
  public final static native void delete_NetworkSettings(long jarg1);
  public final static native long new_PlatformSettings();
  public final static native void delete_PlatformSettings(long jarg1);
  public final static native long new_ThreadSettings();
  public final static native void delete_ThreadSettings(long jarg1);
  public final static native void delete_AudioResampler(long jarg1);

  public final static native long new_AudioSettings();
  public final static native void delete_AudioSettings(long jarg1);
  /**
   * Setters take the handle, then its wrapper, then the value; passing the wrapper keeps that Java
   * object reachable while the native call runs.
   */
  public final static native void AudioSettings_bufferSize_set(long jarg1, AudioSettings jarg1_, int jarg2);
  public final static native void AudioSettings_sampleRate_set(long jarg1, AudioSettings jarg1_, float jarg2);

  public final static native long new_MemorySettings();
  public final static native void delete_MemorySettings(long jarg1);
  public final static native void MemorySettings_spatQueueSizePerChannel_set(long jarg1, MemorySettings jarg1_, int jarg2);

  public final static native long new_EngineInitSettings();
  public final static native void delete_EngineInitSettings(long jarg1);
  /**
   * Returns a handle to the nested audio settings, so bufferSize and sampleRate can be set on it
   * before the engine is created from this object.
   */
  public final static native long EngineInitSettings_audioSettings_get(long jarg1, EngineInitSettings jarg1_);
  public final static native long EngineInitSettings_memorySettings_get(long jarg1, EngineInitSettings jarg1_);

  public final static native long new_EventListener();
  public final static native void delete_EventListener(long jarg1);
  /**
   * cptr is the handle of the native peer; mem_own and weak_global are flags that the native side
   * receives for ownership of that peer and for how it holds the Java listener.
   */
  public final static native void EventListener_director_connect(EventListener obj, long cptr, boolean mem_own, boolean weak_global);

  public final static native long new_TBQuat__SWIG_0();
  public final static native long new_TBQuat__SWIG_1(float jarg1, float jarg2, float jarg3, float jarg4);
  public final static native void delete_TBQuat(long jarg1);
  public final static native String TBQuat_toString__SWIG_1(long jarg1, TBQuat jarg1_);
  public final static native long new_TBVector__SWIG_0();
  public final static native long new_TBVector__SWIG_1(float jarg1, float jarg2, float jarg3);
  public final static native void delete_TBVector(long jarg1);
  public final static native String TBVector_toString__SWIG_1(long jarg1, TBVector jarg1_);

  /**
   * Returns a handle to a new engine built from the init settings; the AssetManager lets native
   * code open the app's bundled assets.
   */
  public final static native long AudioEngine_create__SWIG_0(long jarg1, EngineInitSettings jarg1_, AssetManager jarg2);
  public final static native void delete_AudioEngine(long jarg1);
  /**
   * No delete_ exists for SpatDecoderQueue; a queue is handed back through
   * AudioEngine_destroySpatDecoderQueue on the engine that made it.
   */
  public final static native long AudioEngine_createSpatDecoderQueue(long jarg1, AudioEngine jarg1_);
  public final static native void AudioEngine_destroySpatDecoderQueue(long jarg1, AudioEngine jarg1_, long jarg2, SpatDecoderQueue jarg2_);
  public final static native int AudioEngine_enablePositionalTracking(long jarg1, AudioEngine jarg1_, boolean jarg2, long jarg3, TBVector jarg3_);
  public final static native double AudioEngine_getOutputLatencyMs(long jarg1, AudioEngine jarg1_);
  public final static native void AudioEngine_setListenerRotation__SWIG_1(long jarg1, AudioEngine jarg1_, long jarg2, TBQuat jarg2_);
  public final static native int AudioEngine_start(long jarg1, AudioEngine jarg1_);
  public final static native int AudioEngine_suspend(long jarg1, AudioEngine jarg1_);

  /**
   * Each _SWIGUpcast maps a handle to the handle of the object's base type, which the base type's
   * methods then take; the two addresses can differ, so a raw handle should not be passed where a
   * base handle is expected.
   */
  public final static native long Object3D_SWIGUpcast(long jarg1);
  public final static native long SpatDecoderInterface_SWIGUpcast(long jarg1);
  public final static native void SpatDecoderInterface_enableFocus(long jarg1, SpatDecoderInterface jarg1_, boolean jarg2, boolean jarg3);
  public final static native int SpatDecoderInterface_getPlayState(long jarg1, SpatDecoderInterface jarg1_);
  public final static native int SpatDecoderInterface_pause(long jarg1, SpatDecoderInterface jarg1_);
  public final static native int SpatDecoderInterface_play(long jarg1, SpatDecoderInterface jarg1_);
  public final static native void SpatDecoderInterface_setFocusOrientationQuat(long jarg1, SpatDecoderInterface jarg1_, long jarg2, TBQuat jarg2_);
  public final static native void SpatDecoderInterface_setFocusProperties(long jarg1, SpatDecoderInterface jarg1_, float jarg2, float jarg3);
  public final static native void SpatDecoderInterface_setVolume__SWIG_1(long jarg1, SpatDecoderInterface jarg1_, float jarg2, float jarg3);

  public final static native long SpatDecoderQueue_SWIGUpcast(long jarg1);
  public final static native int SpatDecoderQueue_enqueueDataInt16(long jarg1, SpatDecoderQueue jarg1_, ByteBuffer jarg2, int jarg3, int jarg4);
  public final static native void SpatDecoderQueue_flushQueue(long jarg1, SpatDecoderQueue jarg1_);
  public final static native boolean SpatDecoderQueue_getEndOfStreamStatus(long jarg1, SpatDecoderQueue jarg1_);
  public final static native int SpatDecoderQueue_getFreeSpaceInQueue(long jarg1, SpatDecoderQueue jarg1_, int jarg2);
  /**
   * Returns a BigInteger so that an unsigned 64-bit native count cannot turn negative, as it could
   * in a Java long.
   */
  public final static native BigInteger SpatDecoderQueue_getNumSamplesDequeuedPerChannel(long jarg1, SpatDecoderQueue jarg1_);
  public final static native int SpatDecoderQueue_getQueueSize(long jarg1, SpatDecoderQueue jarg1_, int jarg2);
  public final static native void SpatDecoderQueue_setEndOfStream(long jarg1, SpatDecoderQueue jarg1_, boolean jarg2);

  /**
   * Takes no handle, so it can be called before any engine exists.
   */
  public final static native int getNumChannelsForMap(int jarg1);
}
