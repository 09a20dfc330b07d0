/*
 * Drives one ad placement from load to display, in step with an Android lifecycle. canHandle
 * stores the host container and registers this object as a lifecycle observer; lifecycle callbacks
 * then start loading on create and try rendering on resume. Status updates either trigger a render
 * on load success or close the session on failure. Rendering happens at most once per canHandle
 * call, and only while the owner is resumed and the status has reached LOAD_SUCCESS. Subclasses
 * supply startLoad and startRender.
 */
package com.tencent.mm.opensdk.modelbiz;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.vellafen.api.view.factory.ViewFactory;
import com.vellafen.api.ad.host.AdHost;
import com.vellafen.api.ad.host.NativeAd;
import com.vellafen.api.log.LogHelper;
import com.vellafen.apiimpl.ad.view.AdContainerWrap;
import com.vellafen.apiimpl.ad.view.AdStatus;

import java.lang.ref.SoftReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractSession implements NativeAd, LifecycleObserver {

    /**
     * Set only after startRender returns without throwing and reset by canHandle; tryRender checks
     * it so the same container is not rendered twice.
     */
    private final AtomicBoolean rendered;
    /**
     * Last status seen. It starts as NORMAL, which is the status onCreate requires before it
     * starts a load.
     */
    private AtomicReference<AdStatus> adStatus;
    /**
     * Set by close and by the first onDestroy; the compare-and-set in onDestroy means ERROR is
     * reported only if the session was not already closed.
     */
    private AtomicBoolean closed;
    /**
     * Held softly, so the wrapper can be reclaimed under memory pressure and get() may return
     * null; close drops the reference entirely.
     */
    private SoftReference<AdContainerWrap> containerRef;
    /**
     * May be null, in which case getOwner falls back to the container's lifecycle owner.
     */
    private final LifecycleOwner owner;
    private ViewFactory adConfig;

    public AbstractSession(LifecycleOwner owner) {
        this.owner = owner;
        this.rendered = new AtomicBoolean(false);
        this.adStatus = new AtomicReference<>(AdStatus.NORMAL);
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public boolean canHandle(AdHost adContainer, ViewFactory adConfig) {

        AdContainerWrap containerWrap = new AdContainerWrap(adContainer);
        // The tag is this session's toString(), which AdSession.startRender compares against to
        // confirm the container still belongs to this session.
        containerWrap.setTag(this.toString());
        containerRef = new SoftReference<>(containerWrap);
        this.adConfig = adConfig;
        // Each canHandle call allows one new render.
        rendered.set(false);

        LifecycleOwner lifecycleOwner = getOwner();
        Lifecycle lifecycle = lifecycleOwner == null ? null : lifecycleOwner.getLifecycle();
        if (lifecycle != null) {
            // Removing and then adding the observer makes the lifecycle replay events up to its
            // current state, so onCreate and onResume run again without a second registration.
            lifecycle.removeObserver(this);
            lifecycle.addObserver(this);
        } else {
            // With no lifecycle, rendering is tried at once; no load is started on this path.
            onResume();
        }

        return true;
    }

    public void updateStatus(AdStatus adStatus, String msg) {
        // Stored before dispatching, so tryRender reads LOAD_SUCCESS when it checks the status.
        this.adStatus.set(adStatus);
        switch (adStatus) {
            case LOAD_SUCCESS:
                tryRender();
                break;
            case LOAD_FAILED:
            case SHOW_FAILED:
            case CLOSE:
            case ERROR:
                // AdSession overrides close, so these statuses also clear its interaction listener
                // and refresh its loader.
                close();
                break;
            default:
                break;

        }
    }

    public void close() {
        LogHelper.d(LogHelper.INSTANCE, "AbstractSession", "close: ", null, 4, null);
        closed.set(true);
        LifecycleOwner lifecycleOwner = getOwner();
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        // After this, AdSession.startRender finds no container and throws if a render is
        // attempted.
        containerRef = null;
    }


    protected void tryRender() {

        if (rendered.get()) {
            return;
        }

        LifecycleOwner lifecycleOwner = getOwner();
        Lifecycle lifecycle = lifecycleOwner == null ? null : lifecycleOwner.getLifecycle();
        // Without a lifecycle the resumed check is skipped and rendering may go ahead.
        if (lifecycle != null && lifecycle.getCurrentState() != Lifecycle.State.RESUMED) {
            //宿主未处于前台
            return;
        }

        AdStatus status = adStatus.get();
        // Boolean.FALSE.equals lets a null status or a null isAtLeast result through; only an
        // explicit false stops the render.
        if (status != null && Boolean.FALSE.equals(status.isAtLeast(AdStatus.LOAD_SUCCESS))) {
            //未加载好广告
            return;
        }
        try {
            startRender();
            // On failure the flag stays false and SHOW_FAILED routes through updateStatus, which
            // closes the session.
            rendered.set(true);
        } catch (Exception e) {
            e.printStackTrace();
            updateStatus(AdStatus.SHOW_FAILED, Objects.toString(e.getMessage(), ""));
            LogHelper.d(LogHelper.INSTANCE, "AbstractSession", "tryRender: 渲染失败 " + e.getMessage(), null, 4, null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        LogHelper.d(LogHelper.INSTANCE, "AbstractSession", "onCreate: mLastAdStatus:" + adStatus.get(), null, 4, null);
        // Only a fresh session loads; an ON_CREATE replayed by a later canHandle does nothing once
        // loading has begun or failed.
        if (adStatus.get() == AdStatus.NORMAL) {
            startLoad();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        LogHelper.d(LogHelper.INSTANCE, "AbstractSession", "onDestroy: mLastAdStatus:" + adStatus.get(), null, 4, null);
        // If close already set the flag, nothing is reported; otherwise ERROR goes through
        // updateStatus, which also closes the session.
        if (closed.compareAndSet(false, true)) {
            updateStatus(AdStatus.ERROR, "");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        LogHelper.d(LogHelper.INSTANCE, "AbstractSession", "onResume: mLastAdStatus:" + adStatus.get(), null, 4, null);
        tryRender();
    }

    public abstract void startLoad();

    public abstract void startRender() throws Exception;

    protected final LifecycleOwner getOwner() {
        // The owner given at construction wins; the container's owner is used only when that is
        // null.
        if (owner != null) {
            return owner;
        }
        SoftReference<AdContainerWrap> ref = containerRef;
        AdContainerWrap containerWrap = ref == null ? null : ref.get();
        return containerWrap == null ? null : containerWrap.getLifecycleOwner();
    }

    protected final SoftReference<AdContainerWrap> getContainerRef() {
        return containerRef;
    }

    protected final ViewFactory getAdConfig() {
        return adConfig;
    }
}
