package app.config;

import app.count.limit.CountLimitRecorder;

/**
 * Every key comes from LaunchGate, so this store uses the same keys as LaunchGate.
 */
public final class AdConfigStrings extends CountLimitRecorder.KvCountStore {


    @Override
    public String getTotalCountKey() {
        return LaunchGate.INSTANCE.getTotalCountKey();
    }

    @Override
    public String getTimeKey() {
        return LaunchGate.INSTANCE.getTimeKey();
    }

    @Override
    public String getBaseKey() {
        return LaunchGate.INSTANCE.getBaseKey();
    }

    @Override
    public String getDailyCountKey() {
        return LaunchGate.INSTANCE.getDailyCountKey();
    }

}
