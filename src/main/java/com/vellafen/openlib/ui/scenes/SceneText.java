/*
 * An immutable pair of strings set once in the constructor; neither is checked for null, so the
 * getters return exactly what was passed.
 */
package com.vellafen.openlib.ui.scenes;

/**
 * The title and description a scene or clean page shows at one of its steps.
 */
public final class SceneText {
    private final String title;
    private final String desc;

    public SceneText(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
