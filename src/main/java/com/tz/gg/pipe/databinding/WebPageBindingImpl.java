/*
 * Concrete binding for the web page layout, which drives a progress bar and the root layout from
 * two LiveData streams on WebViewModel. Dirty bits record what changed: 0x1 progressState, 0x2
 * loadingState, 0x4 the view model itself, 0x8 a full invalidation. executeBindings snapshots and
 * clears these bits under the lock. It re-reads only the streams whose bits are set and pushes the
 * results into the views. LiveData emissions arrive through onFieldChange, which sets the matching
 * bit, so the next pass updates only the affected views.
 */
package com.tz.gg.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dn.vi.app.base.binding.ViewBindingAdapters;
import com.dn.vi.app.base.result.Resource;
import com.tz.gg.pipe.R;
import com.tz.gg.pipe.ResultCodes;
import com.tz.gg.pipe.web.WebViewModel;

public class WebPageBindingImpl extends WebPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The webView and retryBtn ids fill slots 3 and 4; slots 0 to 2 are taken by tagged views
        // cast in the constructor.
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.retryBtn, 4);
    }

    // views
    private final FrameLayout loadingFrame;
    /**
     * The progress bar is private because only the bind pass writes its progress and visibility.
     */
    private final ProgressBar progressBar;

    private long mDirtyFlags = -1L;

    public WebPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 covers slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one slot each for progressState (id 0) and loadingState
        // (id 1).
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[2]
                , (Button) bindings[4]
                , (WebView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.loadingFrame = (FrameLayout) bindings[0];
        this.loadingFrame.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the bit set aside for a full invalidation; it falls within both the 0xd and
            // 0xe masks, so every view is recomputed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Resource<Integer>> viewModelProgressState = null;
        Resource<Integer> viewModelProgressStateValue = null;
        Integer viewModelProgressStateValueData = null;
        boolean viewModelProgressStateValueIsLoading = false;
        int viewModelProgressStateValueDataUnboxed = 0;
        boolean viewModelProgressStateValueNotLoading = false;
        MutableLiveData<Resource<Boolean>> viewModelLoadingState = null;
        Resource<Boolean> viewModelLoadingStateValue = null;
        boolean viewModelLoadingStateValueIsError = false;
        boolean viewModelLoadingStateValueNotError = false;
        WebViewModel viewModel = this.viewModel;

        // 0xf is the union of all four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x1 | 0x4 | 0x8: the progress bar is recomputed when progressState emits, when
            // the model is replaced, or on a full invalidation. For example, a progress emission
            // alone gives flags 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so only the
            // progress bar changes.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressState
                    viewModelProgressState = viewModel.getProgressState();
                }
                // The registration runs even when the LiveData is null, so replacing the model
                // with null drops the old observer.
                updateLiveDataRegistration(0, viewModelProgressState);

                if (viewModelProgressState != null) {
                    // read viewModel.progressState.getValue()
                    viewModelProgressStateValue = viewModelProgressState.getValue();
                }

                if (viewModelProgressStateValue != null) {
                    // read viewModel.progressState.getValue().getData()
                    viewModelProgressStateValueData = viewModelProgressStateValue.getData();
                    // read viewModel.progressState.getValue().isLoading()
                    viewModelProgressStateValueIsLoading = viewModelProgressStateValue.isLoading();
                }

                // A missing model, missing value or null data unboxes to 0, so the bar falls back
                // to zero progress.
                viewModelProgressStateValueDataUnboxed = ViewDataBinding.safeUnbox(viewModelProgressStateValueData);
                // A missing value leaves isLoading false, which makes this flag true for setGone
                // on the progress bar.
                viewModelProgressStateValueNotLoading = !viewModelProgressStateValueIsLoading;
            }
            // 0xe = 0x2 | 0x4 | 0x8, so a loadingState emission, a new model or a full
            // invalidation triggers this branch.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // The observer is registered in slot 1, which onFieldChange routes to
                // onRetryChanged.
                updateLiveDataRegistration(1, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateValue = viewModelLoadingState.getValue();
                }

                if (viewModelLoadingStateValue != null) {
                    // read viewModel.loadingState.getValue().isError()
                    viewModelLoadingStateValueIsError = viewModelLoadingStateValue.isError();
                }

                // read !viewModel.loadingState.getValue().isError()
                viewModelLoadingStateValueNotError = !viewModelLoadingStateValueIsError;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // rootLayout gets a true flag unless the loading state reports an error, and also when
            // the model or its value is null.
            ViewBindingAdapters.setGone(this.rootLayout, viewModelLoadingStateValueNotError);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The progress value is written before the visibility flag, using the results computed
            // in the 0xd branch.
            this.progressBar.setProgress(viewModelProgressStateValueDataUnboxed);
            ViewBindingAdapters.setGone(this.progressBar, viewModelProgressStateValueNotLoading);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The view model is bound under the ResultCodes.CODE_LIMIT id; any other id is rejected
        // with false.
        if (ResultCodes.CODE_LIMIT == variableId) {
            setViewModel((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies within both masks, so the next pass re-reads both LiveData streams from the
            // new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ResultCodes.CODE_LIMIT);
        // The rebind is scheduled even when the same model is set again.
        super.requestRebind();
    }

    // change viewModel.progressState
    private boolean onProgressChanged(MutableLiveData<Resource<Integer>> ViewModelProgressState, int fieldId) {
        switch (fieldId) {

            // Only the CODE_DEFAULT field id marks progress dirty; returning true lets the base
            // class schedule a rebind.
            case ResultCodes.CODE_DEFAULT: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // change viewModel.loadingState
    private boolean onRetryChanged(MutableLiveData<Resource<Boolean>> ViewModelLoadingState, int fieldId) {
        switch (fieldId) {

            case ResultCodes.CODE_DEFAULT: {
                synchronized (this) {
                    // Bit 0x2 limits the next pass to the 0xe branch, which updates rootLayout
                    // visibility.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ViewModelFooter, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the id given to updateLiveDataRegistration for progressState, so this
                // cast matches what was registered there.
                return onProgressChanged((MutableLiveData<Resource<Integer>>) ViewModelFooter, fieldId);
            case 1:
                return onRetryChanged((MutableLiveData<Resource<Boolean>>) ViewModelFooter, fieldId);
        }
        return false;
    }
}
