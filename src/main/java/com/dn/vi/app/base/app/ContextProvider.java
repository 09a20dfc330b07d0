/*
 * Supplies a Context on demand, so callers can defer which object provides it.
 */
package com.dn.vi.app.base.app;

import android.content.Context;

public interface ContextProvider {

    Context getContext();

}
