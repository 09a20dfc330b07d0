/*
 * Resolves theme attributes for a context and gives the primary color, falling back to a fixed
 * color literal when the theme's colorPrimary attribute does not point to a resource.
 */
package com.dn.vi.app.network;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeKt {
    public static final int resolveThemeAttrResourceId(Context context, int attr) {
        Intrinsics.checkNotNullParameter(context, "context");
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, attribute references are followed to the end. resourceId stays 0
        // when the attribute is missing or resolves to a literal value rather than a resource.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    public static final int getPrimaryColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (resolveThemeAttrResourceId(context, com.dn.vi.app.cm.R.attr.colorPrimary) != 0) {
            return androidx.core.content.ContextCompat.getColor(context, resolveThemeAttrResourceId(context, com.dn.vi.app.cm.R.attr.colorPrimary));
        }
        // Used when the lookup above found no color resource, so callers always get a usable color
        // int.
        return Color.parseColor("#16B334");
    }
}
