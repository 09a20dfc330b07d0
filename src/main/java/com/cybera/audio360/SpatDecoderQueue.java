/*
 * Adds a sample queue to the decoder wrapper. Callers enqueue 16-bit data, read the queue size and
 * free space, flush the queue and set or read end of stream. Each call goes to native code through
 * this class's own queue pointer, while the parent classes keep their upcast pointers for the
 * inherited methods.
 */
package com.cybera.audio360;

import java.math.BigInteger;
import java.nio.ByteBuffer;

public class SpatDecoderQueue extends SpatDecoderInterface {
  private transient long nativeHandle2;

  protected SpatDecoderQueue(long cPtr, boolean cMemoryOwn) {
    // The parent gets the upcast pointer, and the raw queue pointer is kept here for the queue
    // calls.
    super(Audio360JNI.SpatDecoderQueue_SWIGUpcast(cPtr), cMemoryOwn);
    this.nativeHandle2 = cPtr;
  }

  protected static long getCPtr(SpatDecoderQueue obj) {
    // A null object yields 0, so callers get a zero pointer instead of an exception from this
    // method.
    return (obj == null) ? 0 : obj.nativeHandle2;
  }

  @Override
  public synchronized void delete() {
    // This follows the same order as the parent: the queue handle is cleared, then super.delete
    // clears the parent handles. An owned object throws before anything is cleared.
    if (nativeHandle2 != 0) {
      if (owned) {
        owned = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      nativeHandle2 = 0;
    }
    super.delete();
  }

  /**
   * map must be non-null, because swigValue is called on it before the native call. The same
   * applies to the other h_2 methods.
   */
  public int enqueueDataInt16(ByteBuffer data, int nSamples, h_2 map) {
    return Audio360JNI.SpatDecoderQueue_enqueueDataInt16(nativeHandle2, this, data, nSamples, map.swigValue());
  }

  public void flushQueue() {
    Audio360JNI.SpatDecoderQueue_flushQueue(nativeHandle2, this);
  }

  public boolean isEndOfStream() {
    return Audio360JNI.SpatDecoderQueue_getEndOfStreamStatus(nativeHandle2, this);
  }

  public int getFreeSpaceInQueue(h_2 map) {
    return Audio360JNI.SpatDecoderQueue_getFreeSpaceInQueue(nativeHandle2, this, map.swigValue());
  }

  public BigInteger getNumSamplesDequeuedPerChannel() {
    return Audio360JNI.SpatDecoderQueue_getNumSamplesDequeuedPerChannel(nativeHandle2, this);
  }

  public int getQueueSize(h_2 map) {
    return Audio360JNI.SpatDecoderQueue_getQueueSize(nativeHandle2, this, map.swigValue());
  }

  public void setEndOfStream(boolean state) {
    Audio360JNI.SpatDecoderQueue_setEndOfStream(nativeHandle2, this, state);
  }

}
