/*
 * Keeps a single registry of popup scene providers, keyed by each provider's position. The lazily
 * built singleton fills a LinkedHashMap in its constructor, so iteration follows registration
 * order. Callers then look up a provider or its scene data by position, or pick a random position
 * among type-1 scenes, getting -1 when none exists.
 */
package app.popup.base;

import app.popup.scenes.BatteryLevelPopupScenes;
import app.popup.scenes.CatonPopupScenes;
import app.popup.base.scenes.ExtraPopupScenes;
import app.popup.scenes.PowerReminderPopupScenes;
import app.popup.scenes.RamPopupScenes;
import app.popup.scenes.RechargeInPopupScenes;
import app.popup.scenes.RechargeOutPopupScenes;
import app.popup.scenes.WifiConnectPopupScenes;
import app.popup.model.PopupScenesData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * 场景对应的 manager
 */
public final class SceneManager {

    /**
     * Must be assigned before any addScene call, because every registration reaches the map
     * through getScenesMap.
     */
    private final Lazy<Map<Integer, SceneProvider>> scenesMapLazy;

    private SceneManager() {
        scenesMapLazy = LazyKt.lazy(() -> new LinkedHashMap<Integer, SceneProvider>());

        // Each registration calls getScenes, so every provider builds its data here. A later
        // provider with the same position replaces the earlier one but keeps the earlier insertion
        // slot.
        addScene(new BatteryLevelPopupScenes());
        addScene(new CatonPopupScenes());
        addScene(new PowerReminderPopupScenes());
        addScene(new RamPopupScenes());
        addScene(new RechargeInPopupScenes());
        addScene(new RechargeOutPopupScenes());
        addScene(new WifiConnectPopupScenes());
        addScene(new ExtraPopupScenes());
    }

    public static final class Companion {
        private Companion() {
        }

        public SceneManager getInstance() {
            return lookupInstance();
        }

        private SceneManager lookupInstance() {
            return SceneManager.getInstanceLazy().getValue();
        }
    }

    public static final Companion COMPANION = new Companion();

    /**
     * Kotlin's default lazy is synchronized, so the manager is constructed once, on the first
     * getInstance call.
     */
    private static final Lazy<SceneManager> instanceLazy;

    private static Lazy<SceneManager> getInstanceLazy() {
        return instanceLazy;
    }

    static {
        // singleton, created on first access
        instanceLazy = LazyKt.lazy(() -> new SceneManager());
    }

    private Map<Integer, SceneProvider> getScenesMap() {
        return scenesMapLazy.getValue();
    }

    public PopupScenesData getSceneData(int position) {
        SceneProvider s = findScene(position);
        return s == null ? null : s.getScenes();
    }

    /**
     * Walks providers in registration order and collects the position stored in each type-1
     * scene's data. That position can differ from the map key if putScene was given another key.
     */
    public List<Integer> getTypeOneIds() {
        List<Integer> list = new ArrayList<>();
        for (SceneProvider scene : getScenesMap().values()) {
            if (scene.getScenes().getType() == 1) {
                list.add(scene.getScenes().getPosition());
            }
        }
        return list;
    }

    /**
     * Returns -1 when the type-1 list is empty. For example, with positions [3, 7], each one is
     * returned with equal chance.
     */
    public int getRandomTypeOneId() {
        Integer randomId = CollectionsKt.randomOrNull(getTypeOneIds(), Random.Default);
        return randomId == null ? -1 : randomId;
    }

    public SceneProvider findScene(int position) {
        return getScenesMap().get(position);
    }

    public void putScene(int position, SceneProvider scene) {
        getScenesMap().put(position, scene);
    }

    public void addScene(SceneProvider scene) {
        putScene(scene.getScenes().getPosition(), scene);
    }
}
