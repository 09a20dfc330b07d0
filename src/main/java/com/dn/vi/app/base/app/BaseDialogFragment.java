/*
 * Base dialog fragment that builds its content view once and reuses it, and ignores show requests
 * while it is already added. onCreateView calls the subclass createView only the first time; later
 * calls detach the kept view from its old parent and return it again. All three show overloads
 * check isAdded first, so a second show before dismissal does nothing. onDestroyView empties the
 * view lookup cache but leaves rootView in place for the next onCreateView.
 */
package com.dn.vi.app.base.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dn.vi.app.base.result.ResultHelper;
import com.dn.vi.app.base.view.ViewKt;

import java.util.HashMap;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    private View rootView;
    private HashMap _$_findViewCache;

    public BaseDialogFragment() {
        LazyKt.lazy(new Function0() {
            public final ResultHelper invoke() {
                return new ResultHelper(BaseDialogFragment.this);
            }
        }
        );
    }

    public final CoroutineScope getLifecycleScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A view can have only one parent, so adding one still attached to the previous container
        // would fail; removing it first lets the same instance go back in.
        if (rootView != null) {
            ViewKt.removeFromParent(rootView);
            return rootView;
        }
        rootView = createView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager,"manager");

        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager,"manager");

        if (!isAdded()) {
            super.showNow(manager, tag);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        Intrinsics.checkNotNullParameter(transaction,"transaction");

        if (!isAdded()) {
            return super.show(transaction, tag);
        }

        // Already added, so no transaction is committed and 0 is returned.
        return 0;
    }

    public void clearViewCache() {
        if (_$_findViewCache != null)
            _$_findViewCache.clear();
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearViewCache();
    }
}
