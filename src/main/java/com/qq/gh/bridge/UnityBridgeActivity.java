/*
 * Bridges a Unity game and the native GameManager service. Calls from Unity reach GameManager
 * either directly or through ThreadHelper.post. Results flow back the other way: GameManager
 * callbacks or other code post ad events, game events or plain strings on the default EventBus,
 * and the main-thread subscribers turn them into UnityPlayer.UnitySendMessage calls, usually as
 * '#'-separated text. The activity registers with EventBus in onCreate, initialises the
 * GameManager singleton there, and forwards every lifecycle callback to a GameHelper. Successful
 * payment ids are kept in payList until Unity reads them with GetPayList and removes them with
 * ClearPayList.
 */
package com.qq.gh.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.qq.e.base.IStart;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.common.utils.ThreadHelper;
import com.brilavan.game.AdEvent;
import com.brilavan.game.GameEvent;
import com.brilavan.game.GameHelper;
import com.brilavan.game.GameManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each public method here is either an entry point Unity calls by name or a step in the
 * EventBus-to-Unity return path. Renaming or re-typing a Unity-facing method therefore breaks the
 * caller, which the compiler cannot check.
 */
public class UnityBridgeActivity extends UnityPlayerActivity implements LifecycleOwner, IStart {
    /**
     * Built in a field initialiser, so it already exists before onCreate runs. That ordering
     * matters because getLifecycle returns this helper's Lifecycle, and initGameManager registers
     * an observer on it during onCreate.
     */
    GameHelper gameHelper = new GameHelper(this);

    /**
     * Passes the page name to GameManager through ThreadHelper.post instead of calling it inline.
     * pageName can be used inside the anonymous Runnable because it is effectively final.
     * onPageEnd below follows the same pattern.
     */
    public void onPageStart(String pageName) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    GameManager.getInstance().onPageStart(pageName);
                }
            });
    }

    public void onPageEnd(String pageName) {
            ThreadHelper.post(new Runnable() {
                @Override
                public void run() {
                    GameManager.getInstance().onPageEnd(pageName);
                }
            });
    }

    /**
     * Receives ad events on the main thread because of ThreadMode.MAIN, which is also the thread
     * the UnitySendMessage calls below run on. A null event is ignored. Only codes 0 and 3 produce
     * a message to Unity; every other code is logged and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adevent(AdEvent adInfo) {
        if (adInfo != null) {
            String adName = adInfo.getAdName();
            String adType = adInfo.getAdType();
            int adResult = adInfo.getAdResult();
            Logger2.debug("UniWbActivity", "广告回调 code:" + adInfo.getCode() + ",adName:" + adName);
            // Code 0 sends only the ad name to the AdClicked handler of the ADManager object. None
            // of the other AdEvent fields are included.
            if (adInfo.getCode() == 0) {
                AdClickedCall(adName);
            } else if (adInfo.getCode() == 3) {
                // Banner results stop here after the first log line, so Unity never receives a
                // VideoCallBack for a banner.
                if (adType.equals("banner")) {
                    return;
                }
                Logger2.debug("UniWbActivity", "广告回调 adResult:" + adResult);
                // An adResult of 0 counts as success, and any other value counts as failure. For
                // example, adResult 0 calls AdResultCall(true, ...), while adResult 2 calls
                // AdResultCall(false, ...).
                if (adResult == 0) {
                    AdResultCall(true, adInfo);
                } else {
                    AdResultCall(false,adInfo);
                }
            }
        }
    }

    /**
     * The first argument of UnitySendMessage names the target game object, the second names the
     * method, and the third is the single string argument. Every callback in this class uses that
     * shape.
     */
    public void AdClickedCall(String adName) {
        UnityPlayer.UnitySendMessage("ADManager", "AdClicked", adName);
    }

    /**
     * Packs six fields into one '#'-joined string. For example, name "reward", success true, value
     * 5, source "s", placement "p" and extra "e" become "reward#true#5#s#p#e". %b prints the
     * boolean as true or false, and %d requires getAdValue to be an integral type. Unity must
     * split on '#' in this same order, so a '#' inside any field shifts the positions that follow
     * it.
     */
    public void AdResultCall(boolean adResult, AdEvent adInfo) {
        String params = String.format("%s#%b#%d#%s#%s#%s", adInfo.getAdName(), adResult, adInfo.getAdValue(), adInfo.getAdSource(),
                adInfo.getAdPlacement(), adInfo.getAdExtra());
        Logger2.debug(" adlog UniWbActivity", "VideoCallBack params = " + params);
        UnityPlayer.UnitySendMessage("ADManager", "VideoCallBack", params);
    }

    /**
     * Sends an empty string as the argument. It is reached from GameEvent type 9, which carries no
     * data.
     */
    public void requestGetSceneNameCallUnity() {
        UnityPlayer.UnitySendMessage("CoreManager", "GetSceneNameCallBack", "");
    }

    /**
     * The boolean becomes the literal text "true" or "false" for the XyxManager handler.
     */
    public void requestPushInfoCallUnity(boolean isOpen) {

        UnityPlayer.UnitySendMessage("XyxManager", "GetPushInfoCallBack", isOpen ? "true" : "false");
    }

    /**
     * Field order here is msg#state#code, unlike the state#msg#json order of the other
     * *InfoCallUnity methods. For example, state 1, code 200 and msg "ok" are sent as "ok#1#200".
     */
    public void requestCashInfoCallUnity(int state, int code, String msg) {

        UnityPlayer.UnitySendMessage("CashManager", "GetCashInfoCallBack", msg + "#" + state + "#" + code);
    }

    /**
     * The methods from here to the event handler either forward a Unity request to the GameManager
     * singleton or return its value unchanged. The bridge adds no caching or validation of its
     * own.
     */
    public void requestXyxConfig(String json) {
        GameManager.getInstance().requestXyxConfig(json);
    }

    public String getXyxConfigString() {
        return GameManager.getInstance().getXyxConfigString();
    }

    public boolean isMoreGameBtn() {
        return GameManager.getInstance().isMoreGameBtn();
    }

    public boolean isSupportExit() {
        return GameManager.getInstance().isSupportExit();
    }

    public int getMusicVolume() {
        return GameManager.getInstance().getMusicVolume();
    }

    public int getMarketType() {
        return GameManager.getInstance().getMarketType();
    }

    public int getVideoLimitOpenNum() {
        return GameManager.getInstance().getVideoLimitOpenNum();
    }

    /**
     * Sends state#msg#json. For example, state 0, msg "ok" and json "{}" become "0#ok#{}". The
     * invite, pvp and HbGroup callbacks below use the same layout but target different game
     * objects.
     */
    public void requestNetCashInfoCallUnity(int state, String msg, String json) {

    UnityPlayer.UnitySendMessage("NetCashManager", "GetNetCashInfoCallBack", state + "#" + msg + "#" + json);
}

    /**
     * Here the code arrives as a String, so the message is code#msg#params, with all three parts
     * taken as given.
     */
    public void requestCDKeyCallUnity(String code, String msg, String params) {
        UnityPlayer.UnitySendMessage("CoreManager", "CDKeyCallBack", code + "#" + msg + "#" + params);
    }
    public void requestInviteInfoCallUnity(int state, String msg, String json) {
        UnityPlayer.UnitySendMessage("InviteManager", "GetInviteInfoCallBack", state + "#" + msg + "#" + json);
    }
    public void requestPvpInfoCallUnity(int state, String msg, String json) {
        UnityPlayer.UnitySendMessage("PvpManager", "GetPvpInfoCallBack", state + "#" + msg + "#" + json);
    }

    public void requestHbGroupInfoCallUnity(int state, String msg, String json) {
        UnityPlayer.UnitySendMessage("HbGroupManager", "GetHbGroupInfoCallBack", state + "#" + msg + "#" + json);
    }


    /**
     * Question and survey data go to the same CoreManager object as type#params, each under its
     * own method name. The String subscriber at the end of this class reuses both method names
     * with a "close#" prefix.
     */
    public void requestQuestionCallUnity(String type, String params) {
        UnityPlayer.UnitySendMessage("CoreManager", "GetQuestionDataCallBack", type + "#" + params);
    }
    public void requestSurveyCallUnity(String type, String params) {
        UnityPlayer.UnitySendMessage("CoreManager", "GetSurveyDataCallBack", type + "#" + params);
    }

    public int getQuestionResState() {
        return GameManager.getInstance().getQuestionResState();
    }
    public int getSurveyResState() {
        return GameManager.getInstance().getSurveyResState();
    }
    /**
     * Unity receives only "true" or "false". This method is reached through GameEvent type 0,
     * which login posts.
     */
    public void loginResultCallUnity(boolean success) {
        String params;
        if (success) {
            params = "true";
        } else {
            params = "false";
        }
        UnityPlayer.UnitySendMessage("SocialManager", "LoginCallBack", params);
    }

    /**
     * Appends the flag after the user info. For example, "{...}" with success false becomes
     * "{...}#false". A null userinfo is concatenated as the text "null".
     */
    public void getUserInfoResultCallUnity(boolean success, String userinfo) {
        String params;
        if (success) {
            params = userinfo + "#true";
        } else {
            params = userinfo + "#false";
        }
        Logger2.info("SocialManager", "用户信息回调 params: " + params);
        UnityPlayer.UnitySendMessage("SocialManager", "GetUserInfoCallBack", params);
    }

    /**
     * Only the integer result reaches Unity, as decimal text. For example, a result of 3 is sent
     * as "3".
     */
    public void requestGameParamCallUnity(String paramName, int result) {

        UnityPlayer.UnitySendMessage("CoreManager", "GetGameConfigCallBack", result + "");
    }

    /**
     * Sends params#msg to CoreManager. It is reached from GameEvent type 6.
     */
    public void requestIntegralDataCallUnity(String params, String msg) {

        UnityPlayer.UnitySendMessage("CoreManager", "GetIntegralDataCallBack", params + "#" + msg);
    }

    /**
     * Dispatches a GameEvent on the main thread by its type number to one of the callbacks above.
     * Each case casts data entries to fixed types and positions, so the poster must build data in
     * exactly that shape. For example, type 5 expects Integer, Integer, String. A wrong type
     * throws ClassCastException, and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(GameEvent message) {
        if (message != null) {
            Object[] data = message.getData();
            switch (message.getType()) {
                // Type 0 comes from login in this class, which posts new GameEvent(0, result), so
                // data[0] is the Boolean result.
                case 0:
                    loginResultCallUnity((Boolean) data[0]);
                    break;
                // Type 1 (from getUserInfo) and type 2 (from loginAndGetUserInfo) both end in the
                // same GetUserInfoCallBack message. Unity therefore cannot tell which request
                // produced it.
                case 1:
                    getUserInfoResultCallUnity((Boolean) (data[0]), (String) data[1]);
                    break;
                case 2:
                    getUserInfoResultCallUnity((Boolean) (data[0]), (String) data[1]);
                    break;
                case 3:
                    requestPushInfoCallUnity((Boolean) data[0]);
                    break;
                case 4:
                    requestGameParamCallUnity((String) data[0], (Integer) data[1]);
                    break;
                case 5:
                    requestCashInfoCallUnity((Integer) (data[0]), (Integer) (data[1]), (String) data[2]);
                    break;
                case 6:
                    requestIntegralDataCallUnity((String) (data[0]), (String) data[1]);
                    break;
                case 7:
                    requestNetCashInfoCallUnity((Integer) (data[0]), (String) (data[1]), (String) data[2]);
                    break;
                case 8:
                    requestInviteInfoCallUnity((Integer) (data[0]), (String) (data[1]), (String) data[2]);
                    break;
                case 9:
                    requestGetSceneNameCallUnity();
                    break;
                case 11://参数列表
                    PayResultCallUnity((String) data[0], (Integer) data[1], (String) data[2]); //0 是否成功标识(1 成功 2 失败 3 取消), 1 支付ID，2 错误原因
                    break;
                case 12:
                    requestHbGroupInfoCallUnity((Integer) (data[0]), (String) (data[1]), (String) data[2]);
                    break;
                case 13:
                    requestQuestionCallUnity((String) (data[0]), (String) data[1]);
                    break;
                case 14:
                    requestCDKeyCallUnity((String) (data[0]), (String) (data[1]), (String) data[2]);
                    break;
                case 15:
                    requestPvpInfoCallUnity((Integer) (data[0]), (String) (data[1]), (String) data[2]);
                    break;
                case 16:
                    requestSurveyCallUnity((String) (data[0]), (String) data[1]);
                    break;
                // Any type without a case, including 10 and numbers above 16, is silently ignored.
                default:
                    break;
            }
        }
    }

    /**
     * Holds payment ids that reported success, in arrival order, until Unity removes them with
     * ClearPayList. It is public and unsynchronised, and it is filled from the main-thread event
     * handler. The same id can appear more than once if it succeeds more than once.
     */
    public ArrayList<Integer> payList = new ArrayList<Integer>();

    /**
     * Maps payResult "1", "2" and "3" to success, fail and cancel. For example, payResult "1",
     * payId 7 and statusMsg "ok" add 7 to payList and send "7#Paysuccess#ok". Any other payResult
     * leaves params at its initial placeholder, and that placeholder is sent as is. A null
     * payResult throws a NullPointerException at the first equals call.
     */
    public void PayResultCallUnity(String payResult, int payId, String statusMsg) {
        String params = "defult";
        // Only the success branch records the id. Failed and cancelled payments reach Unity but
        // are not kept for GetPayList.
        if (payResult.equals("1")) {
            payList.add(payId);
            params = (payId + "#Paysuccess" + "#" + statusMsg);
        } else if (payResult.equals("2")) {
            params = (payId + "#Payfail" + "#" + statusMsg);
        } else if (payResult.equals("3")) {
            params = (payId + "#Paycancel" + "#" + statusMsg);
        }
        // A message is sent on every path, including an unrecognised payResult.
        UnityPlayer.UnitySendMessage("PayManager", "PayCheckCallBack", params);
    }


    /**
     * Copies payList into a new int array in the same order, unboxing each Integer. An empty list
     * gives a zero-length array, not null, and Unity can change the result without affecting
     * payList.
     */
    public int[] GetPayList() {
        int[] payReciveList = new int[payList.size()];

        for (int i = 0; i < payList.size(); i++) {
            payReciveList[i] = payList.get(i);
        }
        return payReciveList;
    }

    /**
     * Removes only the first entry equal to payId and then stops. If id 7 is stored twice, one
     * call leaves one 7 behind. An id that is not present leaves the list unchanged.
     */
    public void ClearPayList(int payId) {
        for (int i = 0; i < payList.size(); i++) {
            if (payList.get(i) == payId) {
                // Because i is an int, this calls the remove(int index) overload and deletes by
                // position, not by value. Returning right away also avoids skipping the element
                // that shifts into index i.
                payList.remove(i);
                return;
            }
        }
    }

    /**
     * Like every method here that wraps its call in a Runnable, this one leaves the GameManager
     * call to ThreadHelper.post. The method can therefore return before the toast is requested.
     */
    public void showToast(String text) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().showToast(text);
            }
        });
    }

    public void wordFilterUpdate() {
        GameManager.getInstance().wordFilterUpdate();
    }

    /**
     * Returns GameManager's filtered text unchanged. Any replacement rules live in GameManager,
     * and wordFilterUpdate above refreshes them there.
     */
    public String wordFilter(String text) {
        return GameManager.getInstance().wordFilter(text);
    }

    /**
     * The device and app identifier getters that follow each return GameManager's string directly,
     * with no formatting or caching in this class.
     */
    public String getAndroidId() {
        return GameManager.getInstance().getAndroidId();
    }

    public String getDefaultFeeInfo() {
        return GameManager.getInstance().getDefaultFeeInfo();
    }

    public int getDefaultPayType() {
        return GameManager.getInstance().getDefaultPayType();
    }

    public void setSceneName(String name) {
        GameManager.getInstance().setSceneName(name);
    }

    public void setGameName(String name) {
        GameManager.getInstance().setGameName(name);
    }

    public void setDomainType(int type) {
        GameManager.getInstance().setDomainType(type);
    }

    public void getWeChatInfo(int level) {
        GameManager.getInstance().getWeChatInfo(level);
    }

    public void xyxAdClickExposure(boolean isClick, String adId) {
        GameManager.getInstance().xyxAdClickExposure(isClick, adId);
    }

    public String getAppKey() {
        return GameManager.getInstance().getAppKey();
    }

    public String getAppName() {
         return GameManager.getInstance().getAppName();
    }

    public String getUuid() {
        return GameManager.getInstance().getUuid();
    }

    public String getImsi() {
        return GameManager.getInstance().getImsi();
    }

    public String getImei() {
        return GameManager.getInstance().getImei();
    }

    public String getBuyUserId() {
        return GameManager.getInstance().getBuyUserId();
    }

    public String getBuyChannel() {
        return GameManager.getInstance().getBuyChannel();
    }

    public String getLsn() {
        return GameManager.getInstance().getLsn();
    }

    public String getOaid() {
        return GameManager.getInstance().getOaid();
    }

    public String getPkgName() {
        return GameManager.getInstance().getPkgName();
    }

    public String getVerName() {
        return GameManager.getInstance().getVerName();
    }

    public void getVerForNet() {
        GameManager.getInstance().getVerForNet();
    }

    public String getAppid() {
        return GameManager.getInstance().getAppid();
    }

    public String getPrjid() {
        return GameManager.getInstance().getPrjid();
    }

    public String getChannel() {
        return GameManager.getInstance().getChannel();
    }

    public void getProdouctData() {
        GameManager.getInstance().getProdouctData();
    }
    public String getSignature() {
         return GameManager.getInstance().getSignature();
    }

    public void getUserSysInfo(String info) {
        GameManager.getInstance().getUserSysInfo(info);
    }

    /**
     * Returns the configuration value for paramName exactly as GameManager gives it, including
     * whatever GameManager returns for an unknown name.
     */
    public String getConfigValue(String paramName) {
        return GameManager.getInstance().getConfigValue(paramName);
    }

    public String nativeGetConfigString() {
        return GameManager.getInstance().nativeGetConfigString();
    }

    public String getRedPacketSwitch() {
        return GameManager.getInstance().getRedPacketSwitch();
    }

    public boolean getAuditSwitch() {
        return GameManager.getInstance().getAuditSwitch();
    }

    public String getCustomSwitch(String paramName) {
        return GameManager.getInstance().getCustomSwitch(paramName);
    }

    public void exposure(String userId, String type) {
        GameManager.getInstance().exposure(userId, type);
    }



    /**
     * The invite, pvp and netCash groups below are fire-and-forget requests. Their results come
     * back as GameEvent types 8, 15 and 7 respectively, which the event handler turns into Unity
     * messages.
     */
    public void inviteShare() {
        GameManager.getInstance().inviteShare();
    }

    public void inviteVisit() {
        GameManager.getInstance().inviteVisit();
    }

    public void inviteLogin() {
        GameManager.getInstance().inviteLogin();
    }

    public void inviteBindWX(String headUrl, String nickName, String openId, String unionId) {
        GameManager.getInstance().inviteBindWX(headUrl, nickName, openId, unionId);
    }

    public void invitePassReport(int level) {
        GameManager.getInstance().invitePassReport(level);
    }

    public void inviteADReport(int level) {
        GameManager.getInstance().inviteADReport(level);
    }

    public void inviteWithDraw(int index, float value) {
        GameManager.getInstance().inviteWithDraw(index, value);
    }

    public void inviteGetRankInfo() {
        GameManager.getInstance().inviteGetRankInfo();
    }


    public void getHbGroupMsg(int type, String url) {
        GameManager.getInstance().getHbGroupMsg(type, url);
    }


    public void pvpTicketReport(int ticket, int type) {
        GameManager.getInstance().pvpTicketReport(ticket, type);
    }

    public void pvpWithDraw(String withdrawId) {
        GameManager.getInstance().pvpWithDraw(withdrawId);
    }
    public void pvpGameStart(String gameInfo) {
        GameManager.getInstance().pvpGameStart(gameInfo);
    }

    public void pvpAdReport(int adCount) {
        GameManager.getInstance().pvpAdReport(adCount);
    }

    public void pvpLogin(String headUrl,String nickName,String openId) {
        GameManager.getInstance().pvpLogin(headUrl,nickName,openId);
    }

    public void pvpReceiveAward(String awardId) {
        GameManager.getInstance().pvpReceiveAward(awardId);
    }
    public void pvpBindWX(String headUrl,String nickName,String openId) {
        GameManager.getInstance().pvpBindWX(headUrl,nickName,openId);
    }
    public void pvpWithDrawList(int page,int size) {
        GameManager.getInstance().pvpWithDrawList(page,size);
    }

    public void netCashGetUserInfo(String accountId,String token) {
        GameManager.getInstance().netCashGetUserInfo(accountId,token);
    }
    public void netCashBindWX(String headUrl,String nickName,String openId,String unionId) {
        GameManager.getInstance().netCashBindWX(headUrl,nickName,openId,unionId);
    }
    public void netCashGetWithDrawConfig() {
        GameManager.getInstance().netCashGetWithDrawConfig();
    }
    public void netCashLimitWithdraw(int index,float amount) {
        GameManager.getInstance().netCashLimitWithdraw(index,amount);
    }
    public void netCashLogin() {
        GameManager.getInstance().netCashLogin();
    }
    public void netCashGetPigglyInfo() {
        GameManager.getInstance().netCashGetPigglyInfo();
    }
    public void netCashWithdraw(int index,float amount) {
        GameManager.getInstance().netCashWithdraw(index,amount);
    }
    public void netCashGetPiggly() {
        GameManager.getInstance().netCashGetPiggly();
    }
    public void netCashWXLogin(String headUrl,String nickName,String openId,String unionId) {
        GameManager.getInstance().netCashWXLogin(headUrl,nickName,openId,unionId);
    }
    public void netCashQuickAward(int type,String award,int amount) {
        GameManager.getInstance().netCashQuickAward(type,award,amount);
    }

    public void netCashEnterWallet() {
        GameManager.getInstance().netCashEnterWallet();
    }
    public void netCashGetRecordRequire(String type) {
        GameManager.getInstance().netCashGetRecordRequire(type);
    }

    public void netCashGetRequireWithDraw(String type,String amount,int index) {
        GameManager.getInstance().netCashGetRequireWithDraw(type,amount,index);
    }

    public void getCashConfig() {
        GameManager.getInstance().getCashConfig();
    }

    /**
     * These reporting calls pass Unity's values through without checking them. The overloads are
     * chosen by argument types, so the Unity side must send the matching parameter list.
     */
    public void TJPay(double money, double value, int type) {
        GameManager.getInstance().TJPay(money, value, type);
    }

    public void TJPayAndBuy(double money, String item, int count, double price, int source) {
        GameManager.getInstance().TJPayAndBuy(money, item, count, price, source);
    }

    public void TJCustomEvent(String eventId) {
        GameManager.getInstance().TJCustomEvent(eventId);
    }
    public void TJCustomEvent(String eventId, String value) {
        GameManager.getInstance().TJCustomEvent(eventId, value);
    }

    public void TJCustomEvent(String eventId, HashMap<String, String> params) {
        GameManager.getInstance().TJCustomEvent(eventId, params);
    }

    public void TJEventValue(String eventId, HashMap<String, String> params, int value) {
        GameManager.getInstance().TJEventValue(eventId, params, value);
    }

    public void reportIntegral(String integral) {
        GameManager.getInstance().reportIntegral(integral);
    }

    public void initGameConfig(int type) {
        GameManager.getInstance().initGameConfig(type);
    }

    public void reportBalance(int balance, int type) {
        GameManager.getInstance().reportBalance(balance, type);
    }

    /**
     * The orderPay overloads all go through ThreadHelper.post and differ only in the extra
     * arguments they forward. The payment outcome returns later as GameEvent type 11, which goes
     * to PayResultCallUnity.
     */
    public void orderPay(int payId) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(payId);
            }
        });
    }

    /**
     * A synchronous query: Unity gets GameManager's answer directly, with no EventBus round trip.
     */
    public boolean isPayReady() {
        return GameManager.getInstance().isPayReady();
    }

    public void openMoreGame() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMoreGame();
            }
        });
    }

    public void openQuestionH5(String url) {
        GameManager.getInstance().openQuestionH5(url);
    }

    public void openSurveyH5(String url) {
        GameManager.getInstance().openSurveyH5(url);
    }

    public void openIntegralActivity() {
        GameManager.getInstance().openIntegralActivity();
    }

    public void downloadApp(String url) {
        GameManager.getInstance().downloadApp(url);
    }

    public void openAppraise() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openAppraise();
            }
        });
    }

    public void applicationExit() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().applicationExit();
            }
        });
    }

    public void closeAd(String position) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().closeAd(position);
            }
        });
    }

    /**
     * The ad queries run inline, while the ad open and close calls below are posted through
     * ThreadHelper.
     */
    public boolean isAdTypeExist(String adType) {
        return GameManager.getInstance().isAdTypeExist(adType);
    }

    public boolean isAdReady(String position) {
        return GameManager.getInstance().isAdReady(position);
    }

    public int getIsHarmonyOs() {
        return GameManager.getInstance().getIsHarmonyOs();
    }

    public void openActivityWeb(String url, String title) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openActivityWeb(url, title);
            }
        });
    }

    public void openDialogWeb(String url, String title) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openDialogWeb(url, title);
            }
        });
    }

    public void openActivityNotice() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openActivityNotice();
            }
        });
    }

    public void openActivityPage() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openActivityPage();
            }
        });
    }

    public void openInnerUrl(String url) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openInnerUrl(url);
            }
        });
    }

    public void openMarket(String packageName) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMarket(packageName);
            }
        });
    }

    public void openMarketPlus(String packageName, String extra) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMarketPlus(packageName, extra);
            }
        });
    }

    public void openUserAgreement() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUserAgreement();
            }
        });
    }

    public void openUserAgreementByWeb() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUserAgreementByWeb();
            }
        });
    }

    public void openUserAgreementNoCompany() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUserAgreementNoCompany();
            }
        });
    }

    public void share(HashMap<String, String> params) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().share(params);
            }
        });
    }

    public void shockPhone() {
        GameManager.getInstance().shockPhone();
    }

    public void startLevel(String level) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().startLevel(level);
            }
        });
    }

    public void finishLevel(String level, String desc) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().finishLevel(level, desc);
            }
        });
    }

    public void failLevel(String level, String desc) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().failLevel(level, desc);
            }
        });
    }

    public void updateADCfg() {
        GameManager.getInstance().updateADCfg();
    }


    public int getCurBatteryLev() {
        return GameManager.getInstance().getCurBatteryLev();
    }

    public void shockPhoneTime(long milliseconds) {
        GameManager.getInstance().shockPhoneTime(milliseconds);
    }

    public String getWifiSSID() {
        return GameManager.getInstance().getWifiSSID();
    }


    public void closeAccount() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().closeAccount();
            }
        });
    }
    public void getChatList() {
        GameManager.getInstance().getChatList();
    }
    public void sumbitRankData(String rankId, int score, int level, int time, int extra) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().sumbitRankData(rankId, score, level, time, extra);
            }
        });
    }


    public void openFeedback() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openFeedback();
            }
        });
    }

    public void openUrl(String url) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openUrl(url);
            }
        });
    }

    public void openPrivacyPolicy() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openPrivacyPolicy();
            }
        });
    }

    public void openMiniProgram(String business, String url) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openMiniProgram(business, url);
            }
        });
    }

    public void openRank() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openRank();
            }
        });
    }

    public void openExitGame() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openExitGame();
            }
        });
    }

    public int getGiftCtrlFlagUse(int index) {
        return GameManager.getInstance().getGiftCtrlFlagUse(index);
    }

    public void updateOrderState(String paymentnum) {
        GameManager.getInstance().updateOrderState(paymentnum);
    }

    public void getLostOrderData() {
        GameManager.getInstance().getLostOrderData();
    }

    public void getOrderData(String paymentnum) {
        GameManager.getInstance().getOrderData(paymentnum);
    }

    /**
     * Answers for a given position and level by asking GameManager directly. No level-based logic
     * is applied in this class.
     */
    public boolean isAdBeOpenInLevel(String position, int level) {
        return GameManager.getInstance().isAdBeOpenInLevel(position, level);
    }

    public void orderPay(int payId, int payType) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(payId, payType);
            }
        });
    }

    public int getButtonType(int index) {
        return GameManager.getInstance().getButtonType(index);
    }

    /**
     * All five arguments are captured by the Runnable and forwarded unchanged, extras map
     * included. A map changed before the posted call runs is seen in its changed state.
     */
    public void notifyNotification(int id, String content, long time, int type, HashMap<String, String> extras) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().notifyNotification(id, content, time, type, extras);
            }
        });
    }

    public void getIntegralData() {
        GameManager.getInstance().getIntegralData();
    }


    public boolean isBillingPointExist(String payId) {
        return GameManager.getInstance().isBillingPointExist(payId);
    }

    public void openAd(String position) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openAd(position);
            }
        });
    }

    /**
     * The rectangle overloads pass the position and size numbers through unchanged, and the YsAd
     * variants do the same with an optional scale. Any unit conversion must happen on the Unity
     * side or in GameManager.
     */
    public void openAd(String position, int left, int top, int width, int height) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openAd(position, left, top, width, height);
            }
        });
    }

    public void openYsAd(String position, int left, int top, int width, int height) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openYsAd(position, left, top, width, height);
            }
        });
    }

    public void openYsAd(String position, int left, int top, int width, int height, int scale) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().openYsAd(position, left, top, width, height, scale);
            }
        });
    }

    public String getAdPositionParam(String position, String key) {
        return GameManager.getInstance().getAdPositionParam(position, key);
    }

    public void getInviteDrawList(int page, int size) {
        GameManager.getInstance().getInviteDrawList(page, size);
    }

    public void getInviteDevoteList(int page, int size) {
        GameManager.getInstance().getInviteDevoteList(page, size);
    }

    public int getNetState() {
        return GameManager.getInstance().getNetState();
    }

    public int getChargeStatus() {
        return GameManager.getInstance().getChargeStatus();
    }

    /**
     * Turns GameManager's callback into an EventBus post of GameEvent type 2 carrying result and
     * value. The Unity message is then sent from the main-thread subscriber, not from the thread
     * the callback runs on.
     */
    public void loginAndGetUserInfo(int channel) {
        GameManager.getInstance().loginAndGetUserInfo(channel,new GameManager.UserResultCallback() {
            @Override
            public void onResult(boolean result, String value) {
                EventBus.getDefault().post(new GameEvent(2, result, value));
            }
        });
    }


    public boolean CDKeyIsSupport() {
        return GameManager.getInstance().CDKeyIsSupport();
    }

    public boolean redeemEnable() {
        return GameManager.getInstance().redeemEnable();
    }

    public void useCDKey(String key) {
        GameManager.getInstance().useCDKey(key);
    }

    public void getInviteInfo() {
        GameManager.getInstance().getInviteInfo();
    }


    /**
     * The callback posts GameEvent type 0 with only the result. The value string is not passed on,
     * so Unity learns only success or failure of the login.
     */
    public void login(int type) {
        GameManager.getInstance().login(type, new GameManager.UserResultCallback() {
            @Override
            public void onResult(boolean result, String value) {
                EventBus.getDefault().post(new GameEvent(0, result));
            }
        });
    }
    public void getSurveyWinConfig() {
        GameManager.getInstance().getSurveyWinConfig();
    }
    public void getSurveyVerForNet() {
        GameManager.getInstance().getSurveyVerForNet();
    }
    public void getQuestionWinConfig() {
        GameManager.getInstance().getQuestionWinConfig();
    }
    public void openNewIntegralActivity(String type) {
       GameManager.getInstance().openNewIntegralActivity(type);
    }


    /**
     * Posts GameEvent type 1 carrying both the result and the user info string, which the event
     * handler sends as GetUserInfoCallBack.
     */
    public void getUserInfo(int type) {
        GameManager.getInstance().getUserInfo(type,new GameManager.UserResultCallback() {
            @Override
            public void onResult(boolean result, String value) {
                EventBus.getDefault().post(new GameEvent(1, result, value));
            }
        });
    }


    public void orderPay(int payId, int payType, int count, String levelorders) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(payId, payType, count, levelorders);
            }
        });
    }

    public void orderPay(int payId, String userData) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(payId, userData);
            }
        });
    }

    public void orderPay(int payId, int payType, String levelorders) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPay(payId, payType, levelorders);
            }
        });
    }

    public void orderPayWithType(int payId, int payType, int count, String levelorders) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                GameManager.getInstance().orderPayWithType(payId, payType, count, levelorders);
            }
        });
    }

    /**
     * Caches the singleton in the gameManager field, which onPause, onResume, onKeyDown and
     * onKeyUp read. It must therefore run before any of those callbacks; onCreate handles this.
     */
    void initGameManager() {
        gameManager = GameManager.getInstance();
        gameManager.init(this);
        // The observer is added to the Lifecycle returned by getLifecycle, which is GameHelper's.
        // GameManager therefore follows whatever states that lifecycle reports.
        getLifecycle().addObserver(gameManager);
    }

    /**
     * Order matters here. The EventBus subscription and GameManager setup happen right after
     * super.onCreate, and GameHelper's onCreate runs last with the saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers every @Subscribe method in this class: the ad, game-event and string handlers.
        // Events posted before this line are not delivered to this activity.
        EventBus.getDefault().register(this);
        initGameManager();
        gameHelper.onCreate(savedInstanceState, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus keeps a reference to the
        // destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        gameHelper.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        gameHelper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameHelper.onStop();
    }

    /**
     * Pause marks GameManager inactive with a second argument of 0 before GameHelper handles the
     * pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        gameManager.setActiveState(false, 0);
        gameHelper.onPause(this);
    }

    /**
     * Resume takes the active flag from isActiveOnResume rather than always true, and passes 600
     * as the second argument.
     */
    @Override
    protected void onResume() {
        super.onResume();
        gameManager.setActiveState(gameManager.isActiveOnResume(),600);
        gameHelper.onResume(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        gameHelper.onNewIntent(this, intent);
    }

    /**
     * super is never called, so the activity's default back handling does not run here. All
     * back-key behaviour is left to GameHelper.
     */
    @Override
    public void onBackPressed() {
        gameHelper.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gameHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        gameHelper.onWindowFocusChanged(hasFocus);
    }

    /**
     * Set only in initGameManager. It stays null until onCreate has run.
     */
    GameManager gameManager;

    /**
     * When key events are disabled, this returns false without calling super, so the superclass
     * never sees the key. onKeyUp applies the same gate.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!gameManager.isKeyEventEnabled()) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!gameManager.isKeyEventEnabled()) {
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Overrides the LifecycleOwner source with GameHelper's Lifecycle. Observers added through
     * getLifecycle, including GameManager, follow that object.
     */
    @Override
    public Lifecycle getLifecycle() {
        return gameHelper.getLifecycle();
    }


/************************以下为EventBus***********************/


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String message) {
        // Matches by contains, not by prefix, and takes the text after the first '#'.
        // "outOrderId#A12" yields "A12", but "x#outOrderId#A12" would yield "outOrderId". The
        // branches are tested in order, so a message matching several patterns is handled only by
        // the first.
        if (!TextUtils.isEmpty(message) && message.contains("outOrderId#")) {
            String[] orderId = message.split("#");
            // A message containing the marker but nothing after its '#', such as "outOrderId#",
            // splits into a single element. Reading index 1 then throws
            // ArrayIndexOutOfBoundsException.
            UnityPlayer.UnitySendMessage("CoreManager", "IntegralOutOrderIdCallBack", orderId[1]);
        } else if (!TextUtils.isEmpty(message) && message.contains("Question#")) {
            String[] type = message.split("#");
            // Reuses GetQuestionDataCallBack with type "close". For example, "Question#done" is
            // sent as "close#done". The Survey branch below does the same with
            // GetSurveyDataCallBack.
            UnityPlayer.UnitySendMessage("CoreManager", "GetQuestionDataCallBack", "close#" + type[1]);
        } else if (!TextUtils.isEmpty(message) && message.contains("Survey#")) {
            String[] type = message.split("#");
            UnityPlayer.UnitySendMessage("CoreManager", "GetSurveyDataCallBack", "close#" + type[1]);
        }
    }
}
