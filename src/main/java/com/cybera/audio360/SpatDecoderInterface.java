/*
 * Wraps a native decoder handle and forwards the play, pause, focus and volume calls to the native
 * layer. Each call passes the handle and this object.
 */
package com.cybera.audio360;

public class SpatDecoderInterface extends NativeObject {
  private transient long nativeHandle;

  protected SpatDecoderInterface(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast pointer, while this class keeps the original handle for
    // its own native calls.
    super(Audio360JNI.SpatDecoderInterface_SWIGUpcast(cPtr), cMemoryOwn);
    this.nativeHandle = cPtr;
  }

  public void enableFocus(boolean enabled, boolean mute) {
    Audio360JNI.SpatDecoderInterface_enableFocus(nativeHandle, this, enabled, mute);
  }

  public s_2 getPlayState() {
    return s_2.swigToEnum(Audio360JNI.SpatDecoderInterface_getPlayState(nativeHandle, this));
  }

  public j_2 pause() {
    return j_2.swigToEnum(Audio360JNI.SpatDecoderInterface_pause(nativeHandle, this));
  }

  public j_2 play() {
    return j_2.swigToEnum(Audio360JNI.SpatDecoderInterface_play(nativeHandle, this));
  }

  @Override
  public synchronized void delete() {
    // This class's handle is cleared first, and then the base class clears its pointer; an owned
    // object throws before either is cleared.
    if (nativeHandle != 0) {
      if (owned) {
        owned = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      nativeHandle = 0;
    }
    super.delete();
  }

  public void setFocusOrientationQuat(TBQuat quat) {
    // getCPtr turns a null quat into a zero pointer, and the quat object is passed along as well.
    Audio360JNI.SpatDecoderInterface_setFocusOrientationQuat(nativeHandle, this, TBQuat.getCPtr(quat), quat);
  }

  public void setFocusProperties(float focus, float spread) {
    Audio360JNI.SpatDecoderInterface_setFocusProperties(nativeHandle, this, focus, spread);
  }

  public void setVolume(float leftGain, float rightGain) {
    Audio360JNI.SpatDecoderInterface_setVolume__SWIG_1(nativeHandle, this, leftGain, rightGain);
  }

}
