/*
 * Abstract base for one payment channel. Subclasses supply the fee file name, type, attributes,
 * init and pay. They report back through onInitFinish and onPayFinish, which forward to the
 * PayManager2 singleton. initFeeInfo builds the channel's FeeInfo; haveFeeItem and
 * getFeeInfoString read it. The activity lifecycle hooks are empty defaults for subclasses to
 * override.
 */
package com.brilavan.pay.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brilavan.core.common.toast.ToastUtils;
import com.brilavan.core.common.utils.ThreadHelper;
import com.brilavan.core.kinetic.model.CoreManager;

public abstract class PayChannel {
    protected FeeInfo mFeeInfo = null;
    protected boolean mIsInited = false;
    /**
     * Set only by onInitFinish, together with mIsInited; nothing in this class clears either flag.
     */
    private boolean initFinished = false;
    /**
     * When set, each finished order is recorded here before the manager is told about it.
     */
    protected PayRecord mPayAgentRecord = null;

    public abstract int getPayAttribute();

    public FeeInfo getFeeInfo() {
        return mFeeInfo;
    }

    public abstract String getFeeInfoFileName();

    public abstract int getPayType();

    public abstract boolean init(Context paramContext);

    protected boolean initFeeInfo(Context context) {
        return initFeeInfo(context, getFeeInfoFileName());
    }

    /**
     * Returns false only for a null context. Parse failures are logged inside FeeInfo and still
     * return true, possibly with zero items. Each call replaces the previous FeeInfo.
     */
    protected boolean initFeeInfo(Context context, String feeInfoFileName) {
        if (context == null)
            return false;
        this.mFeeInfo = new FeeInfo();
        this.mFeeInfo.parseFeeInfo(context, feeInfoFileName);
        this.mFeeInfo.getFeeItemCount();
        return true;
    }

    public boolean isInitFinished() {
        return this.initFinished;
    }

    public boolean isInited() {
        return this.mIsInited;
    }

    public boolean isSupportLogin() {
        return false;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy(Activity activity) {
    }

    /**
     * The flags are set before the manager is notified, so onChannelReady already sees isInited()
     * return true.
     */
    public void onInitFinish() {
        this.mIsInited = true;
        this.initFinished = true;
        PayManager2.getInstance3().onChannelReady(this);
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause(Activity activity) {
    }

    /**
     * Recording first keeps spending totals current before the manager handles the result.
     */
    public void onPayFinish(PayOrder order) {
        if (this.mPayAgentRecord != null)
            this.mPayAgentRecord.recordPayment(order);
        PayManager2.getInstance3().onPayFinish(order);
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public abstract void pay(Activity paramActivity, PayOrder paramPayOrder);

    public void reportUserGameInfo(String rolename, String vipLevel, int levels, String extraData, String serverId, String serverName, int reportType, int gameMoney, String channelId) {
    }

    /**
     * Posts the toast to the UI thread, so it can be called from any thread.
     */
    public void showText(final String text) {
        ThreadHelper.runOnUiThread(new Runnable() {
            public void run() {
                ToastUtils.showToast(CoreManager.getInstance().getContext(), text);
            }
        });
    }

    /**
     * True when at least one item has this id, whatever its price.
     */
    public boolean haveFeeItem(int feeID) {
        return (this.mFeeInfo.getFeeItemsById(feeID) != null);
    }

    /**
     * Returns false until initFeeInfo has created mFeeInfo.
     */
    public boolean haveFeeItem(int feeID, int price) {
        if (this.mFeeInfo == null)
            return false;
        return (this.mFeeInfo.findFeeItemByIdAndPrice(feeID, price) != null);
    }

    public String getMarketPackage() {
        return "";
    }

    public String getFeeInfoString() {
        // Raw XML of the fee file, or null when no fee file could be read.
        return this.mFeeInfo.getXmlContent();
    }
}
