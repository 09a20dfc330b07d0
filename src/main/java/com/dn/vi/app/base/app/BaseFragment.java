/*
 * Fragment base that keeps one root view for the fragment's lifetime and separates first-time
 * setup from view re-creation. onCreateView inflates once and afterwards returns the cached view,
 * and newlyCreated records which case happened. As a result, onViewCreated calls initData and
 * onActivityCreated calls onFirstLaunch only for the first inflation. Resume and pause are
 * forwarded to a ResumeListener held in extra, and each resume also runs the pending task that
 * calls onPendingTask. bindUntilDestroy ties an Rx stream to the fragment's destroy event.
 */
package com.dn.vi.app.base.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dn.vi.app.base.cache.OnceTask;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {

    private HashMap cache;

    /**
     * True only when the latest onCreateView built a new view; false when it returned the cached
     * one.
     */
    private boolean newlyCreated;
    private AtomicReference<Object> extra = new AtomicReference<>();
    private View rootView;

    public final AtomicReference<Object> getExtra() {
        return this.extra;
    }

    public final CoroutineScope getLifecycleScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    /**
     * Uses the view lifecycle while a view exists, so coroutines stop with the view; with no view
     * it falls back to the fragment's own scope.
     */
    public final CoroutineScope getViewLifecycleScope() {
        if (getView() != null) {
            return LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        } else {
            return getLifecycleScope();
        }
    }

    /**
     * Ends the stream when this fragment is destroyed (subscribe on the main thread).
     */
    public final <T> ObservableTransformer<T, T> bindUntilDestroy() {
        // takeUntil completes the upstream once the inner observable emits, which happens on
        // ON_DESTROY. Disposing the stream removes the observer, so the lifecycle stops holding
        // the emitter.
        return upstream -> upstream.takeUntil(Observable.<Lifecycle.Event>create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> getLifecycle().removeObserver(observer));
        }));
    }

    protected abstract int getLayoutId();

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    public void onFirstLaunch(Bundle savedInstanceState) {
    }

    protected void onFirstViewReady(boolean firstViewCreation) {
    }

    protected abstract void initData();

    protected void onPreActivityCreated(Bundle savedInstanceState) {
    }

    public void onPendingTask() {
    }

    private final PendingTask pendingTask = new PendingTask();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPreActivityCreated(savedInstanceState);
        if (newlyCreated) {
            onFirstLaunch(savedInstanceState);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removing this entry before super.onCreate keeps it from being read during restoration.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = this.rootView;
        // A reused view must first leave its old parent, because a view that still has a parent
        // cannot be added to the new container.
        if (rootView != null) {
            newlyCreated = false;
            ViewParent parent = rootView.getParent();
            ViewGroup v = (ViewGroup) (parent instanceof ViewGroup ? parent : null);
            if (v != null) {
                v.removeView(rootView);
            }
            return rootView;
        }
        int layoutId = getLayoutId();
        // A positive layout id is inflated without attaching it to the container; otherwise
        // createView supplies the view, which is null by default.
        if (layoutId > 0) {
            this.rootView = inflater.inflate(layoutId, container, false);
        } else {
            this.rootView = createView(inflater, container);
        }
        newlyCreated = true;
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        Object extra = this.extra.get();
        // Only a ResumeListener stored in extra is notified; any other object there is ignored.
        if (extra != null && extra instanceof ResumeListener) {
            ResumeListener listener = (ResumeListener) extra;
            listener.onPaused(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Object extra = this.extra.get();
        if (extra != null && extra instanceof ResumeListener) {
            ResumeListener listener = (ResumeListener) extra;
            listener.onResumed(this);
        }
        pendingTask.run();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        onFirstViewReady(newlyCreated);
        if (newlyCreated) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    protected final class PendingTask extends OnceTask {
        @Override
        public void execute() {
            onPendingTask();
        }

    }

}
