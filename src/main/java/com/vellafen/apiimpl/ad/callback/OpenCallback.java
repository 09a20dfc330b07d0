/*
 * Tracks the showing of one ad, named by the constructor's string, and turns AdRouter interaction
 * callbacks into statuses: SHOW_SUCCESS, CLICK, REWARD, CLOSE, SHOW_FAILED and ERROR. Callers can
 * also post CLOSE or ERROR with their own description through setClose and setError. Errors become
 * SHOW_FAILED only while isShown() is false, and a timeout posts ERROR rather than a show failure.
 * The tag built from the name labels every log line.
 */
package com.vellafen.apiimpl.ad.callback;

import com.vellafen.api.log.LogHelper;
import com.vellafen.apiimpl.ad.view.AdStatus;
import com.brilavan.ad.common.AdError;
import com.brilavan.ad.common.AdRouter;
import com.brilavan.ad.common.AdItem;

/**
 * 打开回调
 */
public class OpenCallback extends AdCallback implements AdRouter.AdInteractionListener {

    private final String name;
    private final String tag;

    public OpenCallback(String name) {
        super();
        this.name = name;
        tag = "OpenCallback[" + this.name + "]";
    }

    public final void setClose(String desc) {
        LogHelper.d(LogHelper.INSTANCE, tag, "setClose: [" + getElapsedTime() + "ms]", null, 4, null);
        postStatus(AdStatus.CLOSE, desc);
    }

    /**
     * Default-argument form of setClose: bit 1 of i replaces str with "手动关闭", and any non-null obj
     * is rejected with UnsupportedOperationException before anything is posted.
     */
    public static void setCloseDefault(OpenCallback openCallback, String str, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setClose");
        }
        openCallback.setClose((i & 1) != 0 ? "手动关闭" : str);
    }

    public final void setError(String desc) {
        LogHelper.d(LogHelper.INSTANCE, tag, "setError: [" + getElapsedTime() + "ms]", null, 4, null);
        postStatus(AdStatus.ERROR, desc);
    }

    @Override
    public void onClick(AdItem adItem) {
        LogHelper.d(LogHelper.INSTANCE, tag, "onClicked: [" + getElapsedTime() + "ms]", null, 4, null);
        AdCallback.postStatusDefault(this, AdStatus.CLICK, null, 2, null);
    }

    /**
     * 打开错误
     */
    @Override
    public void onFail(AdError adError) {
        LogHelper.d(LogHelper.INSTANCE, tag, "onError: [" + getElapsedTime() + "ms], adError:" + (adError == null ? null : adError.getDesc()), null, 4, null);
        // Once isShown() is true, a later error is only logged, so a shown ad is not also reported
        // as failed.
        if (!isShown()) {
            AdCallback.postStatusDefault(this, AdStatus.SHOW_FAILED, null, 2, null);
        }
    }

    @Override
    public void onClose(AdItem adItem) {
        LogHelper.d(LogHelper.INSTANCE, tag, "onClose: [" + getElapsedTime() + "ms]", null, 4, null);
        AdCallback.postStatusDefault(this, AdStatus.CLOSE, null, 2, null);
    }

    @Override
    public void onPlayError(AdItem adItem, AdError adError) {
        LogHelper.d(LogHelper.INSTANCE, tag, "onOpenError: [" + getElapsedTime() + "ms], adError:" + (adError == null ? null : adError.getDesc()), null, 4, null);
        // Same guard as onFail, applied to playback errors.
        if (!isShown()) {
            AdCallback.postStatusDefault(this, AdStatus.SHOW_FAILED, null, 2, null);
        }
    }

    @Override
    public void onComplete(AdItem adItem) {
        // Completion is only logged; no status is posted for it.
        LogHelper.d(LogHelper.INSTANCE, tag, "onComplete: [" + getElapsedTime() + "ms]", null, 4, null);
    }

    @Override
    public void onReward(AdItem adItem) {
        LogHelper.d(LogHelper.INSTANCE, tag, "onReward: [" + getElapsedTime() + "ms]", null, 4, null);
        AdCallback.postStatusDefault(this, AdStatus.REWARD, null, 2, null);
    }

    @Override
    public void onShow(AdItem adItem) {
        LogHelper.d(LogHelper.INSTANCE, tag, "onShow: [" + getElapsedTime() + "ms]", null, 4, null);
        AdCallback.postStatusDefault(this, AdStatus.SHOW_SUCCESS, null, 2, null);
    }

    /**
     * 打开超时
     */
    @Override
    public void onTimeout() {
        LogHelper.d(LogHelper.INSTANCE, tag, "timeout: [" + getElapsedTime() + "ms]", null, 4, null);
        // A timeout is reported as ERROR with its own description instead of SHOW_FAILED.
        postStatus(AdStatus.ERROR, "打开超时");
    }
}
