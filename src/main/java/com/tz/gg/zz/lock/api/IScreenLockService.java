/*
 * Service contract, found through ARouter, for starting, pausing, resuming and resetting the
 * screen lock.
 */
package com.tz.gg.zz.lock.api;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface IScreenLockService extends IProvider {
    void start();

    Map<String, String> getCommonParams();

    boolean isEnabled();

    void reset();

    void pause();

    void resume();
}
