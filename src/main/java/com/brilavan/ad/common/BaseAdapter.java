/*
 * Base class for platform adapters. The engine calls the abstract load, open and close methods per
 * item, while the lifecycle and source hooks default to doing nothing, so an adapter overrides
 * only what its platform needs.
 */
package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * One ad platform as the engine (NativeAdCache) drives it: made by name from the platform file
 * (assets wbADFiles/*.xml, adaptername), initialised with the current activity, then asked to
 * load, open, check and close items of its platform (matched by getName against the item's agent).
 */
public abstract class BaseAdapter {

    /**
     * Must equal the agent name that the engine compares against items, or the adapter is never
     * picked for them.
     */
    public abstract String getName();

    /**
     * False keeps the adapter out of the engine.
     */
    public boolean init(Activity activity) {
        return true;
    }

    public abstract void loadAD(AdItem item);

    public abstract void openAD(AdItem item, AdViewHost host);

    public abstract void closeAD(AdItem item);

    /**
     * The platforms here keep a loaded ad until it is opened, so a loaded item stays ready.
     */
    public void checkAD(AdItem item) {
    }

    /**
     * A platform's ids (its app id and key) as the native core hands them over.
     */
    public void loadAdSource(AppConfig config) {
    }

    public void applicationAttachBaseContext(Application app, Context base) {
    }

    public void applicationOnCreate(Application app) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
