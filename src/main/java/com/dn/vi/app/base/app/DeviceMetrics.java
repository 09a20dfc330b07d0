/*
 * Caches display sizes in pixels for the app's Application context in static fields, computed on
 * first request. Each getter treats 0 as not yet computed, fills the field from the context's
 * resources, then returns the kept value. The context comes from a lazy over ApplicationProvider,
 * and the toolbar height is worked out in the static initializer.
 */
package com.dn.vi.app.base.app;

import android.app.Application;
import android.content.Context;

import com.dn.vi.app.base.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DeviceMetrics {
    public final static DeviceMetrics instance;

    private static int toolbarHeight;
    private static int viewPadding;
    private static int screenWidth, screenHeight;

    private final static Lazy<Application> deviceContextLazy;

    static {
        instance = new DeviceMetrics();

        // The next line resolves this lazy during class initialisation, so the AppHolder
        // lookup runs on first use of DeviceMetrics.
        deviceContextLazy = LazyKt.lazy(ApplicationProvider.instance);
        toolbarHeight = dip(instance.getDeviceContext(), 48);
    }

    public final int getToolbarHeight() {
        // 0 also marks the unset state, so a real size of 0 would be recomputed on every call.
        if (toolbarHeight == 0)
            toolbarHeight = dip(getDeviceContext(), 48);

        return toolbarHeight;
    }

    public final int getScreenHeight() {
        if (screenHeight == 0)
            screenHeight = getDeviceContext().getResources().getDisplayMetrics().heightPixels;

        return screenHeight;
    }

    public final int getScreenWidth() {
        if (screenWidth == 0)
            screenWidth = getDeviceContext().getResources().getDisplayMetrics().widthPixels;

        return screenWidth;
    }

    public final int getViewPadding() {
        if (viewPadding == 0)
            viewPadding = getDeviceContext().getResources().getDimensionPixelOffset(R.dimen.viewPadding);

        return viewPadding;
    }

    /**
     * Converts density-independent pixels to pixels for the context's display.
     */
    public static int dip(Context context, int value) {
        // The cast truncates: 48 dp at density 2.625 is 126.0, giving 126; 10 dp at 1.5 gives 15.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    private DeviceMetrics() {
    }

    private Context getDeviceContext() {
        return deviceContextLazy.getValue();
    }
}
