/*
 * Starts the ad SDK through a lazily created singleton. init takes the application from
 * NativeAdCache and builds the SDK config: the app name comes from the package label and the
 * multi-process flag from manifest meta-data. It then registers a callback that only logs the
 * result. initState is the only state the instance keeps, and it decides whether init does
 * anything.
 */
package headline.splash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.NativeAdCache;

// 初始化穿山甲广告管理类 广告
public class AdSdkInitializer {
    private static AdSdkInitializer instance = null;
    /**
     * Set to 1 when the first init call returns, so every later call returns at once.
     */
    private int initState = 0; //0未初始化，1已初始化
    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AdSdkInitializer getInstance() {
        if (instance == null ) {
            instance = new AdSdkInitializer();
        }

        return instance;
    }

    /**
     * Returns the label that the package manager loads for this app's own package, or null when
     * the lookup throws NameNotFoundException; init passes the result straight into appName.
     */
    private String getAppName(Context context){
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the boolean manifest meta-data key TT_SupportMultiProcess, with false as the default;
     * any exception also gives false, including the one raised when the app declares no meta-data
     * and the bundle is null.
     */
    private boolean isMultiProcessEnabled(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo  = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            boolean  enable = metaData.getBoolean("TT_SupportMultiProcess",false);
            Log.i("ADHeadLineAPI","TT_SupportMultiProcess:" + enable);
            return enable;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    public void init(String appId){
        // An instance that is already initialized skips everything; otherwise the SDK is started
        // only when appId is non-null and non-empty.
        if(1 == initState){
            return;
        } else if(0 == initState && null != appId && appId.length() > 0){

            // The result callback only writes a log line, so initState does not depend on whether
            // the SDK reports success or failure.
            TTAdSdk.init(NativeAdCache.getManager().getApplication(),
                    new TTAdConfig.Builder()
                            .appId(appId)
                            .useTextureView(true)
                            .appName(getAppName(NativeAdCache.getManager().getApplication()))
                            .titleBarTheme(1)//标题栏风格
                            .allowShowNotify(true)
                            .allowShowPageWhenScreenLock(true)
                            .debug(true)
                            .directDownloadNetworkType(4, 3)//允许直接下载的网络条件
                            .supportMultiProcess( isMultiProcessEnabled(NativeAdCache.getManager().getApplication()))//是否支持多进程，true支持
                            .build(),new TTAdSdk.InitCallback(){
                                @Override
                                public void  fail(int code, String msg){
                                    Log.i(HeadlineAdapter.TAG,"init fail");
                                }
                                @Override
                                public void  success(){
                                    Log.i(HeadlineAdapter.TAG,"init success");
                                }
                });
        }
        // Reached on every path except the early return above, so a call with a null or empty
        // appId also marks the instance as initialized.
        initState = 1;
    }
}
