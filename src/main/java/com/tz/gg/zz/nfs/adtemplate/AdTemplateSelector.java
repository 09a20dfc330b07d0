/*
 * Picks an ad layout type and maps it to the AdFeedAdapter subclass that renders it, returned as a
 * Kotlin class reference. pickRandom draws uniformly from the three values in TYPES, and
 * templateClassFor turns a type into a class. The constructor is private, so INSTANCE is the only
 * instance.
 */
package com.tz.gg.zz.nfs.adtemplate;

import com.tz.gg.newsfeed.adapter.AdFeedAdapter;

import kotlin.jvm.internal.Reflection;

public final class AdTemplateSelector {
    public static final AdTemplateSelector INSTANCE = new AdTemplateSelector();

    private AdTemplateSelector() {
    }

    private static final int[] TYPES = new int[]{
            1,
            2,
            3
    };

    public final int pickRandom() {
        // Math.random() lies in [0, 1), so the index runs from 0 to TYPES.length - 1. For example,
        // 0.7 * 3 = 2.1 truncates to 2, which picks type 3.
        return TYPES[(int) (Math.random() * TYPES.length)];
    }

    public final kotlin.reflect.KClass<? extends AdFeedAdapter> templateClassFor(int type) {
        // Type 2 uses MediaV and type 3 the image-text adapter. Type 1 and any other value use MediaP.
        switch (type) {
            case 1:
                return Reflection.getOrCreateKotlinClass(AdFeedAdapter.MediaPFeedAdapter.class);
            case 2:
                return Reflection.getOrCreateKotlinClass(AdFeedAdapter.MediaVFeedAdapter.class);
            case 3:
                return Reflection.getOrCreateKotlinClass(AdFeedAdapter.ImageTextFeedAdapter.class);
            default:
                return Reflection.getOrCreateKotlinClass(AdFeedAdapter.MediaPFeedAdapter.class);
        }
    }

}
