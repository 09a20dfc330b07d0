/*
 * Carries the clean page's inputs as one immutable value: two step texts, the event parameters and
 * the close flag. The constructor keeps the map reference it is given, without copying it, so a
 * caller that changes its map later also changes what getEventParam returns. Nulls are not
 * checked.
 */
package com.vellafen.openlib.ui.scenes.clean;

import com.vellafen.openlib.ui.scenes.SceneText;

import java.util.Map;

/**
 * The texts of the two clean steps, the parameters of the clean events and whether the page
 * may be closed while it cleans.
 */
public final class CleanData {
    private final SceneText cleaningConfig;
    private final SceneText finishConfig;
    private final Map<String, String> eventParam;
    private final boolean closeEnabled;

    public CleanData(SceneText cleaningConfig, SceneText finishConfig,
                     Map<String, String> eventParam, boolean closeEnabled) {
        this.cleaningConfig = cleaningConfig;
        this.finishConfig = finishConfig;
        this.eventParam = eventParam;
        this.closeEnabled = closeEnabled;
    }

    public SceneText getCleaningConfig() {
        return cleaningConfig;
    }

    public SceneText getFinishConfig() {
        return finishConfig;
    }

    public Map<String, String> getEventParam() {
        return eventParam;
    }

    public boolean isCloseEnabled() {
        return closeEnabled;
    }
}
