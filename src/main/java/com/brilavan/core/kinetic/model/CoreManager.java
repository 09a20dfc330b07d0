/*
 * Central singleton that ties the host app's lifecycle to the native core: the application hands
 * over its context first, activities report create, pause and resume, and init() loads the native
 * library, starts the core and restores cached configs. Ad, MM channel and XYX configs are held as
 * fields, refreshed when notifyResult is called with a success, and fanned out to registered
 * ResultCallbacks, with late registrants getting an immediate replay. Buy-channel values are
 * persisted in preferences and pushed to BuyChannelCallbacks. The web-page and URL openers work
 * against the current activity.
 */
package com.brilavan.core.kinetic.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.qq.e.base.IBase;
import com.qq.e.base.IInApp;
import com.qq.e.base.IOutApp;
import com.qq.e.base.IStart;
import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.common.utils.PrefsUtil;
import com.brilavan.core.common.utils.ThreadHelper;
import com.brilavan.core.common.utils.UrlCodec;
import com.brilavan.core.common.download.DownloadManager;
import com.brilavan.core.kinetic.assetmap.AssetNameMap;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.config.AdConfig;
import com.brilavan.core.kinetic.config.SplashConfig;
import com.brilavan.core.kinetic.config.XmlConfig;
import com.brilavan.core.kinetic.config.XyxConfig;
import com.brilavan.core.kinetic.offer.OfferManager;
import com.brilavan.core.kinetic.offer.PanelLauncher;
import com.brilavan.core.kinetic.jni.ADNative;
import com.brilavan.core.kinetic.jni.CashNative;
import com.brilavan.core.kinetic.jni.CoreNative;
import com.brilavan.core.kinetic.jni.InviteNative;
import com.brilavan.core.kinetic.jni.MmChnlManager;
import com.brilavan.core.kinetic.jni.NetCashNative;
import com.brilavan.core.kinetic.jni.PvpNative;
import com.brilavan.core.kinetic.jni.UmengNative;
import com.brilavan.core.kinetic.notice.NoticeDialog;
import com.brilavan.core.kinetic.notice.WebLauncher;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CoreManager extends SingletonBase {
    /**
     * Casts the shared SingletonBase instance; it is null if reflective construction failed, which
     * relies on CoreManager's implicit public no-argument constructor.
     */
    public static CoreManager getCoreManager() {
        return (CoreManager) CoreManager.getInstance(CoreManager.class);
    }

    public static CoreManager getInstance() {
        return getCoreManager();
    }

    public interface ResultCallback {
        void onResult(ChannelType channelType, ResultCode resultCode);
    }

    private final XyxConfig xyxConfig = new XyxConfig();
    private Application application = null;
    private Activity activity = null;
    /**
     * Set once at the start of init() and never cleared; gates the native active-state calls in
     * pause and resume and decides whether initNetMmc runs now or is deferred.
     */
    private boolean initialized = false;
    /**
     * Records an initNetMmc request made before init(), which init() replays after the native core
     * starts.
     */
    private boolean autoMmc = false;
    /**
     * True only once CoreNative.init() has returned without throwing.
     */
    private boolean coreLoaded = false;
    /**
     * Receivers of config results from addResultCallback; duplicates are kept and each copy is
     * notified.
     */
    private ArrayList<ResultCallback> adCallbacks = new ArrayList<>();
    private AdConfig adConfig = null;
    private XmlConfig mmChannelConfig = null;

    public void setCashCallback(CashNative.CashResponseCallback callback) {
        CashNative.setCashResponseCallback(callback);
    }


    public void registerResultCallback(ResultCallback callback) {
        addResultCallback(callback);
    }
    /**
     * Listeners for buy-channel values; registerBuyChannelCallback adds them and setBuyChannel
     * notifies every one of them.
     */
    private Vector<BuyChannelCallback> buyChannelCallbacks = new Vector<>();

    /**
     * When the splash config reports BC off, the callback gets "notMatch" for both values at once
     * and is not kept; otherwise it is registered and receives any stored channel.
     */
    public void requestBuyChannel(BuyChannelCallback callback) {
        if (!SplashConfig.getInstance().isBC()) {
            if (null != callback){
                callback.onBuyChannel("notMatch","notMatch");
            }
        }else {
            registerBuyChannelCallback(callback);
        }
    }

    public void registerBuyChannelCallback(BuyChannelCallback callback) {
        if (null != callback ){
            buyChannelCallbacks.add(callback);
            // Replays only when a primary channel is already stored; the second value may come
            // back empty.
            if ( !TextUtils.isEmpty(PrefsUtil.getString("buy_channel_key", "")) ){
                callback.onBuyChannel(PrefsUtil.getString("buy_channel_key", ""), PrefsUtil.getString("buy_channel_key_2", ""));
            }
        }
    }

    public void checkBuyChannel(int flag) {
        // An empty buy id is recorded as "notMatch" with the caller's flag, which setBuyChannel
        // reports as error_flag when BC is on.
        if ( TextUtils.isEmpty(Utils.getNormalBuyID())){//主动错误
            setBuyChannel("notMatch","notMatch",flag);
        }
    }

    public void setBuyChannel(String channel, String channel2, int flag) {
        Logger2.debug("core-manager", "setBuyChannel   channel :" + channel + "  , flag = " +flag);
        // Read before writing so the event below can tell a first value ("sdk_b_ch") from a later
        // one ("sdk_b_ch1").
        String oldChannel = PrefsUtil.getString("buy_channel_key", "");
        // Empty arguments never overwrite stored values, so a call with an empty channel still
        // notifies callbacks with the previous one.
        if (!TextUtils.isEmpty(channel)) {
            PrefsUtil.putString("buy_channel_key", channel);
        }
        if (!TextUtils.isEmpty(channel2)) {
            PrefsUtil.putString("buy_channel_key_2", channel2);
        }
        Logger2.debug("core-manager", "setBuyChannel   channel :" + channel + "  , isBC = " +SplashConfig.getInstance().isBC());
        if (SplashConfig.getInstance().isBC()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("pid", Utils.get_prjid());
            // error_flag is attached only when the stored result is "notMatch", e.g. after
            // checkBuyChannel(5) with no buy id the event carries error_flag "5".
            if( TextUtils.equals(PrefsUtil.getString("buy_channel_key", ""),"notMatch")){
                params.put("error_flag", "" + flag);
            }
            UmengNative.event(TextUtils.isEmpty(oldChannel)?"sdk_b_ch":"sdk_b_ch1", params);

            String currentChannel = PrefsUtil.getString("buy_channel_key", "");
            // Only a real stored channel, neither empty nor "notMatch", forces the native MM and
            // ad config refreshes.
            if (!TextUtils.isEmpty(currentChannel) && !TextUtils.equals(currentChannel,"notMatch")){
                CoreNative.forceUpdateMMData();
                ADNative.forceUpdateADCfg();
            }
        }

        // Runs whether or not BC is on. Values come from preferences with channel2 as the
        // fallback: e.g. setBuyChannel("a", "", 0) with nothing stored before gives callbacks
        // ("a", "").
        for ( BuyChannelCallback callback : buyChannelCallbacks) {
            if (null != callback ){
                callback.onBuyChannel(PrefsUtil.getString("buy_channel_key", channel2), PrefsUtil.getString("buy_channel_key_2", channel2));
            }
        }
    }



    public void setInviteCallback(InviteNative.InviteResponseCallback callback) {
        InviteNative.setInviteResponseCallback(callback);
    }


    public void setHbCallback(CoreNative.HBResponseCallback callback) {
        CoreNative.setHbResponseCallBack(callback);
    }

    public void setNetCashCallback(NetCashNative.NetCashResponseCallback callback) {
        NetCashNative.setNetCashResponseCallback(callback);
    }

    public void setGameConfigCallback(CoreNative.GameConfigResponseCallback callback) {
        CoreNative.setOnNewConfigFectched(callback);
    }
    public void setPvpCallback(PvpNative.PvpResponseCallback callback){
        PvpNative.setPvpResponseCallback(callback);
    }


    public void updateAdConfig() {
        CoreNative.nativeUpdateADCfg();
    }

    public void updateMmChannel() {
        CoreNative.nativeUpdateMMChl();
    }

    public String filterWord(String raw) {
        return CoreNative.nativeWordFilter(raw);
    }

    public void updateWordFilter() {
        CoreNative.nativeWordFilterUpdate();
    }

    public void applicationAttachBaseContext(Application app, Context context) {


        // Must run before init(): readPrefsValue reads this application's files directory with no
        // null check.
        application = app;
        Utils.setContext(app);
        SplashConfig.getInstance().loadConfig(app);
    }

    public void activityOnCreate(Activity ctx) {
        activity = ctx;
        // Only IStart activities request net MMC; before init() the request is deferred through
        // autoMmc.
        if (( activity instanceof IStart)){
            initNetMmc();
        }
        Logger2.debug("core-manager", "activityOnCreate ");
    }
    public void activityOnPause(Activity ctx) {
        // Before init() CoreNative.init() has not run, so the active-state call is skipped.
        if(initialized ) {
            CoreNative.nativeSetActive(0);
            Logger2.debug("core-manager", "nativeSetActive :0");
        }
    }
    public void activityOnResume(Activity ctx) {
        Logger2.debug("core-manager", "activityOnResume :"+ctx.getLocalClassName());
        // The current activity is updated for every resumed activity, even ones that do not switch
        // the native state to active.
        activity = ctx;
        /**
         *  仅 IBase 页面激活：IOutApp 页面除外，除非同时为 IInApp
         */
        if((ctx instanceof IBase) && (!( ctx instanceof IOutApp) || (ctx instanceof IInApp)) ) {
            if(initialized) {
                CoreNative.nativeSetActive(1);
                Logger2.debug("core-manager", "nativeSetActive :1");
            }
        }
    }

    public void applicationOnCreate(Application application) {

    }

    /**
     * Fills the config fields from the last stored copies in the prefs XML; empty or missing
     * entries leave the fields unchanged. Callbacks hear only about AD and MM here, not about the
     * XYX config.
     */
    void loadRemoteConfigs() {
        String buf = readPrefsValue("ConfigAD2");
        if (buf != null && buf.length() > 0) {
            adConfig = AdConfig.parse(buf);
        }
        String buf_xyx = readPrefsValue("XYXCfg");
        if (buf_xyx != null && buf_xyx.length() > 0) {
            xyxConfig.parse(buf_xyx);
        }
        String buf_mm = readPrefsValue("MMChnl");
        if (buf_mm != null && buf_mm.length() > 0) {
            mmChannelConfig = XmlConfig.parse(buf_mm);
        }
        for (ResultCallback adCallback : adCallbacks) {
            if (adConfig != null) adCallback.onResult(ChannelType.CTYPE_AD, ResultCode.SUCCESS);
            if (mmChannelConfig != null) adCallback.onResult(ChannelType.CTYPE_MM, ResultCode.SUCCESS);
        }
    }

    private String readPrefsValue(String tag) {
        // Called outside the try, so a null application throws here instead of returning null.
        File desDir = application.getFilesDir();
        String xmlpath = desDir.getAbsolutePath() + File.separator + "VigamePrefs.xml";
        File xmlFlie = new File(xmlpath);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db = null;
        Document doc = null;
        Element root = null;
        try {
            FileInputStream input = new FileInputStream(xmlFlie);
            db = dbf.newDocumentBuilder();
            doc = db.parse(input);
            root = doc.getDocumentElement();
            // Only the first element with the tag is read; a missing file, a parse error or an
            // absent element all yield null.
            NodeList ndl = root.getElementsByTagName(tag);
            Element item = (Element) ndl.item(0);
            if (item != null) {
                String content = item.getTextContent();
                return content;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Late registrants get an immediate SUCCESS for each config already loaded, so registering
     * before or after loading gives the same notifications.
     */
    public void addResultCallback(ResultCallback callback) {
        adCallbacks.add(callback);
        if (adConfig != null)
            callback.onResult(ChannelType.CTYPE_AD, ResultCode.SUCCESS);
        if (mmChannelConfig != null)
            callback.onResult(ChannelType.CTYPE_MM, ResultCode.SUCCESS);
    }

    /**
     * type and result are enum ordinals: e.g. notifyResult(1, 0) means CTYPE_AD and SUCCESS, so
     * the ad config is re-read from native and every callback gets (CTYPE_AD, SUCCESS).
     */
    public void notifyResult(int type, int result) {
        Logger2.debug("core-manager", "callBackResult  type = " + type + " , result = " + result);
        if (result == ResultCode.SUCCESS.ordinal()) {
            if (type == ChannelType.CTYPE_AD.ordinal()) {
                String buf = CoreNative.nativeGetADCfg();
                // An empty native buffer keeps the previous config rather than clearing it.
                if (!TextUtils.isEmpty(buf)) {
                    adConfig = AdConfig.parse(buf);
                }
            } else if (type == ChannelType.CTYPE_XYX.ordinal()) {
                String buf = CoreNative.nativeGetXYXCfg();
                xyxConfig.parse(buf);
            } else if (type == ChannelType.CTYPE_MM.ordinal()) {
                String buf = CoreNative.nativeGetMMChl();
                if (!TextUtils.isEmpty(buf)) {
                    mmChannelConfig = XmlConfig.parse(buf);
                }
            }
        }
        // Failures and CTYPE_GAME results are forwarded too; a type outside 0 to 3 or a result
        // outside 0 to 8 throws ArrayIndexOutOfBoundsException before any callback runs.
        for (ResultCallback adCallback : adCallbacks) {
            adCallback.onResult(ChannelType.values()[type], ResultCode.values()[result]);
        }
    }

    public void startDownload(String url) {
        // Queues the URL with a notification and retry enabled, using the current activity as
        // context.
        DownloadManager downloadManager = DownloadManager.getInstance(getActivity());
        DownloadManager.DownloadRequest request = new DownloadManager.DownloadRequest(url);
        request.setShowNotification(true);
        request.setAllowRetry(true);
        downloadManager.enqueue(request);
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public Activity getActivity() {
        if (activity != null) return activity;
        return null;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Prefers the current activity and falls back to the application, null only before both are
     * set.
     */
    public Context getContext() {
        if (activity != null)
            return activity;
        return application;
    }

    public String getConfigValue(String key) {
        return CoreNative.nativeGetConfigValue(key);
    }

    public void init() {
        // The flag is set before any work, so a failing init is not retried by later calls.
        if (initialized) {
            return;
        }
        Logger2.debug("core-manager", "init");
        initialized = true;
        try {
            Logger2.debug("core-manager", "init 1");
            // The library name is translated through AssetNameMap and reduced to the bare form
            // System.loadLibrary expects, e.g. "libabc.so" becomes "abc"; load failures are
            // swallowed so CoreNative.init() below is still attempted.
            if (SplashConfig.getInstance().isSDK()) {
                String name = "libvigame.so";
                try {
                    name = AssetNameMap.shared().translate(name);
                    if (name.startsWith("lib") && name.endsWith(".so")) {
                        name = name.substring(3);
                        name = name.substring(0, name.length() - 3);
                    }
                    Logger2.debug("core-manager", "so key:" + name);
                    System.loadLibrary(name);
                } catch (Throwable e) {

                }
            }
            Logger2.debug("core-manager", "init 2 ");
            CoreNative.init();

            Logger2.debug("core-manager", "init 3  ,autoMMC : "+autoMmc);
            // Reached only if CoreNative.init() did not throw.
            coreLoaded = true;
            if (autoMmc) {
                CoreNative.nativeInitNetMMC();
            }
        } catch (Throwable e) {

        }


        // Runs even when native loading failed, since it only reads the prefs file.
        loadRemoteConfigs();
    }

    public XmlConfig getMmChannel() {
        return mmChannelConfig;
    }


    public void setAutoMmc(boolean autoMmc) {
        this.autoMmc = autoMmc;
    }

    public void getGameParam(int flag) {
        CoreNative.nativeGetGameParam(flag);
    }

    public void initNetMmc() {
        if (initialized) {
            CoreNative.nativeInitNetMMC();
        } else {
            setAutoMmc(true);
        }
    }

    public boolean isCoreLoaded() {
        return coreLoaded;
    }

    public void openMainPanel() {
        PanelLauncher.show(getActivity());
    }

    public void openActivityPage() {
        String activityUrl = MmChnlManager.getValueForKey("activity");
        openWebPage(activityUrl, "最新活动");
    }

    public void openWebPage(String url, String title) {
        // Without a current activity the page is not opened.
        if (getActivity() != null) {
            WebLauncher.shared().openDialog(getActivity(), url, title, "");
        }
    }

    public void showDialogWebView(final String title, final  String url) {
        if (getActivity() != null) {
            // The dialog is built on the UI thread and reads the current activity again there,
            // which may differ from the one checked above.
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NoticeDialog noticeDialog = new NoticeDialog(getActivity(), title, url);
                    noticeDialog.setListener(new NoticeDialog.NoticeListener() {
                        @Override
                        public void onPageLoaded(NoticeDialog dialog) {

                        }

                        @Override
                        public void onAction(String action, String message) {
                            // Only "giveReward" and "jumpTo" actions reach native code, with the
                            // message passed through; other actions are ignored.
                            if (action.equals("giveReward")) {
                                CoreNative.nativeRewardFunc(message);
                            } else if (action.equals("jumpTo")) {
                                CoreNative.nativeJumpFunc(message);
                            }
                        }
                    });
                    noticeDialog.show();
                }
            });

        }
    }

    public void openFeedback() {
        String url = "https://api.sdkvendor.example/feedback/questionFeedback.html?value=";
        // The whole query string is URL-encoded into the single value parameter, so its & and =
        // signs stay inside that value.
        String params = "appid=" + Utils.get_appid() + "&pid=" + Utils.get_prjid() + "&lsn=" + Utils.get_lsn();
        openWebPage(url + UrlCodec.encode(params), "【用户反馈】");
    }

    public void openExternalPage(String url) {
        if (getActivity() != null) {
            WebLauncher.shared().openUrl(getActivity(), url);
        }
    }

    public void jumpToAppStoreOrUrl(String content, String paramJson) {
        // A store jump is tried only with non-empty params and an activity; every other path,
        // including a JSON parse error or a store jump returning false, falls back to
        // openUrl(content).
        if (!TextUtils.isEmpty(paramJson) && getActivity() != null) {
            try {
                paramJson.replace("'", "\"");
                JSONObject json = new JSONObject(paramJson);
                // Each top-level key becomes a string entry of the params map passed to
                // Utils.jumpToAppStore.
                Iterator<String> its = json.keys();
                HashMap<String, String> params = new HashMap<>();
                while (its.hasNext()) {
                    String key = its.next();
                    String value = json.getString(key);
                    params.put(key, value);
                }
                if (!Utils.jumpToAppStore(getActivity(), params)) {
                    openUrl(content);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        openUrl(content);
    }

    public void openNotice() {
        String infoUrl = MmChnlManager.getValueForKey("headline");
        openWebPage(infoUrl, "最新公告");
    }

    public void openTaskWall() {
        OfferManager.getInstance().showTaskWall(getActivity(), SplashConfig.getInstance().getCompanyIndex());
    }

    public void openRanking() {
        String url = MmChnlManager.getValueForKey("bonus");
        // Uses getContext(), so unlike openWebPage it still opens with the application context
        // when no activity is set.
        WebLauncher.shared().openDialog(getContext(), url, "【最新排名】", "Bonus");
    }

    /**
     * Hands the URL to the system as an ACTION_VIEW intent; does nothing without a current
     * activity.
     */
    public void openUrl(String url) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            getActivity().startActivity(intent);
        }
    }

    public void openGiftPage() {
        OfferManager.getInstance().showGiftPage(getActivity(), SplashConfig.getInstance().getCompanyIndex());
    }

    /**
     * Receives the primary and secondary buy-channel values, or "notMatch" for both when BC is
     * off.
     */
    public interface BuyChannelCallback {
        void onBuyChannel(String channel,String platFrom);
    }
}
