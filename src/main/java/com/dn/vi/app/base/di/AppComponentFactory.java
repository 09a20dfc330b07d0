/*
 * Implements AppComponent over an AppModule, reached only through builder(), since the constructor
 * is private. The caller must pass module() before build(). The built component then asks that
 * module for Gson on the first gson() call and keeps the result in a field.
 */
package com.dn.vi.app.base.di;

import com.google.gson.Gson;

/**
 * Builds the AppComponent from its module, written by hand in the form a Dagger factory takes.
 * Each provided object is made once.
 */
public final class AppComponentFactory implements AppComponent {

    private final AppModule module;

    private Gson gson;

    private AppComponentFactory(AppModule module) {
        this.module = module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public synchronized Gson gson() {
        if (gson == null) {
            gson = module.provideGson();
        }
        return gson;
    }

    public static final class Builder {

        private AppModule module;

        private Builder() {
        }

        public Builder module(AppModule module) {
            this.module = module;
            return this;
        }

        public AppComponent build() {
            // Fails at build time when module() was never called or was given null, rather than
            // failing later inside gson().
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentFactory(module);
        }
    }
}
