/*
 * Supplies the storage key names for a CountLimitRecorder KV count store by taking each one from
 * LaunchGate. The daily count uses the primary key, the total count the secondary, the time the
 * tertiary and the base the quaternary; keys are fetched on every call, not cached.
 */
package app.config;

import app.count.limit.CountLimitRecorder;

public final class AdConfigStrings extends CountLimitRecorder.KvCountStore {


    @Override
    public String getTotalCountKey() {
        return LaunchGate.INSTANCE.getSecondaryKey();
    }

    @Override
    public String getTimeKey() {
        return LaunchGate.INSTANCE.getTertiaryKey();
    }

    @Override
    public String getBaseKey() {
        return LaunchGate.INSTANCE.getQuaternaryKey();
    }

    @Override
    public String getDailyCountKey() {
        return LaunchGate.INSTANCE.getPrimaryKey();
    }

}
