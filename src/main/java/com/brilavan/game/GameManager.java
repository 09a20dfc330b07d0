/*
 * A single shared facade that the game calls for everything it needs from the SDK. init must run
 * first with the game activity: it registers the callbacks that turn ad clicks and open results,
 * game config answers and finished orders into AdEvent and GameEvent posts on the default
 * EventBus. Each pay call records its order with the game's pay id until the matching finish
 * arrives. Most other methods forward one call to ADManager, PayManager2, CoreManager, the MM
 * channel, Utils or a system service, and the held activity is cleared on ON_DESTROY when this
 * object observes a lifecycle.
 */
package com.brilavan.game;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.brilavan.ad.common.ADManager;
import com.brilavan.ad.common.AdError;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdResultCode;
import com.brilavan.core.common.toast.ToastUtils;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.common.utils.PrefsUtil;
import com.brilavan.core.common.utils.ThreadHelper;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.config.AdConfig;
import com.brilavan.core.kinetic.config.SplashConfig;
import com.brilavan.core.kinetic.jni.CoreNative;
import com.brilavan.core.kinetic.jni.MmChnlManager;
import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.pay.manager.FeeInfo;
import com.brilavan.pay.manager.PayChannel;
import com.brilavan.pay.manager.PayManager2;
import com.brilavan.pay.manager.PayOrder;
import com.brilavan.track.TrackManager;
import com.brilavan.tj.umeng.UMengCommonUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The game's way into the SDK: ads go to ADManager, pay to PayManager2, pages and config values to
 * CoreManager and the MM channel, device values to Utils. Results come back to the game as AdEvent
 * and GameEvent on EventBus. Parts the SDK does not have here answer "not available" through the
 * game's callback, or nothing where the game expects no answer.
 */
public class GameManager implements LifecycleObserver {
    private static final String TAG = "game-manager";
    /**
     * This is the reason text that the methods without a back end put into their GameEvent
     * answers.
     */
    static final String NOT_AVAILABLE = "not available";
    /**
     * Created eagerly when the class loads, so getInstance always returns the same object without
     * locking.
     */
    private static final GameManager instance = new GameManager();

    /**
     * Answers a sign-in or user-info request; here every such request gets false and an empty
     * value at once.
     */
    public interface UserResultCallback {
        void onResult(boolean result, String value);
    }

    /**
     * Set by init and cleared on ON_DESTROY; only applicationExit reads it. The payIds map below
     * is keyed by order and filled by orderPay.
     */
    private Activity activity;
    /**
     * The game's pay id of each order in flight.
     */
    private final HashMap<PayOrder, Integer> payIds = new HashMap<>();

    public static GameManager getInstance() {
        return instance;
    }

    /**
     * Ad clicks and open results, game config answers and finished orders are posted for the game
     * from here on.
     */
    public void init(Activity activity) {
        // The activity is kept only so that applicationExit can finish it.
        this.activity = activity;
        // Status changes and rewards are not passed on; only clicks and open results reach the
        // game.
        ADManager.getInstance().setADParamCallback(new ADManager.ADParamCallback() {
            @Override
            public void onClicked(AdItem item) {
                EventBus.getDefault().post(new AdEvent(AdEvent.CLICK, item, 0));
            }

            @Override
            public void onOpenResult(AdItem item, AdResultCode result, AdError error) {
                // Any result other than SUCCESS becomes adResult 1, whatever the error says.
                EventBus.getDefault().post(new AdEvent(AdEvent.RESULT, item, result == AdResultCode.SUCCESS ? 0 : 1));
            }

            @Override
            public void onStatusChanged(AdItem item, int status) {
            }

            @Override
            public void onReward(AdItem item) {
            }
        });
        CoreManager.getInstance().setGameConfigCallback(new CoreNative.GameConfigResponseCallback() {
            @Override
            public void onNewConfigFetched(String param, int result) {
                // Posted as GameEvent type 4 with the config text first and the result code
                // second.
                EventBus.getDefault().post(new GameEvent(4, param, result));
            }
        });
        PayManager2.getInstance3().setPayListener(new PayManager2.PayListener() {
            @Override
            public void onChannelReady(PayChannel channel) {
            }

            @Override
            public void onOrderFinished(PayOrder order) {
                // remove both reads the entry and drops it, so each order is answered at most
                // once; an order not started through orderPay finds no pay id and posts nothing.
                Integer payId = payIds.remove(order);
                // A pay result of 0 is sent as "1" and any other result as "2", followed by the
                // pay id and the order's reason.
                if (payId != null) {
                    // the game's results: 1 paid, 2 failed
                    EventBus.getDefault().post(new GameEvent(11, order.getPayResult() == 0 ? "1" : "2", payId, order.getReason()));
                }
            }
        });
    }

    /**
     * Called only while this object observes a lifecycle, such as GameHelper's registry; nothing
     * in this class adds it as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        activity = null;
    }

    public void setActiveState(boolean active, int delayMillis) {
        // The core check runs when the delay ends, so a core that loads during the delay still
        // gets the state, and true is sent as 1. A core still not loaded by then gets nothing.
        ThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CoreManager.getInstance().isCoreLoaded()) {
                    CoreNative.nativeSetActive(active ? 1 : 0);
                }
            }
        }, delayMillis);
    }

    public boolean isActiveOnResume() {
        // Fixed answers: both this and isKeyEventEnabled always return true without reading any
        // state.
        return true;
    }

    public boolean isKeyEventEnabled() {
        return true;
    }

    private Context context() {
        // This is the SDK context from CoreManager, used for toasts and system services instead of
        // the activity held by init.
        return CoreManager.getInstance().getContext();
    }

    // ---- ads: ADManager and the ad config

    private static AdConfig.AdPosition position(String name) {
        // Returns null when no ad config is loaded yet; otherwise it returns the config's own
        // lookup answer for the name.
        AdConfig config = CoreManager.getInstance().getAdConfig();
        return config == null ? null : config.getPositions().getByName(name);
    }

    public void openAd(String position) {
        openAd(position, 0, 0, 0, 0);
    }

    /**
     * An ad that can't open now is a failed result for the game at once.
     */
    public void openAd(String position, int left, int top, int width, int height) {
        // openAD takes width and height before left and top, the reverse of this method's order,
        // so the arguments are swapped on the way in.
        if (!ADManager.getInstance().openAD(position, width, height, left, top)) {
            AdConfig.AdPosition pos = position(position);
            // The failure event has adResult 1, value 0 and empty source fields; its type comes
            // from the config when the position is known, else "".
            EventBus.getDefault().post(new AdEvent(AdEvent.RESULT, position, pos == null ? "" : pos.getType(), 1, 0, "", "", ""));
        }
    }

    public void openYsAd(String position, int left, int top, int width, int height) {
        // Opens exactly like openAd with the same rectangle.
        openAd(position, left, top, width, height);
    }

    public void openYsAd(String position, int left, int top, int width, int height, int scale) {
        // The scale argument is not passed on.
        openAd(position, left, top, width, height);
    }

    public void closeAd(String position) {
        ADManager.getInstance().closeAD(position);
    }

    public boolean isAdReady(String position) {
        return ADManager.getInstance().isADReady(position);
    }

    public boolean isAdTypeExist(String adType) {
        AdConfig config = CoreManager.getInstance().getAdConfig();
        if (config != null) {
            // A linear scan of every configured position, where the first type equal to adType
            // answers true. adType must not be null once a position exists.
            for (AdConfig.AdPosition pos : config.getPositions()) {
                if (adType.equals(pos.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getAdPositionParam(String position, String key) {
        AdConfig.AdPosition pos = position(position);
        // A missing position and a missing parameter both give "".
        String value = pos == null ? null : pos.getParam(key);
        return value == null ? "" : value;
    }

    public boolean isAdBeOpenInLevel(String position, int level) {
        // Every level is allowed, and the level argument is not read.
        return true;
    }

    public int getVideoLimitOpenNum() {
        return 0;
    }

    public void updateADCfg() {
        // Asks CoreManager to refresh the ad config that position and isAdTypeExist read.
        CoreManager.getInstance().updateAdConfig();
    }

    // ---- pay: PayManager2

    public void orderPay(int payId) {
        // Pay type 0 asks for the configured channel, which resolvePayType decides.
        orderPay(payId, 0);
    }

    /**
     * Pays the fee item payId on the channel of payType (0: the configured one).
     */
    public void orderPay(int payId, int payType) {
        PayManager2 pay = PayManager2.getInstance3();
        // A resolved type of 0 means no channel is ready, as isPayReady reads it.
        int type = pay.resolvePayType(payType);
        PayChannel channel = pay.getPayChannel(type);
        // When the channel or its fee table is missing, or the table has no item with this id, the
        // price is 0 and the order still starts.
        FeeInfo.FeeItem fee = channel == null || channel.getFeeInfo() == null ? null : channel.getFeeInfo().findFeeItemById(payId);
        // The pay id goes into the order as text, so id 12 gives "12".
        PayOrder order = new PayOrder(type, fee == null ? 0 : fee.getPrice(), "" + payId, "", 1);
        // The order is recorded before startPay, so a finish reported during startPay itself still
        // finds its pay id.
        payIds.put(order, payId);
        pay.startPay(order);
    }

    public void orderPay(int payId, int payType, int count, String levelorders) {
        // count and levelorders are dropped, so this is the same as orderPay(payId, payType).
        orderPay(payId, payType);
    }

    public void orderPay(int payId, String userData) {
        // userData is dropped, and the configured channel is used.
        orderPay(payId, 0);
    }

    public void orderPay(int payId, int payType, String levelorders) {
        // levelorders is dropped.
        orderPay(payId, payType);
    }

    public void orderPayWithType(int payId, int payType, int count, String levelorders) {
        // Same as orderPay(payId, payType); count and levelorders are not passed on.
        orderPay(payId, payType);
    }

    public boolean isPayReady() {
        // Ready only means the configured type resolves to a nonzero type; the channel and its fee
        // table are not checked.
        return PayManager2.getInstance3().resolvePayType(0) != 0;
    }

    private PayChannel defaultChannel() {
        // The result may be null, and every caller below checks for that.
        return PayManager2.getInstance3().getPayChannel(PayManager2.getInstance3().resolvePayType(0));
    }

    public boolean isBillingPointExist(String payId) {
        PayChannel channel = defaultChannel();
        // payId must be decimal text; "abc" makes parseInt throw NumberFormatException, while "7"
        // asks the default channel for fee item 7.
        return channel != null && channel.getFeeInfo() != null && channel.haveFeeItem(Integer.parseInt(payId));
    }

    public String getDefaultFeeInfo() {
        PayChannel channel = defaultChannel();
        // Without a channel or a fee table, the game gets "".
        return channel == null || channel.getFeeInfo() == null ? "" : channel.getFeeInfoString();
    }

    public int getDefaultPayType() {
        return PayManager2.getInstance3().getDefaultPayType();
    }

    public int getMarketType() {
        return PayManager2.getInstance3().getMarketType();
    }

    public void updateOrderState(String paymentnum) {
    }

    public void getLostOrderData() {
    }

    public void getOrderData(String paymentnum) {
    }

    public boolean CDKeyIsSupport() {
        // CD keys and redeeming are both reported as unsupported.
        return false;
    }

    public boolean redeemEnable() {
        return false;
    }

    public void useCDKey(String key) {
        // Answers type 14 at once with code "-1", the not-available text and the key sent back,
        // without any request.
        EventBus.getDefault().post(new GameEvent(14, "-1", NOT_AVAILABLE, key));
    }

    public boolean isSupportExit() {
        // Exit, more-games, appraise and market calls are answered by the pay manager.
        return PayManager2.getInstance3().isExitGame();
    }

    public boolean isMoreGameBtn() {
        return PayManager2.getInstance3().isMoreGame();
    }

    public void openExitGame() {
        PayManager2.getInstance3().openExitGame();
    }

    public void openMoreGame() {
        PayManager2.getInstance3().openMoreGame();
    }

    public void openAppraise() {
        PayManager2.getInstance3().openAppraise();
    }

    public void openMarket(String packageName) {
        PayManager2.getInstance3().openMarket(packageName);
    }

    public void openMarketPlus(String packageName, String extra) {
    }

    // ---- pages: CoreManager

    public void openActivityNotice() {
        CoreManager.getInstance().openNotice();
    }

    public void openActivityPage() {
        CoreManager.getInstance().openActivityPage();
    }

    public void openActivityWeb(String url, String title) {
        CoreManager.getInstance().openWebPage(url, title);
    }

    public void openDialogWeb(String url, String title) {
        // showDialogWebView takes the title first and the url second, the reverse of this method's
        // order.
        CoreManager.getInstance().showDialogWebView(title, url);
    }

    public void openInnerUrl(String url) {
        // An inner url goes to CoreManager's external page opener.
        CoreManager.getInstance().openExternalPage(url);
    }

    public void openUrl(String url) {
        CoreManager.getInstance().openUrl(url);
    }

    public void openRank() {
        CoreManager.getInstance().openRanking();
    }

    public void openFeedback() {
        CoreManager.getInstance().openFeedback();
    }

    public void openIntegralActivity() {
        // The integral activity is CoreManager's task wall.
        CoreManager.getInstance().openTaskWall();
    }

    public void openNewIntegralActivity(String type) {
    }

    public void openPrivacyPolicy() {
        // The policy and agreement links come from SplashConfig and open with an empty title.
        CoreManager.getInstance().openWebPage(SplashConfig.getInstance().getPolicyUrl(), "");
    }

    public void openUserAgreement() {
        CoreManager.getInstance().openWebPage(SplashConfig.getInstance().getAgreementUrl(), "");
    }

    public void openUserAgreementByWeb() {
        // Uses the same agreement link, but hands it to openUrl instead of openWebPage.
        CoreManager.getInstance().openUrl(SplashConfig.getInstance().getAgreementUrl());
    }

    public void openUserAgreementNoCompany() {
    }

    public void openQuestionH5(String url) {
    }

    public void openSurveyH5(String url) {
    }

    public void downloadApp(String url) {
        CoreManager.getInstance().startDownload(url);
    }

    public void showToast(String text) {
        // The toast is shown with the SDK context from CoreManager, not with the held activity.
        ToastUtils.showToast(context(), text);
    }

    public void applicationExit() {
        // Finishes only the held activity; before init or after ON_DESTROY, this does nothing.
        if (activity != null) {
            activity.finish();
        }
    }

    // ---- config values: CoreManager and the MM channel

    public String getConfigValue(String paramName) {
        return CoreManager.getInstance().getConfigValue(paramName);
    }

    public String getCustomSwitch(String paramName) {
        // Custom switches come from the MM channel, while getConfigValue asks CoreManager.
        return MmChnlManager.getValueForKey(paramName);
    }

    public String nativeGetConfigString() {
        // Fixed answers: an empty config string and red-packet switch, audit off, and 0 for every
        // gift flag and button type.
        return "";
    }

    public String getRedPacketSwitch() {
        return "";
    }

    public boolean getAuditSwitch() {
        return false;
    }

    public int getGiftCtrlFlagUse(int index) {
        return 0;
    }

    public int getButtonType(int index) {
        return 0;
    }

    public void initGameConfig(int type) {
        // Returns nothing itself; answers from the game config callback set in init reach the game
        // as GameEvent type 4.
        CoreManager.getInstance().getGameParam(type);
    }

    public String wordFilter(String text) {
        return CoreManager.getInstance().filterWord(text);
    }

    public void wordFilterUpdate() {
        CoreManager.getInstance().updateWordFilter();
    }

    public void requestXyxConfig(String json) {
    }

    public String getXyxConfigString() {
        // Read from the native core on every call.
        return CoreNative.nativeGetXYXCfg();
    }

    // ---- device and app values: Utils and the platform

    public String getAndroidId() {
        return Utils.get_androidid();
    }

    public String getImei() {
        // Utils.get_imei always returns "", so this does too; getImsi below is "" as well.
        return Utils.get_imei();
    }

    public String getImsi() {
        return "";
    }

    public String getOaid() {
        return Utils.get_oaid();
    }

    public String getLsn() {
        return Utils.get_lsn();
    }

    public String getUuid() {
        return Utils.get_uuid_lsn();
    }

    public String getAppid() {
        return Utils.get_appid();
    }

    public String getPrjid() {
        return Utils.get_prjid();
    }

    public String getChannel() {
        return Utils.getChannel();
    }

    public String getPkgName() {
        return Utils.get_package_name();
    }

    public String getVerName() {
        return Utils.get_app_ver();
    }

    public String getBuyChannel() {
        // The first buy channel from PrefsUtil's shared file, the same key that
        // Utils.getBuyChannel reads.
        return PrefsUtil.getString("buy_channel_key", "");
    }

    public String getBuyUserId() {
        return Utils.getNormalBuyID();
    }

    public String getAppKey() {
        return "";
    }

    public String getAppName() {
        Context ctx = context();
        // Loads the label through the CoreManager context, so a localized name follows the current
        // locale.
        return ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
    }

    public String getSignature() {
        return "";
    }

    public int getNetState() {
        return Utils.get_net_state();
    }

    public int getIsHarmonyOs() {
        return 0;
    }

    public int getCurBatteryLev() {
        BatteryManager battery = (BatteryManager) context().getSystemService(Context.BATTERY_SERVICE);
        // Returns the charge in percent, for example 85.
        return battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public int getChargeStatus() {
        BatteryManager battery = (BatteryManager) context().getSystemService(Context.BATTERY_SERVICE);
        // Returns 1 while the battery is charging, else 0.
        return battery.isCharging() ? 1 : 0;
    }

    public int getMusicVolume() {
        AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        // Returns the music stream's volume index, from 0 up to the device's maximum, not a
        // percent.
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public String getWifiSSID() {
        WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The platform gives a valid name wrapped in double quotes, so the game receives the
        // quotes as part of the text.
        return wifi.getConnectionInfo().getSSID();
    }

    public void shockPhone() {
    }

    /**
     * Vibrates once for the given number of milliseconds; shockPhone without a time does nothing.
     */
    public void shockPhoneTime(long milliseconds) {
        ((Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
    }

    // ---- analytics: the tracker and Umeng

    public void TJCustomEvent(String eventId) {
        // This one-argument form goes to Umeng, while the forms with values go to TrackManager.
        UMengCommonUtil.event(eventId);
    }

    public void TJCustomEvent(String eventId, String value) {
        HashMap<String, String> params = new HashMap<>();
        // The single value is wrapped in a map under the key "value".
        params.put("value", value);
        TrackManager.getInstance().event(eventId, params);
    }

    public void TJCustomEvent(String eventId, HashMap<String, String> params) {
        TrackManager.getInstance().event(eventId, params);
    }

    public void TJEventValue(String eventId, HashMap<String, String> params, int value) {
        // The caller's map is copied before "value" is added, so it is left unchanged; a value of
        // 3 is sent as "3".
        HashMap<String, String> all = new HashMap<>(params);
        all.put("value", "" + value);
        TrackManager.getInstance().event(eventId, all);
    }

    public void TJPay(double money, double value, int type) {
        // money is narrowed to float, and value is not passed on.
        TrackManager.getInstance().pay((float) money, "", type);
    }

    public void TJPayAndBuy(double money, String item, int count, double price, int source) {
        // Only the money, the item name and the source reach the tracker; count and price are
        // dropped.
        TrackManager.getInstance().pay((float) money, item, source);
    }

    public void onPageStart(String pageName) {
    }

    public void onPageEnd(String pageName) {
    }

    public void startLevel(String level) {
    }

    public void finishLevel(String level, String desc) {
    }

    public void failLevel(String level, String desc) {
    }

    public void exposure(String userId, String type) {
    }

    public void xyxAdClickExposure(boolean isClick, String adId) {
    }

    public void reportIntegral(String integral) {
    }

    public void reportBalance(int balance, int type) {
    }

    public void setSceneName(String name) {
    }

    public void setGameName(String name) {
    }

    public void setDomainType(int type) {
    }

    // ---- sign-in and social: no sign-in part in the SDK here

    public void login(int type, UserResultCallback callback) {
        // Answers at once on the caller's thread with false and ""; getUserInfo and
        // loginAndGetUserInfo below answer the same way.
        callback.onResult(false, "");
    }

    public void getUserInfo(int type, UserResultCallback callback) {
        callback.onResult(false, "");
    }

    public void loginAndGetUserInfo(int channel, UserResultCallback callback) {
        callback.onResult(false, "");
    }

    public void getWeChatInfo(int level) {
    }

    public void share(HashMap<String, String> params) {
    }

    public void openMiniProgram(String business, String url) {
    }

    public void closeAccount() {
    }

    public void notifyNotification(int id, String content, long time, int type, HashMap<String, String> extras) {
    }

    // ---- cash, invite, pvp, red-packet groups: no back end in the SDK here

    private static void notAvailable(int eventType) {
        // Logs at debug level, then answers as a GameEvent of the given type with code -1, the
        // not-available text and an empty third field.
        Logger2.debug(TAG, "not available: event " + eventType);
        EventBus.getDefault().post(new GameEvent(eventType, -1, NOT_AVAILABLE, ""));
    }

    public void getCashConfig() {
        // The cash answer has its own shape: type 5 with two -1 codes, then the text.
        EventBus.getDefault().post(new GameEvent(5, -1, -1, NOT_AVAILABLE));
    }

    public void netCashGetUserInfo(String accountId, String token) {
        // Every net cash call below is answered as GameEvent type 7, whatever its arguments.
        notAvailable(7);
    }

    public void netCashBindWX(String headUrl, String nickName, String openId, String unionId) {
        notAvailable(7);
    }

    public void netCashGetWithDrawConfig() {
        notAvailable(7);
    }

    public void netCashLimitWithdraw(int index, float amount) {
        notAvailable(7);
    }

    public void netCashLogin() {
        notAvailable(7);
    }

    public void netCashGetPigglyInfo() {
        notAvailable(7);
    }

    public void netCashWithdraw(int index, float amount) {
        notAvailable(7);
    }

    public void netCashGetPiggly() {
        notAvailable(7);
    }

    public void netCashWXLogin(String headUrl, String nickName, String openId, String unionId) {
        notAvailable(7);
    }

    public void netCashQuickAward(int type, String award, int amount) {
        notAvailable(7);
    }

    public void netCashEnterWallet() {
        notAvailable(7);
    }

    public void netCashGetRecordRequire(String type) {
        notAvailable(7);
    }

    public void netCashGetRequireWithDraw(String type, String amount, int index) {
        notAvailable(7);
    }

    public void getInviteInfo() {
        // Every invite call below is answered as GameEvent type 8.
        notAvailable(8);
    }

    public void inviteShare() {
        notAvailable(8);
    }

    public void inviteVisit() {
        notAvailable(8);
    }

    public void inviteLogin() {
        notAvailable(8);
    }

    public void inviteBindWX(String headUrl, String nickName, String openId, String unionId) {
        notAvailable(8);
    }

    public void invitePassReport(int level) {
        notAvailable(8);
    }

    public void inviteADReport(int level) {
        notAvailable(8);
    }

    public void inviteWithDraw(int index, float value) {
        notAvailable(8);
    }

    public void inviteGetRankInfo() {
        notAvailable(8);
    }

    public void getInviteDrawList(int page, int size) {
        notAvailable(8);
    }

    public void getInviteDevoteList(int page, int size) {
        notAvailable(8);
    }

    public void getHbGroupMsg(int type, String url) {
        // The red-packet group call is answered as GameEvent type 12.
        notAvailable(12);
    }

    public void pvpTicketReport(int ticket, int type) {
        // Every pvp call below is answered as GameEvent type 15.
        notAvailable(15);
    }

    public void pvpWithDraw(String withdrawId) {
        notAvailable(15);
    }

    public void pvpGameStart(String gameInfo) {
        notAvailable(15);
    }

    public void pvpAdReport(int adCount) {
        notAvailable(15);
    }

    public void pvpLogin(String headUrl, String nickName, String openId) {
        notAvailable(15);
    }

    public void pvpReceiveAward(String awardId) {
        notAvailable(15);
    }

    public void pvpBindWX(String headUrl, String nickName, String openId) {
        notAvailable(15);
    }

    public void pvpWithDrawList(int page, int size) {
        notAvailable(15);
    }

    // ---- questionnaires, surveys, points, ranking data, chat: no part in the SDK here

    public int getQuestionResState() {
        // The questionnaire and survey states are both always 0.
        return 0;
    }

    public int getSurveyResState() {
        return 0;
    }

    public void getQuestionWinConfig() {
    }

    public void getSurveyWinConfig() {
    }

    public void getSurveyVerForNet() {
    }

    public void getIntegralData() {
    }

    public void sumbitRankData(String rankId, int score, int level, int time, int extra) {
    }

    public void getChatList() {
    }

    public void getVerForNet() {
    }

    public void getProdouctData() {
    }

    public void getUserSysInfo(String info) {
    }
}
