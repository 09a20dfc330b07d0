package com.tz.gg.appproxy.config2;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Where a page was reached from (the steps of the flow, in order); its events carry it as
 * parameters.
 */
public final class FlowPath implements Serializable {
    private final LinkedHashMap<String, String> steps = new LinkedHashMap<>();

    public FlowPath put(String key, String value) {
        steps.put(key, value);
        return this;
    }

    public Map<String, String> asParams() {
        return new LinkedHashMap<>(steps);
    }

    /**
     * The steps joined as "key=value|key=value", the same for the same path.
     */
    public String getCacheKey() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> step : steps.entrySet()) {
            if (builder.length() > 0) {
                builder.append('|');
            }
            builder.append(step.getKey()).append('=').append(step.getValue());
        }
        return builder.toString();
    }
}
