package com.tz.gg.zz.nfs.adtemplate;

import com.tz.gg.newsfeed.adapter.AdFeedAdapter;

import n.b0.d.y;

/**
 * Picks a native ad layout type at random and maps a type to the adapter class that renders it.
 */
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
        // Math.random() is in [0, 1), so the index is always 0 to length-1 and each type is
        // equally likely.
        return TYPES[(int) (Math.random() * TYPES.length)];
    }

    public final n.f0.b<? extends AdFeedAdapter> templateClassFor(int type) {
        // Only type 3 uses the image-text adapter. Types 1, 2 and any other value use MediaP.
        switch (type) {
            case 1:
                return y.b(AdFeedAdapter.MediaPFeedAdapter.class);
            case 2:
                return y.b(AdFeedAdapter.MediaPFeedAdapter.class);
            case 3:
                return y.b(AdFeedAdapter.ImageTextFeedAdapter.class);
            default:
                return y.b(AdFeedAdapter.MediaPFeedAdapter.class);
        }
    }

}
