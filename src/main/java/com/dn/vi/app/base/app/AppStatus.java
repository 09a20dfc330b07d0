/*
 * Reports whether the app currently counts as being in the foreground.
 */
package com.dn.vi.app.base.app;

public interface AppStatus {

    boolean isForeground();

}
