package app.scene;

import android.content.Context;
import android.content.Intent;

import app.count.limit.popup.params.PopupParams;
import app.popup.scenes2.PopupScenesFragment;

import com.dn.vi.app.base.app.ContainerActivity;
import com.dn.vi.app.base.cache.ExpiringCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the popup page of a SceneManager position in the container activity, which takes its
 * fragment from the "Contain:Fragment" cache. The page runs its animation and result steps only
 * with a finish and a ready ad name; both are the app's native message position.
 */
public final class ScenePopup {

    private static final String AD_NAME = "load_msg";

    private ScenePopup() {
    }

    public static boolean open(Context context, int sceneId, String pageId) {
        Map<String, String> extras = new HashMap<>();
        extras.put("scene", pageId);
        PopupParams params = new PopupParams(sceneId, pageId, AD_NAME, null, null, AD_NAME, false, extras);
        ExpiringCache.Companion.getInstance().put("Contain:Fragment", PopupScenesFragment.Companion.newInstance(params));
        context.startActivity(new Intent(context, ContainerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
