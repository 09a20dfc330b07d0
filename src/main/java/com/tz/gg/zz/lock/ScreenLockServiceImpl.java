/*
 * Exposes the lock screen as an ARouter service at /pipeext/lock/service, mapping each service
 * call onto LockScreenController, LockCompat or TaskScheduler.
 */
package com.tz.gg.zz.lock;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tz.gg.zz.lock.api.IScreenLockService;
import com.tz.gg.zz.lock.task.TaskScheduler;

import java.util.Map;

@Route(path = "/pipeext/lock/service")
public final class ScreenLockServiceImpl implements IScreenLockService {
    @Override
    public void start() {
        LockScreenController.getInstance().onUnlockFlow();
    }

    @Override
    public Map<String, String> getCommonParams() {
        return LockScreenController.getInstance().getCommonParams();
    }

    @Override
    public boolean isEnabled() {
        return LockCompat.isLockCharEnabled();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void reset() {
        TaskScheduler.INSTANCE.reset();
    }

    @Override
    public void pause() {
        // Pausing is handed to the controller's device-unlocked handling, and resume schedules the
        // lock again.
        LockScreenController.getInstance().onDeviceUnlocked();
    }

    @Override
    public void resume() {
        LockScreenController.getInstance().scheduleLock();
    }
}
