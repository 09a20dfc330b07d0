/*
 * Watches ad clicks, shows and load requests in memory and fires warning events when a pattern
 * crosses a limit. The limits are: daily click milestones, ten clicks within three minutes, six
 * clicks among the last sixteen show or click records, and more than 100 loads in one minute. Each
 * warning goes through report, which sends it to ReportManager and then to UmengNative.
 * monitorClick and monitorShow share the recentStates ring and its two counters under a lock on
 * that array; the other counters change without a lock.
 */
package com.brilavan.ad.common;

import android.text.TextUtils;

import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.jni.UmengNative;
import com.brilavan.core.kinetic.model.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdMonitor extends SingletonBase {
    private static final AdMonitor instance = new AdMonitor();

    // 最近点击时间，最多记录9条
    private ArrayList<Long> clickTimes = new ArrayList<>();
    /**
     * Loads counted in the current one-minute window, which began at loadStartTime
     * (elapsed-realtime milliseconds).
     */
    private int loadCount;
    private long loadStartTime;
    /**
     * Number of ring slots that now hold a click; it goes up when a click lands on a non-click
     * slot and down when a show overwrites a click.
     */
    private int clickCounts;
    /**
     * Records written since the last reset; taken modulo 16, it gives the next ring slot to write.
     */
    private int clickAndShowCounts;
    // 最近16次记录：1 表示展示，2 表示点击
    private final int[] recentStates = new int[16];

    /**
     * Counts clicks of every type, and video clicks, since this object was made; nothing in this
     * class resets them.
     */
    private int dayClickCount;
    private int dayVideoClickCount;

    /**
     * Returns false for an empty type, or for one containing banner, icon or minivideo in any
     * letter case. For example, "BannerTop" is excluded and "video" is counted.
     */
    private boolean isCountable(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }

        type = type.toLowerCase();

        if (type.contains("banner") || type.contains("icon") || type.contains("minivideo")) {
            return false;
        }

        return true;
    }

    private void reportClickWarn() {
        event("ad_monitor_click_warn");

        Logger2.info("ad_monitor", "clickWarn ");
    }

    private void reportLoadWarn() {

        event("ad_monitor_report_warn");
        Logger2.info("ad_monitor", "reportWarn ");
    }

    public static AdMonitor get() {
        return instance;
    }

    /**
     * Events fire only when a count exactly equals a milestone, so each one fires once as the
     * count passes it. Counts above 50 clicks, or above 30 video clicks, add no further events.
     */
    void checkDayWarnings() {
        switch (dayClickCount) {
            case 20:
                event("ad_monitor_click_warn_day_twenty");
                break;
            case 30:
                event("ad_monitor_click_warn_day_thirty");
                break;
            case 40:
                event("ad_monitor_click_warn_day_forty");
                break;
            case 50:
                event("ad_monitor_click_warn_day_fifty");
                break;
        }
        switch (dayVideoClickCount) {
            case 10:
                event("ad_monitor_click_warn_day_video_ten");
                break;
            case 20:
                event("ad_monitor_click_warn_day_video_twenty");
                break;
            case 30:
                event("ad_monitor_click_warn_day_video_thirty");
                break;
        }
    }


    /**
     * Sends the event to both ReportManager and Umeng. Umeng exceptions are swallowed so they do
     * not reach the caller.
     */
    void report(String key, Map<String, String> map) {
        if (map != null) {
            ReportManager.reportEventParams(key, map);
        } else {
            ReportManager.reportEventId(key);
        }
        try {
            // UmengNative.event is handed a Map<String, Object>, so the string pairs are copied
            // over. A null map sends an empty one.
            Map<String, Object> averagemap = new HashMap<String, Object>();
            if (map != null) {
                averagemap.putAll(map);
            }
            UmengNative.event(key, averagemap);
        } catch (Exception e) {

        }
    }

    void event(String key) {
        report(key, null);
    }

    public void reportClickOne(Map<String, String> eventMap) {
        report("ad_monitor_click_warn_one", eventMap);
        Logger2.info("ad_monitor", "clickWarnOne ");
    }

    /**
     * type must be non-null, because equals is called on it before the empty check in isCountable.
     */
    public void monitorClick(String type) {
        dayClickCount++;
        if (type.equals("video")) {
            dayVideoClickCount++;
        }
        // Keeps at most 9 click times. On the tenth click, if the oldest is no more than 3 minutes
        // (in ms) older, the list clears and warns; otherwise the window slides by one.
        if (clickTimes.size() >= 9) {
            if (clickTimes.size() == 9) {

                // The oldest of the nine stored times sets the window. For example, oldest at
                // 10000 and now at 180000 gives 170000 <= 180000, so this is a warning.
                long diff = Utils.getElapsedRealtime() - clickTimes.get(0);
                if (diff <= (3 * 60 * 1000)) {
                    // After a warning the list starts empty and the triggering click is not
                    // stored, so another warning needs ten fresh clicks.
                    clickTimes.clear();
                    event("ad_monitor_click_warn_three_ten");
                } else {
                    clickTimes.remove(0);
                    clickTimes.add(Utils.getElapsedRealtime());
                }
            }
        } else {
            clickTimes.add(Utils.getElapsedRealtime());
        }

        // Daily milestones count clicks of every type, including those the countable filter drops
        // next.
        checkDayWarnings();

        if (!isCountable(type)) {
            return;
        }

        synchronized (recentStates) {
            int basic;
            int printCount1 = 0;

            // The checked slot is the write slot, whose entry is about to be overwritten. For
            // example, count 20 checks and writes slot 4.
            if (clickAndShowCounts >= 16) {
                // Both branches give clickAndShowCounts % 16, so the slot checked is the slot
                // about to be written.
                basic = clickAndShowCounts % 16;
            } else {
                basic = clickAndShowCounts;
            }

            printCount1 = clickAndShowCounts;

            Logger2.debug("ad_monitor", "first monitorClick   clickAndShowCounts = " + printCount1 + " , clickCounts = " + clickCounts);

            // A slot that already held a click leaves clickCounts unchanged, while an empty (0) or
            // show (1) slot adds one. This keeps clickCounts equal to the number of clicks in the
            // ring.
            if (recentStates[basic] != 2) {
                clickCounts++;
            }
            recentStates[clickAndShowCounts % 16] = 2;
            clickAndShowCounts++;

            printCount1 = clickAndShowCounts;

            Logger2.debug("ad_monitor", "monitorClick   clickAndShowCounts = " + printCount1 + " , clickCounts = " + clickCounts);

            // With the ring holding six clicks, the warning fires, and then the ring, its write
            // position and the click count all go back to zero.
            if (clickCounts >= 6) {
                reportClickWarn();
                clickAndShowCounts = 0;
                clickCounts = 0;
                System.arraycopy(new int[16], 0, recentStates, 0, 16);
            }
        }
    }

    public void monitorReport(String type) {
        if (!isCountable(type)) {
            return;
        }

        Logger2.debug("ad_monitor", "monitorReport   loadCounts = " + loadCount + " , loadStartTime = " + loadStartTime);

        // A window older than 60000 ms, or a negative difference, restarts the count at the
        // current time.
        long diff = Utils.getElapsedRealtime() - loadStartTime;
        if (diff > 1 * 60 * 1000 || diff < 0) {
            loadStartTime = Utils.getElapsedRealtime();
            loadCount = 0;
        }
        loadCount++;
        // The 101st load inside one window warns and opens a fresh window; for example, 101 loads
        // within 50 seconds warn on the last one.
        if (loadCount > 100) {
            loadStartTime = Utils.getElapsedRealtime();
            loadCount = 0;
            reportLoadWarn();
        }
    }

    public void monitorShow(String type) {
        if (!isCountable(type)) {
            return;
        }

        synchronized (recentStates) {
            int basic = clickAndShowCounts;
            int printCount1 = 0;
            if (clickAndShowCounts >= 16) {
                basic = clickAndShowCounts % 16;
            }

            printCount1 = clickAndShowCounts;
            Logger2.debug("ad_monitor", "monitorShow   clickAndShowCounts = " + printCount1 + " , clickCounts = " + clickCounts);

            // Overwriting a click with a show drops it from clickCounts, so clicks older than
            // sixteen records stop counting toward the warning.
            if (recentStates[basic] == 2) {
                clickCounts--;
            }
            recentStates[clickAndShowCounts % 16] = 1;
            clickAndShowCounts++;
        }
    }
}
