package com.qq.gh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.core.kinetic.model.SdkDispatcher;
import com.dn.vi.app.base.app.AppComponentHolder;
import com.dn.vi.app.base.app.AppHolder;
import com.dn.vi.app.base.app.RxErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Brings the app up as the manifest names it and prints what the start set going.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRunsTheInitializerAndInstallsTheRxHandler() {
        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppHolder.getApp());
        assertNotNull(AppComponentHolder.INSTANCE.getAppComponent().gson());
        assertTrue(RxJavaPlugins.getErrorHandler() instanceof RxErrorHandler);
        assertTrue(SdkDispatcher.isInited());
        System.out.println("[start] application: " + app.getClass().getName());
        System.out.println("[start] app component: " + AppComponentHolder.INSTANCE.getAppComponent());
        System.out.println("[start] Rx error handler: " + RxJavaPlugins.getErrorHandler());
        Intent service = shadowOf(app).peekNextStartedService();
        System.out.println("[start] service started: " + (service == null ? null : service.getComponent().getClassName()));
        System.out.println("[start] game SDK inited: " + SdkDispatcher.isInited()
                + ", native core loaded: " + CoreManager.getInstance().isCoreLoaded());
    }
}
