/*
 * Two LiveData holders that WebActivity writes and the page layout observes. progressState carries
 * the percentage as Loading or Success; loadingState tells whether a load is running, succeeded or
 * ended in an Error. Both start with no value.
 */
package com.tz.gg.pipe.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dn.vi.app.base.result.Resource;

/**
 * State of one web page (WebPageBinding): the load progress (loading while under 100) and
 * whether the page failed to load.
 */
public final class WebViewModel extends ViewModel {

    private final MutableLiveData<Resource<Integer>> progressState = new MutableLiveData<>();

    private final MutableLiveData<Resource<Boolean>> loadingState = new MutableLiveData<>();

    public final MutableLiveData<Resource<Integer>> getProgressState() {
        return progressState;
    }

    public final MutableLiveData<Resource<Boolean>> getLoadingState() {
        return loadingState;
    }
}
