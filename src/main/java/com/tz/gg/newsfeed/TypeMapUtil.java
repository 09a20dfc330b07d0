package com.tz.gg.newsfeed;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Builds a map from a feed type payload. The map is raw, so callers get unchecked element types.
 */
public final class TypeMapUtil {
    public static final Map toMap(Object typePayload) {
        return buildMap(typePayload);
    }

    // A CharSequence payload becomes a single "type" entry; anything else yields an empty map.
    private static final Map<String, String> buildMap(Object typePayload) {
        if (typePayload == null) {
            return MapsKt.emptyMap();
        } else if (typePayload instanceof CharSequence) {
            // Only the payload's current text is stored, so a later change to a mutable
            // CharSequence has no effect on the map.
            return MapsKt.mapOf(TuplesKt.to("type", typePayload.toString()));
        } else {
            return MapsKt.emptyMap();
        }
    }
}
