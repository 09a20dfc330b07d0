package com.tz.gg.kits.kl;

/**
 * Whether the app handles the feed's web pages itself; while it does not, the feed dialog asks the
 * routed web dialog provider first. Nothing in the app takes them over, so it stays unhandled.
 */
public final class PstState {
    private static final PstState instance = new PstState();

    private volatile boolean handled;

    private PstState() {
    }

    public static PstState getInstance() {
        return instance;
    }

    public boolean isHandled() {
        return handled;
    }
}
