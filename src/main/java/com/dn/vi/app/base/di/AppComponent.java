/*
 * Declares the one app-wide object the component gives out, a shared Gson, which
 * AppComponentFactory implements.
 */
package com.dn.vi.app.base.di;

import com.google.gson.Gson;

/**
 * The app-wide objects that AppModule provides.
 */
public interface AppComponent {

    Gson gson();
}
