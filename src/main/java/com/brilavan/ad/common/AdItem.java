/*
 * Holds one ad's parameters in a string map and tracks two separate states for it: a forward-only
 * AdStatus reporting stage, sent to the native layer as JSON, and an integer status code from the
 * STATUS_* constants, which is written back into the params and to native. Lifecycle callbacks
 * (load success or failure, show, click, open success, failure or timeout, close) update these
 * states. They also set flags that keep show and open one-shot, and they notify ADManager and
 * AdMonitor. The static trackEvent reports splash placement events, timing loads with a start time
 * shared by every item. For video, plaque and splash open types, showing hides the message and
 * banner layouts, and resetting the status restores them.
 */
package com.brilavan.ad.common;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.brilavan.ad.nat.NativeData;
import com.brilavan.core.common.thread.TaskExecutor;
import com.brilavan.core.common.utils.ThreadHelper;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.config.AdConfig;
import com.brilavan.core.kinetic.jni.ADNative;
import com.brilavan.track.TrackManager;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告条目。相当于就是一条广告的唯一标识。
 */
public class AdItem implements Serializable {
    /**
     * Integer status codes held in statusCode and in the "status" param; they are independent of
     * the AdStatus ordinals.
     */
    public static int STATUS_LOADING = 1;           // 正在加载广告
    public static int STATUS_STARTED = 2;
    public static int STATUS_LOADED = 3;            // 广告已加载（加载成功）
    public static int STATUS_LOAD_FAILED = 4;       // 广告加载失败
    public static int STATUS_SHOWING = 5;           // 广告显示中
    public static int STATUS_COMPLETED = 6;         // 广告已结束
    public static int STATUS_CANCELED = 7;
    /** 闲置状态 */
    public static int STATUS_IDLE = 8;
    /** 广告上报状态 */
    AdStatus status = AdStatus.DEFAULT;
    int statusCode;
    /** 广告信息缓存 */
    HashMap<String, String> params = null;

    /** 重置状态时执行的回调 */
    public interface ActionListener {
        public void onAction();
    }

    boolean selfShowed = false;
    boolean deferred = false;
    private boolean opened = false;
    private boolean openFailed = false;
    private boolean shown = false;
    /**
     * Static, so one value is shared by all items; trackEvent sets it on DEFAULT and measures
     * LOADSUCC and LOADFAIL durations from it.
     */
    private static long loadStartTime;
    private AdError loadError = null;            // 广告加载失败的错误信息
    private LoadListener loadListener;
    private ActionListener actionListener;
    private ArrayMap<String, String> extras = null;
    /**
     * Set at construction and reset by accumulatePauseTime; toMap measures load duration from it
     * while endTime is 0.
     */
    private long segmentStartTime = 0;//当前广告在每一个段的开始时间
    private long endTime = 0;
    /**
     * Assigned together with statusCode everywhere, so the two differ only inside applyStatus
     * between its first and last line.
     */
    private int cachedId = 0;
    // 用来统计一个广告的点击次数
    private int clickCount = 0;
    private boolean firstClick = true;

    /**
     * 上报中附带的错误信息
     */
    private String errorMsg = "";
    private String errorDetail = "";

    /**
     * Milliseconds summed from long differences; the compound += narrows each addition to int.
     */
    private int pauseTime = 0;//广告在后台的累计时间

    public AdItem() {
        segmentStartTime = Utils.getElapsedRealtime();
    }

    public AdItem(HashMap<String, String> params) {
        this.params = params;
        // Both start from the "status" param, or -1 when it is missing.
        this.cachedId = statusCode = getIntParam("status");
        this.segmentStartTime = Utils.getElapsedRealtime();
    }

    /** 广告状态 */
    public static enum AdStatus {
        DEFAULT, // 默认
        LOADTIMEOUT,    // 素材装载 超时
        LOADDATAFAIL,
        LOADDATA,   // 开始加载素材数据
        LOADFAIL, // 加载失败
        LOADSUCC,   // 加载成功
        SelfSHOW,   // 素材自身的展示
        SHOW, // 展示
        CLICKED,    // 点击
        CLOSE // 关闭
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    /**
     * Serializes toMap into the JSON string sent to the native layer.
     */
    private String toJsonString() {
        JSONObject object = new JSONObject(toMap());
        return object.toString();
    }

    private void markLoadFail(String errCode, String errMsg) {
        // Runs only while the stage is before LOADFAIL. Example: with agent "a", type "Banner",
        // sid "s1" and message "E1", errorMsg becomes "a_Banner_E1" and errorDetail "s1_E1"; with
        // no message but code "3", they become "a_Banner_self_3" and "s1_self_3".
        if (status.ordinal() < AdStatus.LOADFAIL.ordinal()) {
            status = AdStatus.LOADFAIL;
            if (!TextUtils.isEmpty(errMsg)) {
                errorMsg = getAgent() + "_" + getType() + "_" + errMsg;
                errorDetail = getSid() + "_" + errMsg;
            } else {
                if (!TextUtils.isEmpty(errCode)) {
                    errorMsg = getAgent() + "_" + getType() + "_self_" + errCode;
                    errorDetail = getSid() + "_self_" + errCode;
                } else {
                    // With neither message nor code, a fixed code string is used.
                    errorMsg = getAgent() + "_" + getType() + "_" + "99999999";
                    errorDetail = getSid() + "_" + "99999999";
                }
            }
            // Unlike advanceStatus, errorMsg is kept here, so the native JSON carries the err and
            // err2 entries.
            ADNative.nativeEventChanged(toJsonString());
        }
    }

    /**
     * 上报事件
     */
    public static void trackEvent(String sessionId, AdStatus adStatus, String openType) {
        // Statuses not handled below leave eventId2 empty, and nothing is reported for them.
        String eventId = "";
        String eventId2 = "";
        long duration = 0;
        if (adStatus == AdStatus.LOADSUCC) {
            eventId = "dnwx_loaded_ad";
            eventId2 = "reportSuccess";
            // If no DEFAULT event has started the shared timer, the load duration is 0.
            if (loadStartTime <= 0) {
                duration = 0;
            } else {
                duration = Utils.getElapsedRealtime() - loadStartTime;
            }
        } else if (adStatus == AdStatus.LOADFAIL) {
            eventId = "dnwx_load_fail";
            eventId2 = "reportFail";
            if (loadStartTime <= 0) {
                duration = 0;
            } else {
                duration = Utils.getElapsedRealtime() - loadStartTime;
            }
        } else if (adStatus == AdStatus.SHOW) {
            // A SHOW first reports SelfSHOW recursively, so one SHOW yields two reports.
            trackEvent(sessionId, AdStatus.SelfSHOW, openType);
            eventId = "dnwx_ad";
            eventId2 = "show";
        } else if (adStatus == AdStatus.SelfSHOW) {
            eventId = "dnwx_self_ad";
            eventId2 = "selfShow";
        } else if (adStatus == AdStatus.CLICKED) {
            eventId = "dnwx_clicked_ad";
            eventId2 = "clicked";
        } else if (adStatus == AdStatus.DEFAULT) {
            eventId = "dnwx_load_ad";
            eventId2 = "report";
            // Starts the shared load timer used by later LOADSUCC or LOADFAIL reports.
            loadStartTime = Utils.getElapsedRealtime();
        }
        Logger2.log("splashTrack", "eventId : " + eventId + "，eventId2 : " + eventId2);
        if (eventId2.length() > 0) {
            // The placement is looked up by sessionId and openType; a missing config, placement or
            // sid skips all reporting.
            AdConfig adConfig = SplashManager.getSplashManager().loadConfig(NativeAdCache.getManager().getApplication());
            if (adConfig != null) {
                AdConfig.AdPlacement adPlacement = adConfig.getPlacement(sessionId, openType);
                if (adPlacement != null && !TextUtils.isEmpty(adPlacement.getSid())) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("ad_type", "splash");
                    map.put("ad_sid", adPlacement.getSid());
                    map.put("open_type", "splash");
                    map.put("ad_pos", "splash");
                    map.put("ecpm", "" + adPlacement.getEcpm());
                    // 附带加载耗时，最多 100000
                    if (duration < 0) {
                        duration = 1;
                    }
                    if (duration > 0) {
                        if (duration > 100000) {
                            duration = 100000;
                        }
                        map.put(adPlacement.getSourceName() + "_" + adPlacement.getCode() + "_duration", String.valueOf(duration));
                    }

                    try{
                        TrackManager.getInstance().event(eventId,map);
                    }catch (Throwable e){

                    }

                    map.put("event_name", eventId2);//加入本次事件
                    // The remote report gets only the sid and eventId2.
                    new ADReporter().report(adPlacement.getSid(), eventId2);
                }
            }
        }

    }

    /**
     * 返回子样式的id
     */
    public int getSubStyle() {
        // A missing "subStyle" (-1) becomes 0.
        int subStyle = getIntParam("subStyle");
        if (subStyle == -1) {
            subStyle = 0;
        }
        return subStyle;
    }

    public String getTradeId() {
        return getParam("trade_id");
    }

    public String getParam(String key) {
        // Returns "" for null params or a missing key, so callers never see null.
        return params != null && params.containsKey(key) ? (params.get(key)) : ("");
    }

    /*
     * 是否是全屏展示的广告。
     * */
    public boolean isFullScreenType() {
        // Case-insensitive substring test. Example: "RewardVideo" counts as full screen,
        // "MiniVideo" does not, and a missing type ("") does not.
        String adType = getType().toLowerCase();
        if (adType.contains("plaque") || (adType.contains("video") && !adType.contains("minivideo")) || adType.contains("splash")) {
            return true;
        }
        return false;
    }

    public boolean isDeferred() {
        return deferred;
    }

    /**
     * 返回广告已经播放完毕的信息
     */
    public void reportReward() {
        // Rewards are forwarded only while open success has not been recorded.
        if (!opened) {
            ADManager.getInstance().onADReward(this);
        }
    }

    /**
     * 标记素材状态为显示
     */
    public void onShowSuccess() {
        show();
    }

    public void show() {
        // The shown flag makes monitoring, the SHOW stage, the onShow callback and layout hiding
        // happen once.
        if (!shown) {
            shown = true;
            AdMonitor.get().monitorShow(getType());
            this.advanceStatus(AdStatus.SHOW);
            //添加曝光回调
            ADManager.getInstance().onShow(this);
            startAdTimers();
        }
    }

    /**
     * 标记素材状态为点击
     */
    public void click() {
        // 第三次点击时上报一次点击事件
        clickCount++;
        // Only the exact third click is reported; later clicks are not.
        if (3 == clickCount) {
            HashMap<String, String> map = new HashMap<>();
            map.put("sid", getSid());
            map.put("pos", getPositionName());
            map.put("clickNum", clickCount + "");
            map.put("type", getType());
            AdMonitor.get().reportClickOne(map);
        }
        //添加点击回调
        ADManager.getInstance().onClicked(this);
        if (firstClick) {
            firstClick = false;
            AdMonitor.get().monitorClick(getType());
            this.advanceStatus(AdStatus.CLICKED);
        }
    }
    /**
     * 标记素材状态为正在加载素材数据
     */
    public void markDataLoading() {
        this.advanceStatus(AdStatus.LOADDATA);
    }

    /**
     * 素材自身的展示
     */
    public void selfShow() {
        if (!selfShowed) {
            selfShowed = true;
            this.advanceStatus(AdStatus.SelfSHOW);
        }
    }

    /**
     * 标记广告打开失败。
     */
    public void onOpenFail(AdError error) {
        // Only the first failure before a successful open is forwarded. openFailed is set either
        // way, so every later failure is ignored.
        if (!opened && !openFailed) {
            error.setSession(getSid(), getAgent(), getType(), getId());
            Logger2.log("ad-" + getAgent(), "openFail -- " + error.toJson());
            ADManager.getInstance().openFail(this, error);
        }
        openFailed = true;
    }

    /**
     * 标记广告打开失败。
     */
    public void failOpen(String expId, String exception) {
        if (!opened && !openFailed) {
            failOpenDetail("", "", expId, exception);
        }
    }

    /**
     * 标记广告打开失败。
     */
    public void failOpenDetail(String errCode, String errMsg, String expId, String exception) {
        if (!opened && !openFailed) {
            AdError error = new AdError(errCode, errMsg, expId, exception);
            onOpenFail(error);
        }
    }

    /**
     * 标记广告打开成功
     */
    public void onOpenSuccess() {
        // The first success moves LOADED or SHOWING to COMPLETED through markClosed before
        // ADManager is told.
        if (!opened) {
            opened = true;
            markClosed();
            ADManager.getInstance().openSuccess(this);
        }
    }

    /**
     * 打开的时候超时，不算加载失败
     */
    public void onOpenTimeout() {
        // Acts only if the ad has not been shown, opened or failed by the time the delayed
        // callback runs; it reports code "-7".
        if (!shown && !opened && !openFailed) {
            failOpenDetail("-7", "open ad timeout", "", "");
        }
    }

    public boolean updateFromJson(String json) {
        // Invalid JSON yields an empty map. Without an "id" key, the existing params stay and
        // false is returned.
        HashMap<String, String> params = parseParams(json);
        if (params.containsKey("id")) {
            this.params = params;
            cachedId = statusCode = getIntParam("status");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 推进广告状态（只前进不后退），并通知 native 层。
     */
    public void advanceStatus(AdStatus status) {
        // An equal or earlier stage is ignored. Example: at CLICKED, advanceStatus(SHOW) does
        // nothing. On advance, errorMsg is cleared but errorDetail is kept.
        if (this.status.ordinal() < status.ordinal()) {
            this.status = status;
            errorMsg = "";

            ADNative.nativeEventChanged(toJsonString());
        }
    }

    /**
     * 修改锁定状态
     */
    public void setLockStatus(int lockStatus) {
        // params must be non-null here, or a NullPointerException is thrown; the map is updated
        // before native is told.
        params.put("lockStatus", "" + lockStatus);
        ADNative.nativeLockStatusChange(getId(), lockStatus);
    }

    /**
     * 如果有回调，则执行，然后重置状态
     */
    public void dispatchAction() {
        // The listener runs before the status is reset, so it still sees the old status.
        if (actionListener != null) {
            actionListener.onAction();
        }
        resetStatus();
    }

    /**
     * 设置素材加载监听
     */
    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    /**
     * 素材加载成功的回调
     */
    public void onNativeLoaded2(NativeData nativeData) {
        // Order is load listener, then ADManager, then onLoadSuccess.
        if (loadListener != null) {
            loadListener.onNativeLoaded3(nativeData);
        }
        ADManager.getInstance().onNativeLoaded(this);
        onLoadSuccess();
    }

    /**
     * openType
     */
    public void setOpenType(String openType) {
        params.put("openType", openType);
    }

    /**
     * positionName
     */
    public void setPositionName(String positionName) {
        params.put("positionName", positionName);
    }

    /**
     * 设置广告状态。当存在异步的问题时候
     */
    public void setStatus(final int status) {
        // A setStatus that re-enters from applyStatus's native or ADManager callbacks sees the two
        // values differ, so it is posted to TaskExecutor instead of running nested.
        if (cachedId == statusCode) {
            applyStatus(status);
        } else {
            TaskExecutor.getInstance().post(new Runnable() {

                @Override
                public void run() {
                    applyStatus(status);
                }
            });
        }

    }

    /**
     * 重置状态为闲置。
     */
    public void resetStatus() {
        // Restores the layouts first; setStatus is skipped when the status is already idle.
        this.stopAdTimers();
        int status = getStatus();
        if (status != STATUS_IDLE) {
            setStatus(STATUS_IDLE);
        }
    }

    /**
     * 标记广告加载失败。
     */
    public void onLoadFail2(String expId, String exception) {
        onLoadFailDetail("", "", expId, exception);
    }

    public void loadFail(String expId, String exception) {
        onLoadFail2(expId, exception);
    }

    public void onLoadFail(String expId, String exception) {
        onLoadFail2(expId, exception);
    }

    public void onLoadFailDetail(String errCode, String errMsg, String expId, String exception) {
        // The status is read before markLoadFail. The error strings are built from errCode and
        // expId.
        int status = getStatus();
        markLoadFail(errCode, expId);
        // Only LOADING or LOADED items move to LOAD_FAILED and notify ADManager; the load listener
        // hears every failure.
        if (status == STATUS_LOADING || status == STATUS_LOADED) {
            loadError = new AdError(errCode, errMsg, expId, exception);
            loadError.setSession(getSid(), getAgent(), getType(), getId());
            setStatus(STATUS_LOAD_FAILED);
            Logger2.log("ad-" + getAgent(), "loadFail -- " + loadError.toJson());
            ADManager.getInstance().onLoadFail(this, loadError);
        }
        if (loadListener != null) {
            loadListener.onLoadFail3(expId, exception);
        }
    }

    /**
     * Copies each top-level key with its string value. Malformed JSON prints the exception and
     * returns whatever was collected, possibly empty.
     */
    HashMap<String, String> parseParams(String value) {
        HashMap<String, String> result = new HashMap<String, String>();
        try {
            JSONObject json = new JSONObject(value);
            JSONArray array = json.names();
            for (int i = 0; array != null && i < array.length(); i++) {
                result.put(array.getString(i), json.getString(array.getString(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 标记广告加载成功。
     */
    public void onLoadSuccess() {
        // The LOADSUCC stage always advances, but the status code moves to LOADED only from
        // LOADING.
        int status = getStatus();
        this.advanceStatus(AdStatus.LOADSUCC);
        if (status == STATUS_LOADING) {
            setStatus(STATUS_LOADED);
        }
    }

    void applyStatus(int status) {
        // Field, param, native and ADManager are updated in that order, and cachedId last, which
        // keeps re-entrant setStatus calls deferred until the end.
        this.statusCode = status;
        putParam("status", "" + status);
        ADNative.nativeSetSourceItemStatus(getId(), status);
        ADManager.getInstance().changeStatus(this);
        cachedId = status;
    }

    /**
     * 标记广告已经关闭了。
     */
    public void markClosed() {
        // Only LOADED or SHOWING become COMPLETED; other statuses are left alone.
        int status = getStatus();
        if (status == STATUS_LOADED || status == STATUS_SHOWING) {
            setStatus(STATUS_COMPLETED);
        }
    }

    void copyParams(AdItem item) {
        // Shares the same map object, so later putParam calls on either item affect both.
        this.params = item.params;
    }

    public void onStartShow() {
        int status = getStatus();
        // Only a LOADED item starts showing; the open timeout is scheduled before the status
        // becomes SHOWING.
        if (status == STATUS_LOADED) {
            scheduleTimeout();

            setStatus(STATUS_SHOWING);
        }
    }

    /**
     * 添加参数项
     */
    public void putParam(String key, String value) {
        // Throws NullPointerException when params is null, as with putParams.
        params.put(key, value);
    }

    public void putParams(HashMap<String, String> values) {
        params.putAll(values);
    }

    void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    /**
     * 展示全屏类广告时隐藏消息和 banner 布局
     */
    void startAdTimers() {
        // Acts only when the cache manager is ready and openType is exactly "video", "plaque" or
        // "splash".
        if (NativeAdCache.getManager().isReady()) {
            String openType = getOpenType();
            //只有 插屏 全屏(含视频) 开屏才处理
            if (TextUtils.equals("video", openType) || TextUtils.equals("plaque", openType) || TextUtils.equals("splash", openType)) {
                NativeAdCache.getManager().hideMsgLayout();
                NativeAdCache.getManager().hideBannerLayout();
            }
        }
    }

    /**
     * 累加从上一段开始到现在的时间
     */
    public void accumulatePauseTime() {
        //如果存在之前的时间
        if (segmentStartTime != 0) {
            // The first call counts from construction, since the constructor sets
            // segmentStartTime.
            long segmentTime = Utils.getElapsedRealtime() - segmentStartTime;
            pauseTime += segmentTime;
        }
        segmentStartTime = Utils.getElapsedRealtime();
    }

    /**
     * 返回具体广告类型标签。类似于 Banner/Float/Plaque 这样的标签。
     */
    public String getType() {
        return getParam("type");
    }

    void copyParamsAndStatus(AdItem item) {
        this.params = item.params;
        // Takes the other item's map, shared by reference, and writes this item's statusCode into
        // it.
        putParam("status", "" + statusCode);
    }

    /**
     * 调度广告打开超时逻辑。
     */
    public void scheduleTimeout() {
        // 如果当前广告已显示则不响应超时
        int timeoutVal = 0;
        // Matches the isFullScreenType test except that "minivideo" is excluded only as an exact
        // match; other types get no timeout.
        String adType = getType().toLowerCase();
        if (adType.contains("plaque") || adType.contains("splash") || (adType.contains("video") && !adType.equals("minivideo"))) {
            timeoutVal = 6000;
        }
        // No timeout is scheduled for non-full-screen types or for an ad already shown.
        if (timeoutVal <= 0 || shown) {
            return;
        }
        // The delayed onOpenTimeout rechecks the shown, opened and failed flags when it runs.
        ThreadHelper.postDelayed(new Runnable() {

            @Override
            public void run() {
                onOpenTimeout();
            }
        }, timeoutVal);
    }

    /**
     * 全屏类广告结束时恢复消息和 banner 布局
     */
    void stopAdTimers() {
        if (NativeAdCache.getManager().isReady()) {
            String openType = getOpenType();
            //只有 插屏 全屏(含视频) 开屏才处理
            if (TextUtils.equals("video", openType) || TextUtils.equals("plaque", openType) || TextUtils.equals("splash", openType)) {
                NativeAdCache.getManager().showMsgLayout();
                NativeAdCache.getManager().showBannerLayout();
            }
        }
    }

    public void markDeferred() {
        deferred = true;
    }

    public boolean isSameAd(AdItem adItem) {
        // Compares ids only; two items without an "id" both give -1 and count as the same.
        return adItem != null && this.getId() == adItem.getId();
    }

    public String getCode() {
        return getParam("code");
    }

    public int getEcpm() {
        // 优先使用额外参数中的 ecpm
        if (this.extras != null && this.extras.containsKey("ecpm")) {
            // An ecpm in extras overrides params; a non-numeric value throws
            // NumberFormatException.
            return Integer.parseInt(this.extras.get("ecpm"));
        }
        //param有初始值
        int ecpm = getIntParam("ecpm");
        ecpm = ecpm == -1 ? 0 : ecpm;
        return ecpm;
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ad_sid", getSid());
        map.put("ad_pos", getPositionName());
        // Duration is added only for LOADFAIL or LOADSUCC and clamped to 0..300000. Example: a
        // segment that started 10 minutes earlier reports 300000.
        if (AdStatus.LOADFAIL == status || AdStatus.LOADSUCC == status) {
            // 获取时长
            long duration = 0;
            long start = 0;
            if (endTime != 0) {
                start = endTime;
            } else {
                start = segmentStartTime;
            }
            duration = Utils.getElapsedRealtime() - start;
            if (duration < 0) {
                duration = 0;
            } else if (duration > 5 * 60 * 1000) {
                duration = 5 * 60 * 1000;
            }

            // 上报名为（资源_code）的时长
            map.put(getAgent() + "_" + getCode() + "_duration", duration + "");
            //duration 只在 fail 和 succ 的时候上报，最多计算到5分钟
            map.put("ad_load_duration", duration + "");
        }
        // The stage is reported as its ordinal, e.g. SHOW is "7".
        map.put("ad_status", "" + status.ordinal());
        map.put("ad_type", getType());
        map.put("open_type", getOpenType());
        map.put("adsource_type", getType());
        map.put("strategyType", getParam("strategyType"));
        map.put("ecpm", "" + getEcpm());
        if (!TextUtils.isEmpty(errorMsg)) {
            map.put("err", errorMsg);
        }
        if (!TextUtils.isEmpty(errorDetail)) {
            map.put("err2", errorDetail);
        }
        // Extras go in last, so they replace any computed entry with the same key.
        if (this.extras != null) {
            map.putAll(this.extras);
        }
        return map;
    }

    public String getAgent() {
        return getParam("agent");
    }

    public int getId() {
        return getIntParam("id");
    }

    public int getIntParam(String key) {
        String value = params != null && params.containsKey(key) ? (params.get(key)) : ("");
        // A missing key gives -1; a non-numeric value throws NumberFormatException.
        return value.length() > 0 ? (Integer.parseInt(value)) : (-1);
    }

    public AdError getLoadError() {
        return loadError;
    }

    public String getOpenType() {
        return getParam("openType");
    }

    public String getPositionName() {
        String pos = getParam("positionName");
        Logger2.log("ad_skay", "getPositionName pos = " + pos);
        return pos;
    }

    public int getSessionId() {
        return getIntParam("sessionId");
    }

    public String getSid() {
        return getParam("sid");
    }

    public int getStatus() {
        return statusCode;
    }

    public String getStrategyName() {
        return getParam("strategyName");
    }

    public int getPauseTime() {
        Logger2.log("onAdCacheStatusChanged", " pauseTime = " + pauseTime);
        return pauseTime;
    }

    /**
     * 素材加载状态的 listener
     */
    public interface LoadListener {
        public void onNativeLoaded3(NativeData nativeData);

        public void onLoadFail3(String expId, String exception);
    }
}
