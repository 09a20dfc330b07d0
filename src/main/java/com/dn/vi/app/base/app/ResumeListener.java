/*
 * Receives resume and pause notifications, with the owner passed as an untyped Object.
 */
package com.dn.vi.app.base.app;

public interface ResumeListener {
    void onResumed(Object owner);

    void onPaused(Object owner);

}
