/*
 * Owns a native thread-settings object created by the public constructor. delete frees it at most
 * once and zeroes the pointer, and finalize calls delete if the caller never did.
 */
package com.cybera.audio360;

public class ThreadSettings {
  private transient long nativePtr;
  protected transient boolean owned;

  protected ThreadSettings(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        Audio360JNI.delete_ThreadSettings(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public ThreadSettings() {
    this(Audio360JNI.new_ThreadSettings(), true);
  }

}
