/*
 * Contract for objects that free held resources when release is called.
 */
package com.tz.gg.pipe;

public interface Releasable {
    void release();
}
