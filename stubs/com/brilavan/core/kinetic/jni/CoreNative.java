// Stand-in for the JNI side of the game SDK's native core (libvigame.so), which can't be had. The
// core keeps its configs and ids in files/VigamePrefs.xml: this class reads them from there and
// answers config updates through CoreManager.notifyResult as the core does. It fetches nothing
// from the network, so an update finds only what the file holds.
package com.brilavan.core.kinetic.jni;

import android.app.Application;
import android.util.Log;

import com.brilavan.core.kinetic.model.ChannelType;
import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.core.kinetic.model.ResultCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

public class CoreNative {

    public interface HBResponseCallback {
    }

    public interface GameConfigResponseCallback {
        void onNewConfigFetched(String param, int result);
    }

    private static HBResponseCallback hbResponseCallback;
    private static GameConfigResponseCallback gameConfigCallback;

    public static void init() {
        Log.d("CoreNative", "init");
    }

    public static void nativeSetActive(int active) {
        Log.d("CoreNative", "active " + active);
    }

    public static void nativeInitNetMMC() {
        nativeUpdateMMChl();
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

    private static void answer(ChannelType type, String config) {
        ResultCode result = config.isEmpty() ? ResultCode.FAIL_NET : ResultCode.SUCCESS;
        CoreManager.getCoreManager().notifyResult(type.ordinal(), result.ordinal());
    }
}
