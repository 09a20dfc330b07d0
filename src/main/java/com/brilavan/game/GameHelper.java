/*
 * Drives a LifecycleRegistry from the game activity's callbacks, so observers added to
 * getLifecycle see the activity's states. The activity must call each method from its matching
 * callback, in the platform's order, for the registry's state to stay right. Results and new
 * intents pass to SdkDispatcher, and back goes to the pay manager's exit flow.
 */
package com.brilavan.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.brilavan.core.kinetic.model.SdkDispatcher;
import com.brilavan.pay.manager.PayManager2;

/**
 * The game activity's lifecycle, which the activity (a plain Activity that is its own
 * LifecycleOwner) hands here: the registry follows the activity's callbacks, results and new
 * intents go to the SDK's modules, and back asks the SDK's exit.
 */
public class GameHelper {
    private final LifecycleRegistry lifecycle;

    public GameHelper(Activity activity) {
        // The cast requires the activity to implement LifecycleOwner; any other Activity throws
        // ClassCastException here.
        lifecycle = new LifecycleRegistry((LifecycleOwner) activity);
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void onCreate(Bundle savedInstanceState, Activity activity) {
        // Only the lifecycle event is sent; the saved state and the activity argument are not
        // used.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void onStart() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void onResume(Activity activity) {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void onPause(Activity activity) {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    public void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        SdkDispatcher.onActivityNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SdkDispatcher.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onBackPressed() {
        // Back is answered only by opening the pay manager's exit flow; nothing here finishes the
        // activity.
        PayManager2.getInstance3().openExitGame();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
