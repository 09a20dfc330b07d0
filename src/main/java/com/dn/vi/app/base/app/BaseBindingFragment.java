/*
 * Fragment base that builds its view from a data-binding object instead of a layout id. createView
 * stores the binding and returns its root. One frame after onActivityCreated, the binding gets
 * this fragment as its lifecycle owner and onBindingReady runs. The binding is detached from the
 * lifecycle when the view is destroyed and unbound only in onDestroy.
 */
package com.dn.vi.app.base.app;

import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BaseFragment2 {

    public T binding;

    private HashMap cache2;

    /**
     * The setup is posted to the next Choreographer frame, so onBindingReady runs after the
     * current frame's work and not inside onActivityCreated itself.
     */
    private void postBindingSetup() {
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long it) {
                getBinding().setLifecycleOwner(BaseBindingFragment.this);
                onBindingReady();
            }
        });
    }

    protected void onBindingReady() {

    }

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = createBinding(inflater, container);
        return getBinding().getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        postBindingSetup();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the lifecycle owner when the view goes away; the binding is unbound in onDestroy.
        getBinding().setLifecycleOwner(null);
        clearCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers an onDestroy that arrives without createView ever having run, which
        // leaves binding null.
        if (hasBinding()) {
            binding.unbind();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Flushes pending binding updates on every resume so bound views update immediately rather
        // than on the next scheduled binding pass.
        getBinding().executePendingBindings();
    }

    public final T getBinding() {
        return binding;
    }

    public final boolean hasBinding() {
        return binding != null;
    }

    @Override
    public void clearCache() {
        if (cache2 != null) {
            cache2.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
