package com.tz.gg.zz.lock.ui;

import androidx.lifecycle.MutableLiveData;

public final class ShowStateHolder {
    public static final ShowStateHolder INSTANCE = new ShowStateHolder();
    /**
     * Static, so the whole process shares this one live data.
     */
    private static MutableLiveData<ShowState> state = new MutableLiveData<>();

    private ShowStateHolder() {
    }

    // Only the first state after a reset is kept; an ERROR gives way to a later state
    public final void setState(ShowState showState) {
        if (state.getValue() == null || state.getValue() == ShowState.EMPTY || state.getValue() == ShowState.ERROR) {
            state.setValue(showState);
        }
    }

    public final MutableLiveData<ShowState> getState() {
        return state;
    }

    /**
     * Empties the slot so that the next setState takes effect.
     */
    public final void reset() {
        state.setValue(ShowState.EMPTY);
    }
}
