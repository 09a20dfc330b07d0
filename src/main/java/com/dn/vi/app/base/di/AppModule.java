/*
 * Holds the app's initializer and status, and makes the Gson that AppComponentFactory stores.
 * provideGson builds a new default Gson on every call, so sharing depends on the factory calling
 * it once.
 */
package com.dn.vi.app.base.di;

import com.dn.vi.app.base.app.AppInitializer;
import com.dn.vi.app.base.app.AppStatus;
import com.google.gson.Gson;

public final class AppModule {

    private final AppInitializer initializer;

    private final AppStatus appStatus;

    public AppModule(AppInitializer initializer, AppStatus appStatus) {
        this.initializer = initializer;
        this.appStatus = appStatus;
    }

    Gson provideGson() {
        return new Gson();
    }
}
