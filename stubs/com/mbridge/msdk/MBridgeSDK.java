// Stand-in for the MBridge ad SDK, which no reachable registry serves: init records the app id, key and
// context, and reports to the listener (failure when the id or key is empty).
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    private static final String APP_ID = "appId";
    private static final String APP_KEY = "appKey";
    private Map<String, String> configuration;
    private Context context;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        init(configuration, context, null);
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        this.configuration = configuration;
        this.context = context;
        if (listener == null) {
            return;
        }
        String appId = configuration.get(APP_ID);
        String appKey = configuration.get(APP_KEY);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
                listener.onInitFail("appId or appKey is empty");
            } else {
                listener.onInitSuccess();
            }
        });
    }
}
