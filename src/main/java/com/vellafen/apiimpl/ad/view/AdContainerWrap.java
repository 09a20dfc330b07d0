/*
 * Adapts an AdHost to the AdViewHost interface of the ad SDK and keeps a string tag alongside it.
 * Activity and context lookups try the host's activity first and fall back to the context of its
 * parent ViewGroup. onAdAction makes an ad view the parent's only child, and removeView clears the
 * parent. Both of these log and return without change when the view or the parent is null.
 */
package com.vellafen.apiimpl.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.vellafen.api.ad.host.AdHost;
import com.vellafen.api.log.LogHelper;
import com.brilavan.ad.common.AdViewHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an AdHost. When the container gives no activity, the activity and context are
 * resolved through its parent view.
 */
public final class AdContainerWrap implements AdViewHost {
    private final AdHost container;
    /**
     * An AtomicReference lets tag reads and writes from different threads see the latest value; it
     * starts as an empty string and is never set to null.
     */
    private final AtomicReference<String> tag;

    public AdContainerWrap(@NotNull AdHost iAdContainer) {
        Intrinsics.checkNotNullParameter(iAdContainer, "iAdContainer");
        this.container = iAdContainer;
        this.tag = new AtomicReference<>("");
    }

    @NotNull
    public final String getTag() {
        String str = tag.get();
        Intrinsics.checkNotNullExpressionValue(str, "mTag.get()");
        return str;
    }

    /**
     * Exact string equality with the current tag, so a fresh wrapper matches only the empty
     * string.
     */
    public final boolean isTag(@NotNull String tag2) {
        Intrinsics.checkNotNullParameter(tag2, "tag");
        if (Intrinsics.areEqual(tag2, getTag())) {
            return true;
        }
        return false;
    }

    public final void setTag(@NotNull String tag2) {
        Intrinsics.checkNotNullParameter(tag2, "tag");
        tag.set(tag2);
    }

    /**
     * Unlike getActivity(), the fallback returns the parent's context as is, which may not be an
     * Activity. It returns null when the host has neither an activity nor a parent.
     */
    public final Context getContext() {
        Context b2 = container.getActivity();
        if (b2 == null) {
            ViewGroup parent = container.getParent();
            return parent == null ? null : parent.getContext();
        }
        return b2;
    }

    @Nullable
    public final ViewGroup getParent() {
        return container.getParent();
    }

    /**
     * Unwraps at most one ContextWrapper layer, so a context wrapped twice, or an application
     * context, yields null.
     */
    private final Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            }
        }
        return null;
    }

    @Nullable
    public final LifecycleOwner getLifecycleOwner() {
        // Only a FragmentActivity is treated as a LifecycleOwner here; any other activity, or
        // none, gives null.
        Activity activity = getActivity();
        if (activity instanceof FragmentActivity) {
            return (LifecycleOwner) activity;
        }
        return null;
    }


    @Override
    @Nullable
    public Activity getActivity() {
        Activity act = container.getActivity();
        if (act == null) {
            ViewGroup group = getParent();
            Context context = group == null ? null : group.getContext();
            act = context == null ? null : findActivity(context);
        }
        return act;
    }

    @Override
    public void onAdAction(@Nullable View view, String message) {
        if (view == null) {
            LogHelper.INSTANCE.logError("AdContainerWrap", "addADView error: view is null[" + message + ']', null);
            return;
        }
        ViewGroup parent = getParent();
        if (parent == null) {
            LogHelper.INSTANCE.logError("AdContainerWrap", "addADView error: parent is null[" + message + ']', null);
            return;
        }
        // Clearing first makes the new ad view the parent's only child, replacing whatever the
        // parent held before.
        parent.removeAllViews();
        parent.addView(view);
    }

    public final void removeView(@Nullable View view, String message) {
        if (view == null) {
            LogHelper.INSTANCE.logError("AdContainerWrap", "removeView error: view is null[" + message + ']', null);
            return;
        }
        ViewGroup parent = getParent();
        if (parent == null) {
            LogHelper.INSTANCE.logError("AdContainerWrap", "removeView error: parent is null[" + message + ']', null);
            return;
        }
        // The given view is only checked for null; every child of the parent is removed, not just
        // that view.
        parent.removeAllViews();
    }
}
