/*
 * Shows short toasts from a context or fragment, using the nearest AppCompatActivity when one can
 * be found and the application context otherwise. findActivity walks the ContextWrapper chain from
 * the given context, or from the receiver when none is passed, and the toast helpers feed its
 * result to Toast.makeText.
 */
package com.dn.vi.app.base.app.t;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dn.vi.app.cm.xlog.LogManager;

import kotlin.jvm.internal.Intrinsics;

public final class TipKt {
    public static final AppCompatActivity findActivity(Context $this$ofActivity, Context context) {
        Intrinsics.checkNotNullParameter($this$ofActivity, "$this$ofActivity");
        Context current = context != null ? context : $this$ofActivity;
        while (true) {
            // Application and Service are ContextWrappers too, so they are checked before
            // unwrapping and end the search with null. Example: a ContextThemeWrapper around an
            // AppCompatActivity unwraps once and returns the activity; a plain Activity unwraps to
            // its base context, which is not a wrapper, so a warning is logged and null is
            // returned.
            if (!(current instanceof AppCompatActivity)) {
                if (!(current instanceof Application) && !(current instanceof Service)) {
                    if (current instanceof ContextWrapper) {
                        current = ((ContextWrapper) current).getBaseContext();
                    } else {
                        LogManager.warn("wtf class? " + (current != null ? current.getClass().getSimpleName() : null));
                        current = null;
                    }

                    if (current != null)
                        continue;
                }

                return null;
            }

            return (AppCompatActivity) current;
        }
    }

    public static AppCompatActivity findActivity$default(Context receiver, Context context, int mask, Object marker) {
        // Bit 0 of mask set means the caller left out context, so the search starts from the
        // receiver.
        if ((mask & 1) != 0) {
            context = null;
        }

        return findActivity(receiver, context);
    }

    public static final void showToast(Context $this$tip, CharSequence msg) {
        Intrinsics.checkNotNullParameter($this$tip, "$this$tip");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Context context = findActivity($this$tip, null);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context == null ? $this$tip.getApplicationContext() : context, msg, 0).show();
    }

    public static final void showFragmentToastRes(Fragment $this$tip, int msg) {
        Intrinsics.checkNotNullParameter($this$tip, "$this$tip");
        Activity activity = $this$tip.getActivity();

        // A detached fragment has no activity, so no toast is shown.
        if (activity != null) {
            Context context = findActivity(activity, activity);
            Toast.makeText(context == null ? activity.getApplicationContext() : context, msg, 0).show();
        }
    }

    public static final void showFragmentToast(Fragment $this$tip, CharSequence msg) {
        Intrinsics.checkNotNullParameter($this$tip, "$this$tip");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Activity activity = $this$tip.getActivity();

        if (activity != null) {
            Context context = findActivity(activity, activity);
            Toast.makeText(context == null ? activity.getApplicationContext() : context, msg, 0).show();
        }
    }
}
