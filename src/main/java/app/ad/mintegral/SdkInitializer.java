package app.ad.mintegral;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.brilavan.ad.common.NativeAdCache;

import java.util.Map;

public class SdkInitializer {

    //是否还需要初始化
    private static boolean initialized=true;

    /**
     * Initializes the SDK only on the first call. Later calls return early and ignore their
     * arguments.
     */
    public static void init(final String appId, final String appKey) {
        
        if(!initialized)return;
        
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        Map<String, String> map = sdk.getMBConfigurationMap(appId, appKey);
        sdk.init(map, NativeAdCache.getManager().getApplication());

        initialized = false;
    }

}
