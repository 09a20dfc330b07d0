/*
 * Loads feed items from the Baidu native content SDK and hands each request's result to an RxJava
 * Observable. One NativeCPUManager, built lazily on first use, reports every outcome to a shared
 * listener. loadAds queues a new AdObservable before calling loadAd, and each error or loaded
 * callback polls the oldest queued request. Results are therefore matched to requests by order,
 * not by request id, and a callback with nothing queued is only logged. Each AdObservable keeps an
 * early result until a subscriber arrives, then emits it with onNext and onComplete, or with
 * onError.
 */
package com.tz.gg.zz.nfs.baidu;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.mobads.MobadsPermissionSettings;
import com.baidu.mobads.nativecpu.CPUAdRequest;
import com.baidu.mobads.nativecpu.CpuLpFontSize;
import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.baidu.mobads.nativecpu.NativeCPUManager;
import com.dn.vi.app.cm.xlog.LogManager;

import java.util.LinkedList;
import java.util.List;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class BaiduCpuAdLoader {

    private final Context context;
    private final String appId;

    /**
     * nextRequestId increments before returning, so the first id handed to loadAd is 2, then 3,
     * and so on.
     */
    private int requestCounter = 1;
    // Requests waiting for a listener callback; each callback answers the oldest one.
    private final LinkedList<AdObservable> pendingRequests = new LinkedList<>();

    public BaiduCpuAdLoader(@NonNull Context context, @NonNull String appId) {
        this.context = context;
        this.appId = appId;

        getLogger().debug("sdk new loader. (" + appId + ")");
    }

    /**
     * One listener serves every request; only onAdError and onAdLoaded settle a request, each by
     * polling the oldest queued one, while the other callbacks only log.
     */
    private final NativeCPUManager.CPUAdListener listener = new NativeCPUManager.CPUAdListener() {

        @Override
        public void onAdClick() { getLogger().info("feed click"); }

        @Override
        public void onAdError(String message, int errorCode) {
            // The SDK message, the error code and the app id all go into the exception that the
            // subscriber receives.
            String errMessage = "ad error. " + message + ", " + errorCode + ", " + appId;
            getLogger().error(errMessage);
            AdObservable ao = pollPendingRequest();
            if (ao == null) { return; }
            ao.onFailure(new AdLoadException(errMessage));
        }

        @Override
        public void onAdImpression() { getLogger().info("ad impress"); }

        @Override
        public void onAdLoaded(List<IBasicCPUData> list) {
            getLogger().info("ad loaded. count: " + (list == null ? null : list.size()));
            // A null or empty list still settles the oldest request with an empty list, so its
            // subscriber gets onNext and onComplete rather than waiting.
            if (list == null || list.isEmpty()) {
                AdObservable ao = pollPendingRequest();
                if (ao == null) { return; }
                ao.onSuccess(CollectionsKt.emptyList());
                return;
            }
            AdObservable ao = pollPendingRequest();
            if (ao == null) { return; }
            ao.onSuccess(list);
        }

        @Override
        public void onAdStatusChanged(String status) { getLogger().debug("ad status changed. " + status); }

        @Override
        public void onContentClick() { getLogger().info("content clicked"); }

        @Override
        public void onContentImpression() { getLogger().info("content impress"); }

        @Override
        public void onVideoDownloadFailed() { getLogger().error("video download failed"); }

        @Override
        public void onVideoDownloadSuccess() {}

    };

    /**
     * Created on the first getManager call. By then the constructor body has set context and
     * appId, and field initializers like this one run before that body.
     */
    private final Lazy<NativeCPUManager> cpuManager = LazyKt.lazy(new Function0<NativeCPUManager>() {
        @Override
        public NativeCPUManager invoke() {
            NativeCPUManager cpuManager = new NativeCPUManager(context, appId, listener);
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionAppList(true);
            cpuManager.setLpFontSize(CpuLpFontSize.EXTRA_LARGE);
            return cpuManager;
        }
    });

    public NativeCPUManager getManager() {
        return cpuManager.getValue();
    }

    public LogManager.TaggedLogger getLogger() {
        return LogManager.getLogger("ad:baidu");
    }

    /**
     * Each call replaces the manager's request parameters and sets a 10000 ms (10 s) timeout
     * before loading. The observable is queued before loadAd, so a callback at once finds it.
     */
    public Observable<List<IBasicCPUData>> loadAds(int size) {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        getManager().setRequestParameter(builder.build());
        getManager().setRequestTimeoutMillis(10000);

        AdObservable ao = new AdObservable();
        // The id goes to loadAd, but the callbacks carry no id, so matching depends only on queue
        // order.
        int requestId = nextRequestId();
        synchronized (pendingRequests) {
            pendingRequests.add(ao);
        }
        getManager().loadAd(requestId, size, true);

        getLogger().info("request a baidu ad list. #" + ao.hashCode());
        // The double cast only changes the static type; generics are erased, so the queued
        // AdObservable itself is returned.
        return (Observable<List<IBasicCPUData>>) (Observable) ao;
    }

    /**
     * Maps 1 to LARGE, 2 to EXTRA_LARGE and 3 to XX_LARGE; any other value, such as 0, falls back
     * to EXTRA_LARGE. Calling getManager builds the manager if it does not exist yet.
     */
    public void setFontSize(int fontSize) {
        CpuLpFontSize size = CpuLpFontSize.EXTRA_LARGE;
        switch (fontSize) {
            case 1:
                size = CpuLpFontSize.LARGE;
                break;
            case 2:
                size = CpuLpFontSize.EXTRA_LARGE;
                break;
            case 3:
                size = CpuLpFontSize.XX_LARGE;
                break;
        }
        getManager().setLpFontSize(size);
    }

    private int nextRequestId() {
        requestCounter += 1;
        return requestCounter;
    }

    /**
     * Removes the head under the queue lock. poll yields null on an empty queue, which is logged
     * and makes the listener drop the callback.
     */
    private AdObservable pollPendingRequest() {
        AdObservable ao = null;
        synchronized (pendingRequests) {
            try {
                ao = pendingRequests.poll();
            } catch (Exception e) {
                // ignore
            }
        }
        if (ao == null) {
            getLogger().warn("request queue is empty");
        }
        return ao;
    }

    /**
     * A result is delivered while a subscriber holds an undisposed emitter. A result that arrives
     * before subscription is kept for the subscriber; a later subscribe replaces the earlier emitter.
     */
    private static final class AdObservable extends Observable<List<? extends IBasicCPUData>> {

        /**
         * Set on each subscribe, so a second subscriber replaces the first and only the latest
         * observer receives results.
         */
        private AdEmitter emitter;
        // A result that arrives before the subscriber waits here for it.
        private List<? extends IBasicCPUData> result;
        /**
         * An early error, kept the same way as result; subscribeActual replays it only when no
         * result is stored.
         */
        private Throwable failure;

        /**
         * The emitter is stored after onSubscribe, so a stored result or failure replays through
         * onSuccess or onFailure to this observer unless it has already disposed. Neither field is
         * ever cleared, so every later subscribe replays it again.
         */
        @Override
        protected void subscribeActual(Observer<? super List<? extends IBasicCPUData>> observer) {
            AdEmitter ae = new AdEmitter(observer);
            observer.onSubscribe(ae);
            this.emitter = ae;
            ae.run();
            if (result != null) {
                onSuccess(result);
            } else if (failure != null) {
                onFailure(failure);
            }
        }

        /**
         * Stores the list when there is no emitter or it was disposed; otherwise sends onNext
         * followed by onComplete to the current observer.
         */
        public void onSuccess(@NonNull List<? extends IBasicCPUData> list) {
            if (!hasActiveEmitter()) { result = list; return; }
            if (emitter == null) { return; }
            Observer<? super List<? extends IBasicCPUData>> observer = emitter.getObserver();
            if (observer == null) { return; }
            observer.onNext(list);
            observer.onComplete();
        }

        /**
         * Same routing as onSuccess, ending with onError instead.
         */
        public void onFailure(@NonNull Throwable t) {
            if (!hasActiveEmitter()) { failure = t; return; }
            if (emitter == null) { return; }
            Observer<? super List<? extends IBasicCPUData>> observer = emitter.getObserver();
            if (observer == null) { return; }
            observer.onError(t);
        }

        private boolean hasActiveEmitter() {
            return emitter != null && !emitter.isDisposed();
        }

        /**
         * This is the disposable handed to the observer. MainThreadDisposable runs onDispose on
         * the main thread, and its isDisposed flag is what hasActiveEmitter checks.
         */
        private final class AdEmitter extends MainThreadDisposable implements Runnable {

            private final Observer<? super List<? extends IBasicCPUData>> observer;

            public AdEmitter(Observer<? super List<? extends IBasicCPUData>> observer) {
                this.observer = observer;
            }

            public Observer<? super List<? extends IBasicCPUData>> getObserver() {
                return observer;
            }

            @Override
            protected void onDispose() {

            }

            @Override
            public void run() {

            }

        }
    }
}
