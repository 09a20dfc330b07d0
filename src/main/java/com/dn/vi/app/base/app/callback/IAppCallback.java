/*
 * Hooks taking the Application and its base context at attach and at creation, plus a priority.
 */
package com.dn.vi.app.base.app.callback;

import android.app.Application;
import android.content.Context;

public interface IAppCallback {
    void attachContext(Application application, Context base);

    void onAppCreate(Application app);

    int getPriority();
}
