/*
 * Sends analytics events to a remote endpoint. The public report methods all lead into
 * reportEventInternal. It filters the event by the reportFlag channel value and its id prefix,
 * then builds a JSON body with app identifiers, an MD5 signature and optional params. The body is
 * encrypted with CryptoUtils and passed to postReport, which sends it on a TaskExecutor task with
 * up to three attempts. reportLaunchStage keeps static state (startTime, lastStage) across calls
 * so each launch stage goes out once, in increasing order, with time elapsed since the first
 * stage. getAgreementConfig is a separate GET whose body is handed to a callback.
 */
package com.brilavan.core.kinetic.model;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.brilavan.core.common.http.HttpClient;
import com.brilavan.core.common.http.HttpResponse;
import com.brilavan.core.common.thread.TaskExecutor;
import com.brilavan.core.common.utils.CryptoUtils;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.common.utils.Md5Utils;
import com.brilavan.core.common.utils.PrefsUtil;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.jni.MmChnlManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportManager {
    /**
     * Receives the body from getAgreementConfig, or an empty string when the status is not 200; it
     * is invoked from inside the task posted to TaskExecutor, not on the caller's thread.
     */
    public interface ReportCallback {
        void onResult(String str);
    }

    /**
     * Used only when neither the stored preference nor the channel value provides a URL.
     */
    private static final String DEFAULT_REPORT_URL = "https://events.example/v4/eventpostpoint";

    private static final String KEY_REPORT_ENABLE = "reportFlag";

    private static final String KEY_REPORT_URL = "sdk_event_report_url";
    /**
     * Millis of the first reportLaunchStage call that advanced the stage; 0 means not yet set, and
     * nothing here resets it.
     */
    private static long startTime;
    /**
     * Highest stage index accepted so far; starting at -1 lets stage 0 pass the first comparison.
     */
    private static int lastStage = -1;

    /**
     * Resolves in order: stored preference, then the channel value apiGet, then the default. A
     * non-empty channel value is written to prefs so later calls skip the channel lookup. With
     * both empty the default is returned and nothing is stored.
     */
    private static String getReportUrl() {
        String url = PrefsUtil.getString(KEY_REPORT_URL, "");
        if (TextUtils.isEmpty(url)) {
            url = MmChnlManager.getValueForKey("apiGet");
            if (!TextUtils.isEmpty(url)) {
                PrefsUtil.putString(KEY_REPORT_URL, url);
            }
        }
        if (TextUtils.isEmpty(url)) {
            return DEFAULT_REPORT_URL;
        }
        return url;
    }

    /**
     * MD5 of lsn, app id, project id, the imei field, event id and key, joined with no separators
     * in exactly this order. reportEventInternal sends the same pid, lsn, appid and imei values in
     * the body, so the two places must change together.
     */
    private static String buildSign(String eventId) {
        String pid = Utils.get_prjid();
        String lsn = "" + Utils.get_uuid_lsn();
        String key = "YOUR_SIGN_KEY";
        String imei = "000";

        String rawString = lsn + Utils.get_appid() + pid + imei + eventId + key;

        String sign = Md5Utils.md5(rawString);

        return sign;
    }

    /**
     * Returns at once; the caller never learns the outcome. The anonymous Runnable owns its
     * retries counter, so each report gets its own three attempts.
     */
    private static void postReport(final String url, final String body) {
        TaskExecutor.getInstance().post(new Runnable() {
            private int retries = 3;

            @Override
            public void run() {
                // Retries until a request succeeds or the attempts run out
                while (this.retries > 0) {
                    HttpURLConnection connection = null;
                    try {
                        try {
                            // A new connection is opened for every attempt, and every exit path
                            // below disconnects it.
                            connection = (HttpURLConnection) new URL(url).openConnection();
                            connection.setConnectTimeout(3000);
                            connection.setDoInput(true);
                            connection.setDoOutput(true);

                            connection.setRequestMethod("POST");
                            connection.setUseCaches(false);
                            connection.setRequestProperty("Content-Type", "application/octet-stream");


                            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                            // Content-Length is the UTF-8 byte count, which differs from the
                            // character count once the body has non-ASCII characters.
                            connection.setRequestProperty("Content-Length", String.valueOf(bytes.length));

                            connection.connect();

                            connection.getOutputStream().write(bytes, 0, bytes.length);

                            connection.getResponseCode();
                            // Only 200 counts as success; any other status uses one attempt and
                            // loops. Example: responses 500, 500, 200 send three requests and
                            // stop, while three 500s give up with only log lines.
                            if (connection.getResponseCode() == 200) {
                                InputStream is = connection.getInputStream();
                                StringBuilder postRet = new StringBuilder();
                                BufferedReader in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                                while (true) {
                                    String readLine = in.readLine();
                                    if (readLine == null) {
                                        break;
                                    }
                                    postRet.append(readLine);
                                }
                                in.close();
                                Logger2.log("DNReport", "netPostReport  SUCCESS  ret " + postRet.toString());
                                int i = this.retries - 1;
                                this.retries = i;
                                if (connection != null) {
                                    connection.disconnect();
                                }
                                return;
                            } else {
                                Logger2.log("DNReport", "netPostReport  CONNECTED ERROR ");
                                int i2 = this.retries - 1;
                                this.retries = i2;
                                if (connection != null) {
                                    connection.disconnect();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // IO failures such as timeouts also use one attempt, and the loop
                            // retries immediately with no delay between attempts.
                            Logger2.log("DNReport", "netPostReport  CONNECTED Exception...  ");
                            int i3 = this.retries - 1;
                            this.retries = i3;
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                    } catch (Throwable th) {
                        // Any other throwable still uses an attempt and disconnects, but is
                        // rethrown, ending the loop with the remaining attempts unused.
                        int i4 = this.retries - 1;
                        this.retries = i4;
                        if (connection != null) {
                            connection.disconnect();
                        }
                        throw th;
                    }
                }
            }
        });
    }

    /**
     * Runs HttpClient.get2 on the executor. A null callback is allowed, in which case only logging
     * happens. A failed fetch and an empty body both reach the callback as an empty string.
     */
    public static void getAgreementConfig(final String url, final ReportCallback callback) {
        Logger2.log("DNReport", "getNetAgreementConfig , url : " + url);
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = new HttpClient().get2(url);
                if (response.getCode() == 200) {
                    Logger2.log("DNReport", "report success,body:" + response.getBody());
                    if (callback != null) {
                        callback.onResult(response.getBody());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult("");
                    }
                    Logger2.log("DNReport", "report error ");
                }
            }
        });
    }

    public static long getStartTime() {
        return startTime;
    }

    /**
     * Uses the id as the event and as its one param key and value: reportEventId("x") sends params
     * {"x":"x"}.
     */
    public static void reportEventId(String eventId) {
        reportEventWithParam(eventId, eventId);
    }

    /**
     * Builds a one-entry map keyed by the event id and reports it through the filtered, non-forced
     * path.
     */
    public static void reportEventWithParam(String eventID, String label) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put(eventID, label);
        reportEventParams(eventID, map);
    }

    /**
     * Non-forced: the event is dropped unless the reportFlag rules accept it.
     */
    public static void reportEventParams(String eventId, Map<String, String> map) {
        reportEventInternal(eventId, map, false);
    }

    /**
     * isNecessary true bypasses the reportFlag filter; the event is still built, signed, encrypted
     * and posted the same way.
     */
    public static void reportEventInternal(String eventId, Map<String, String> map, boolean isNecessary) {
        int cmd;
        boolean reportEnable = false;
        // The switch below calls hashCode on this value, so it must be non-null.
        String reportEnbaleStr = MmChnlManager.getValueForKey(KEY_REPORT_ENABLE);
        // Switch on String.hashCode with equals as confirmation: "" hashes to 0, "0" to 48 and "1"
        // to 49, giving cmd 0, 1 or 2. A different string with a colliding hash fails equals and
        // gets -1.
        switch (reportEnbaleStr.hashCode()) {
            case 0:
                if (reportEnbaleStr.equals("")) {
                    cmd = 0;
                    break;
                } else {
                    cmd = -1;
                    break;
                }
            case 48:
                if (reportEnbaleStr.equals("0")) {
                    cmd = 1;
                    break;
                } else {
                    cmd = -1;
                    break;
                }
            case 49:
                if (reportEnbaleStr.equals("1")) {
                    cmd = 2;
                    break;
                } else {
                    cmd = -1;
                    break;
                }
            default:
                cmd = -1;
                break;
        }
        // Empty or "0": only app_/sdk_/ad_ events; "1": every event; anything else: none
        switch (cmd) {
            case 0:
            case 1:
                // Example: with flag "0", "sdk_init" is sent and "level_up" is dropped; with flag
                // "1" both are sent.
                reportEnable = eventId.startsWith("app_") || eventId.startsWith("sdk_") || eventId.startsWith("ad_");
                break;
            case 2:
                reportEnable = true;
                break;
            default:
                reportEnable = false;
                break;
        }
        // Dropped events are only logged, not queued for later.
        if (!reportEnable && !isNecessary) {
            Logger2.log("DNReport", "reportEvent  eventId : " + eventId + " ,reportFlag " + reportEnbaleStr + "   , reportEnable is false return;");
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("pid", Utils.get_prjid());
            jSONObject.put("lsn", "" + Utils.get_uuid_lsn());
            jSONObject.put("appid", Utils.get_appid());
            jSONObject.put("imei", "000");
            jSONObject.put("eventId", eventId);
            jSONObject.put("sign", buildSign(eventId));
            // With a null map the params key is left out entirely rather than sent as an empty
            // object.
            if (map != null) {
                JSONObject pm = new JSONObject();
                for (Map.Entry<String, String> e : map.entrySet()) {
                    pm.put(e.getKey(), e.getValue());
                }
                jSONObject.put("params", pm);
            }
        } catch (JSONException e2) {
            // A JSONException is only printed; whatever fields were already set are still sent.
            e2.printStackTrace();
        }
        Logger2.log("DNReport", "reportEvent  " + jSONObject.toString());
        // The URL is resolved here on the calling thread, which may read and write prefs; only the
        // send runs on the executor.
        postReport(getReportUrl(), CryptoUtils.encrypt(jSONObject.toString()));
    }

    /**
     * Indexes not above lastStage are ignored, so each stage is reported once and late calls are
     * dropped: calls 0, 2, 1, 3 report stages 0, 2 and 3. An index above 3 still raises lastStage
     * but sends nothing, which then blocks stages 0 to 3.
     */
    public static void reportLaunchStage(int lastIndex) {
        String eventId = "";
        if (lastIndex > lastStage) {
            lastStage = lastIndex;
            // Set by the first accepted call, so that stage reports about 0 and later stages
            // report time since it.
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            switch (lastStage) {
                case 0:
                    eventId = "app_start";
                    break;
                case 1:
                    eventId = "sdk_application_create";
                    break;
                case 2:
                    eventId = "sdk_start_activity_create";
                    break;
                case 3:
                    eventId = "sdk_launch_activity";
                    break;
            }
            if (eventId.length() > 0) {
                ArrayMap<String, String> map = new ArrayMap<>(1);
                map.put("cpu", Build.CPU_ABI);
                // Example: 1234 ms is sent as 1200, 700000 as 600000, and -5 as -1.
                long timeCost = System.currentTimeMillis() - startTime;
                // Rounded down to 100 ms, capped at 10 minutes, -1 for a negative clock delta
                map.put("times", "" + (timeCost <= 600000 ? timeCost < 0 ? -1 : (timeCost / 100) * 100 : 600000));
                // Stage 2 also emits app_start_show with the same map before its own event.
                if (eventId.equals("sdk_start_activity_create")) {
                    reportEventParams("app_start_show", map);
                }
                reportEventParams(eventId, map);
            }
        }
    }
}
