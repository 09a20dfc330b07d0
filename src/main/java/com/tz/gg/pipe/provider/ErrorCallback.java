/*
 * Callback with a single no-argument hook for reporting an error.
 */
package com.tz.gg.pipe.provider;

public interface ErrorCallback {

    void error();
}
