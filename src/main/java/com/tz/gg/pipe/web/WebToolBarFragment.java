/*
 * Shows a toolbar above web content and is registered under an ARouter path. When the activity is
 * created, it looks up a WebRequest.Session in the expiring cache under "web.req2" and attaches
 * itself to that session. It then sets the toolbar title from the public title field and makes the
 * navigation button finish the host activity. The view binding is inflated in createBinding.
 */
package com.tz.gg.pipe.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.vi.app.base.app.BaseBindingFragment;
import com.dn.vi.app.base.app.t.PeekKt;
import com.dn.vi.app.base.cache.ExpiringCache;
import com.tz.gg.pipe.databinding.WebToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 标题栏
 */
@Route(
        path = "/pipe/sense/webToolbar"
)
public final class WebToolBarFragment extends BaseBindingFragment<WebToolbarBinding> {

    /**
     * Must be set before onActivityCreated runs, because later changes are not applied to the
     * toolbar.
     */
    public String title = "";

    private HashMap views;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WebRequest.Session request = (WebRequest.Session) PeekKt.peekValue(ExpiringCache.Companion.getInstance(), "web.req2");
        // Without a cached session the method returns early, and the toolbar gets neither a title
        // nor a navigation handler.
        if (request == null) {
            return;
        }
        request.attach(this);
        Toolbar titleBar = ((WebToolbarBinding) this.getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(titleBar, "binding.toolbar");
        titleBar.setTitle(this.title);
        ((WebToolbarBinding) this.getBinding()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity activity = WebToolBarFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        });
    }

    @Override
    public WebToolbarBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        WebToolbarBinding binding = WebToolbarBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "WebToolbarBindin\u2026flater, container, false)");
        return binding;
    }

    @Override
    public void clearCache() {
        HashMap views = this.views;
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }
}
