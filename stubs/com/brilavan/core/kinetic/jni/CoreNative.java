// Stand-in for the JNI side of the game SDK's native core (libvigame.so), which can't be had. The
// core keeps its configs and ids in files/VigamePrefs.xml: this class reads them from there and
// answers config updates through CoreManager.notifyResult as the core does. It fetches nothing
// from the network, so an update finds only what the file holds. On a first run (no ad config
// cached) it caches the ad config the app ships (assets/ConfigAD.json). When the launch activity
// starts, its mediation (ADManagerNative) loads the configured positions, and the core opens the
// splash if its ad flag is set.
package com.brilavan.core.kinetic.jni;

import android.app.Application;
import android.util.Log;

import com.brilavan.ad.common.ADManagerNative;
import com.brilavan.ad.common.SplashManager;
import com.brilavan.core.kinetic.assetmap.AssetNameMap;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.model.ChannelType;
import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.core.kinetic.model.ResultCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class CoreNative {

    public interface HBResponseCallback {
    }

    public interface GameConfigResponseCallback {
        void onNewConfigFetched(String param, int result);
    }

    private static HBResponseCallback hbResponseCallback;
    private static GameConfigResponseCallback gameConfigCallback;
    private static boolean launched;

    public static void init() {
        Log.d("CoreNative", "init");
        if (nativeGetADCfg().isEmpty()) {
            Application app = CoreManager.getCoreManager().getApplication();
            cacheValue("ConfigAD2", AssetNameMap.readAsset("ConfigAD.json", app));
        }
        CoreManager.getCoreManager().addResultCallback((type, result) -> {
            if (launched && type == ChannelType.CTYPE_AD && result == ResultCode.SUCCESS) {
                ADManagerNative.loadPositions();
            }
        });
    }

    public static void nativeSetActive(int active) {
        Log.d("CoreNative", "active " + active);
    }

    /**
     * Called when the launch activity is created: the MM channel update, the mediation's loads of
     * the configured positions (again on each new ad config from then on), and the splash when the
     * ad flag is set.
     */
    public static void nativeInitNetMMC() {
        nativeUpdateMMChl();
        launched = true;
        ADManagerNative.loadPositions();
        if (Utils.getAFlag() != 0) {
            SplashManager.getSplashManager().showSplash();
        }
    }

    public static void forceUpdateMMData() {
        nativeUpdateMMChl();
    }

    public static void nativeUpdateMMChl() {
        answer(ChannelType.CTYPE_MM, nativeGetMMChl());
    }

    public static void nativeUpdateADCfg() {
        answer(ChannelType.CTYPE_AD, nativeGetADCfg());
    }

    public static String nativeGetADCfg() {
        return nativeGetConfigValue("ConfigAD2");
    }

    public static String nativeGetXYXCfg() {
        return nativeGetConfigValue("XYXCfg");
    }

    public static String nativeGetMMChl() {
        return nativeGetConfigValue("MMChnl");
    }

    /**
     * The text of the first element named key in VigamePrefs.xml, or "".
     */
    public static String nativeGetConfigValue(String key) {
        Application app = CoreManager.getCoreManager().getApplication();
        if (app == null) {
            return "";
        }
        try (InputStream in = new FileInputStream(new File(app.getFilesDir(), "VigamePrefs.xml"))) {
            NodeList found = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName(key);
            return found.getLength() > 0 ? found.item(0).getTextContent() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * No word list is ever fetched, so nothing is filtered.
     */
    public static String nativeWordFilter(String raw) {
        return raw;
    }

    public static void nativeWordFilterUpdate() {
    }

    /**
     * Answers the game config callback with the cached GameParam<flag>: SUCCESS when the cache
     * holds it, FAIL_NET when not (as ResultCode ordinals).
     */
    public static void nativeGetGameParam(int flag) {
        String param = "GameParam" + flag;
        ResultCode result = nativeGetConfigValue(param).isEmpty() ? ResultCode.FAIL_NET : ResultCode.SUCCESS;
        if (gameConfigCallback != null) {
            gameConfigCallback.onNewConfigFetched(param, result.ordinal());
        }
    }

    public static void nativeRewardFunc(String reward) {
        Log.d("CoreNative", "reward " + reward);
    }

    public static void nativeJumpFunc(String target) {
        Log.d("CoreNative", "jump " + target);
    }

    public static void setHbResponseCallBack(HBResponseCallback callback) {
        hbResponseCallback = callback;
    }

    public static void setOnNewConfigFectched(GameConfigResponseCallback callback) {
        gameConfigCallback = callback;
    }

    /**
     * Puts the value in VigamePrefs.xml under key (the file is made when missing).
     */
    private static void cacheValue(String key, String value) {
        File file = new File(CoreManager.getCoreManager().getApplication().getFilesDir(), "VigamePrefs.xml");
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc;
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    doc = builder.parse(in);
                }
            } else {
                doc = builder.newDocument();
                doc.appendChild(doc.createElement("prefs"));
            }
            doc.getDocumentElement().appendChild(doc.createElement(key)).setTextContent(value);
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file));
        } catch (Exception e) {
            Log.w("CoreNative", "cache " + key, e);
        }
    }

    private static void answer(ChannelType type, String config) {
        ResultCode result = config.isEmpty() ? ResultCode.FAIL_NET : ResultCode.SUCCESS;
        CoreManager.getCoreManager().notifyResult(type.ordinal(), result.ordinal());
    }
}
