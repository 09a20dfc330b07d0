/*
 * An image view that shows the host application's own icon when `AppIconConfig` is enabled and
 * hides itself otherwise. The icon is loaded through the package manager for the view's own
 * package name. If that lookup throws, a bundled drawable is used instead. The five-argument
 * constructor fills in default arguments from a bitmask.
 */
package com.tz.gg.zz.popup.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.vellafen.openlib.config.AppIconConfig;
import com.tz.gg.newsfeed.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IconImageView extends ShapeableImageView {
    /**
     * Bit 2 in the mask sets `attributeSet` to null and bit 4 sets the style to 0. The
     * two-argument constructor passes mask 4, so its `attributeSet` is kept and the style becomes
     * 0.
     */
    public IconImageView(Context context, AttributeSet attributeSet, int n, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (n2 & 2) != 0 ? (AttributeSet)null : attributeSet, (n2 & 4) != 0 ? 0 : n);
    }

    @SuppressLint(value={"UseCompatLoadingForDrawables"})
    private final Drawable getAppIcon() {
        try {
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            PackageManager packageManager = context.getPackageManager();
            Context context2 = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            // `getApplicationInfo` throws `NameNotFoundException` for an unknown package, and the
            // catch below handles any exception.
            Drawable drawable = packageManager.getApplicationInfo(context2.getPackageName(), 0).loadIcon(packageManager);
            Intrinsics.checkNotNullExpressionValue(drawable, "info.loadIcon(pm)");
            return drawable;
        }
        catch (Exception exception) {
            // With a null theme, the drawable is loaded without resolving theme attributes.
            Drawable drawable = this.getResources().getDrawable(R.drawable.icon, (Resources.Theme)null);
            Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.drawable.icon, null)");
            return drawable;
        }
    }

    public IconImageView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        Intrinsics.checkNotNullParameter(context, "context");
        // The config is read once, at construction, so a later change does not affect views that
        // already exist.
        if (AppIconConfig.INSTANCE.isEnabled()) {
            this.setVisibility(View.VISIBLE);
            this.setImageDrawable(this.getAppIcon());
        } else {
            this.setVisibility(View.GONE);
        }
    }

    public IconImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
