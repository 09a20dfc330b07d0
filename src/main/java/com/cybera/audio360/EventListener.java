/*
 * Abstract base whose public constructor creates a native EventListener, owns it, and then passes
 * this Java object and the new pointer to EventListener_director_connect.
 */
package com.cybera.audio360;

public abstract class EventListener {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected EventListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        Audio360JNI.delete_EventListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public EventListener() {
    this(Audio360JNI.new_EventListener(), true);
    // This must follow the this(...) call, because swigCPtr and swigCMemOwn are only set there.
    Audio360JNI.EventListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
