/*
 * Uses the application Robolectric creates from the manifest to check what its start set up: the
 * app holder, the app component's Gson, the Rx error handler and the game SDK's init flag. It
 * prints these along with any started service and whether the native core loaded. It then resolves
 * the launch intent, builds that activity to RESUMED and prints its view tree; the printed lines
 * are for reading, and only the assertions decide pass or fail.
 */
package com.qq.gh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.core.kinetic.model.SdkDispatcher;
import com.dn.vi.app.base.app.AppComponentHolder;
import com.dn.vi.app.base.app.AppHolder;
import com.dn.vi.app.base.app.RxErrorHandler;
import com.qq.gh.bridge.UnityBridgeActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Brings the app up as the manifest names it, prints what the start set going, then starts the
 * launcher from the manifest's launch intent and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRunsTheInitializerAndInstallsTheRxHandler() {
        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        // AppHolder must hold this very application instance, which assertSame checks by identity.
        assertSame(app, AppHolder.getApp());
        assertNotNull(AppComponentHolder.INSTANCE.getAppComponent().gson());
        assertTrue(RxJavaPlugins.getErrorHandler() instanceof RxErrorHandler);
        assertTrue(SdkDispatcher.isInited());
        System.out.println("[start] application: " + app.getClass().getName());
        System.out.println("[start] app component: " + AppComponentHolder.INSTANCE.getAppComponent());
        System.out.println("[start] Rx error handler: " + RxJavaPlugins.getErrorHandler());
        // peekNextStartedService reads the first recorded service start without removing it; null
        // is printed when none was started.
        Intent service = shadowOf(app).peekNextStartedService();
        System.out.println("[start] service started: " + (service == null ? null : service.getComponent().getClassName()));
        System.out.println("[start] game SDK inited: " + SdkDispatcher.isInited()
                + ", native core loaded: " + CoreManager.getInstance().isCoreLoaded());

        // The launch intent comes from the manifest's launcher entry, so a manifest change shows
        // up here before any activity is built.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        assertEquals(UnityBridgeActivity.class.getName(), launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(UnityBridgeActivity.class, launch).setup().get();
        // The cast throws ClassCastException unless the launcher is a LifecycleOwner; setup() has
        // already driven it through create, start and resume.
        assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) launcher).getLifecycle().getCurrentState());
        View content = ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof UnityPlayer);
        System.out.println("[start] launcher: " + launch.getComponent().getClassName() + " shows:");
        describe(content, "[start]   ");
    }

    /**
     * Prints one line per view with its class name and, for a TextView, its quoted text, then
     * recurses into each child with two more spaces of indent, so nesting depth shows as
     * indentation.
     */
    private static void describe(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
