/*
 * Base for popup scenes: subclasses supply createScenes, whose result getScenes builds on the
 * first call and reuses afterwards, and may override the default icons and the null header.
 */
package app.popup.base;

import com.tz.gg.newsfeed.R;

import app.popup.model.PopupScenesData;
import app.popup.model.PopupScenesTaskData;

/**
 * 场景提供者
 */
public abstract class SceneProvider {
    private PopupScenesData scenes;

    public final PopupScenesData getScenes() {
        // A null result is not cached, so createScenes runs again on the next call.
        if (scenes == null) {
            scenes = createScenes();
        }
        return scenes;
    }

    public abstract PopupScenesData createScenes();

    public int getFrontIcon() {
        return R.drawable.news_icon_scenes_power_reminder_f;
    }

    public int getBackIcon() {
        return R.drawable.news_icon_scenes_power_reminder_w;
    }

    public PopupScenesTaskData getHeader() {
        return null;
    }
}
