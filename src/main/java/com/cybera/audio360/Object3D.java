/*
 * Passes an upcast pointer to NativeObject and keeps the original pointer itself. When owned,
 * delete clears the flag and throws UnsupportedOperationException before reaching super.delete.
 */
package com.cybera.audio360;

public class Object3D extends NativeObject {
  private transient long swigCPtr;

  protected Object3D(long cPtr, boolean cMemoryOwn) {
    super(Audio360JNI.Object3D_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (owned) {
        owned = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
    super.delete();
  }

}
