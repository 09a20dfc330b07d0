/*
 * Counts calendar days between two epoch-millisecond times and uses that count to tell whether the
 * device is still on the calendar day it booted. isFirstDayAfterBoot blocks on the SDK's boot time
 * and compares it with the current clock through dayGap. It keeps the answer in a shared cache for
 * three hours, so later calls skip the lookup.
 */
package com.tz.gg.appproxy.console;

import com.dn.vi.app.network.ExpiringValue;
import com.dn.vi.app.cm.xlog.LogManager;
import com.tz.gg.appproxy.AppSdk;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class DayUtil {
    public static final DayUtil INSTANCE = new DayUtil();

    private DayUtil() {
    }

    /**
     * Holds the last isFirstDayAfterBoot answer; when getValue returns null, the next call
     * recomputes and stores it again.
     */
    private static final ExpiringValue<Boolean> bootTimeCache = new ExpiringValue<>(TimeUnit.HOURS.toMillis(3));

    public final int daysBetween(long bt, long now) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTimeInMillis(bt);
        cal2.setTimeInMillis(now);

        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int y1 = cal1.get(Calendar.YEAR);
        int y2 = cal2.get(Calendar.YEAR);

        // Any difference in year counts as 365, whatever the real gap is, so the last day of one
        // year and the first of the next give 365. Within one year it is the distance between day
        // numbers: day 10 and day 3 give 7.
        int days = (y1 != y2) ? 365 : ((day1 != day2) ? Math.abs(day2 - day1) : 0);
        return days;
    }

    public final int dayGap(long start, long now) {
        // A start under 1000 ms is treated as unset and gives 0, and a start not earlier than now
        // also gives 0.
        if (start < 1000) {
            return 0;
        } else {
            int dayGap = 0;
            if (now > start) {
                dayGap = daysBetween(start, now);
                LogManager.warn("DayGap " + dayGap);
                if (dayGap <= 0) {
                    dayGap = 0;
                }
            }
            return dayGap;
        }
    }

    public final boolean isFirstDayAfterBoot() {
        boolean res;
        if (bootTimeCache.getValue() == null) {
            long bootTime = AppSdk.INSTANCE.bootTime().blockingGet();
            res = dayGap(bootTime, System.currentTimeMillis()) < 1;
            bootTimeCache.setValue(res);
        } else {
            res = bootTimeCache.getValue();
        }
        return res;
    }

}
