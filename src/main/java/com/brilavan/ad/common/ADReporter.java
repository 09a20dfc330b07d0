/*
 * Sends splash-ad events as JSON to a reporting endpoint. The constructor gathers app and device
 * identifiers into one params object per reporter. report drops the event while the network state
 * is 0; otherwise recordEvent puts the event alone in an "events" array inside that object.
 * sendWithRetry then posts the serialized body on a TaskExecutor thread, trying up to three times
 * until a response carries an errCode of 200.
 */
package com.brilavan.ad.common;

import android.text.TextUtils;

import com.brilavan.core.common.thread.TaskExecutor;
import com.brilavan.core.common.utils.PrefsUtil;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.jni.MmChnlManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ADReporter {
    private  final JSONObject params = new JSONObject();
    /**
     * Static and read only in the constructor, so a label set through setUserLabel reaches only
     * reporters created after it; existing instances keep the label they copied at construction.
     */
    private static String userLabel = "all";
    public ADReporter(){
        try {
            params.put("appid", Utils.get_appid());
            params.put("pid", Utils.get_prjid());
            params.put("lsn", Utils.get_lsn());
            params.put("channel", Utils.getChannel());
            params.put("imei", Utils.get_imei());
            params.put("oaid", Utils.get_oaid());
            params.put("ver", Utils.get_app_ver());
            params.put("userLable", userLabel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String getReportUrl(){
        // Lookup order is the cached preference, then the channel manager's "apiResp" value, then
        // the hard-coded default. A found "apiResp" value is saved to preferences so later calls
        // skip that lookup.
        String reportUrl = PrefsUtil.getString("sdk_ad_report_url", "");
        if (TextUtils.isEmpty(reportUrl)) {
            reportUrl = MmChnlManager.getValueForKey("apiResp");
            if (!TextUtils.isEmpty(reportUrl)) {
                PrefsUtil.putString("sdk_ad_report_url", reportUrl);
            }
        }
        if (TextUtils.isEmpty(reportUrl)) {
            reportUrl =  "https://d2.adsdk.example/v4/pushads";
        }
        return reportUrl;
    }

    private void recordEvent(final AdEvent event){
        try {
            // Each report's body carries only its own event.
            params.put("events", new JSONArray());
            params.getJSONArray("events").put(event.toJson());
            // The body is serialized here, before the background post, so the task sends this
            // snapshot of params even if params is changed afterwards.
            final String body = params.toString();
            String url = getReportUrl();
            sendWithRetry(url, body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendWithRetry(final String url, final String body){
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Up to three immediate attempts with no delay between them; a failed or non-200
                // request yields an empty string, which fails the check below and triggers the
                // next attempt.
                for (int i = 0; i < 3; i++){
                    String resp = postRequest(url, body.trim());
                    // Success is a substring match on the raw response text rather than parsed
                    // JSON, so the field must appear exactly as "errCode":"200" with no spaces
                    // around the colon.
                    if (resp.length() > 0 && resp.contains("\"errCode\":\"200\"")){
                        break;
                    }
                }
            }
        });
    }

    private String postRequest(String u, String p){
        StringBuilder responseString = new StringBuilder("");
        HttpURLConnection con = null;
        try {
            URL url = new URL(u);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/octet-stream"); // 二进制文件
            con.setUseCaches(false);
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setConnectTimeout(10 * 1000);
            con.setReadTimeout(10 * 1000);
            con.connect();

            //send parm
            DataOutputStream wr = new DataOutputStream(con.getOutputStream());
            wr.writeBytes(p);
            wr.flush();
            wr.close();

            // Only an HTTP 200 body is read; any other status or any exception leaves the builder
            // empty, so callers get "" rather than null. Each line read gets a trailing newline.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStreamReader isr = new InputStreamReader(con.getInputStream(), "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                String str = null;
                while((str = br.readLine())!=null){
                    responseString.append(str);
                    responseString.append("\n");
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(con != null)
                con.disconnect();
        }

        return responseString.toString();
    }

    public static void setUserLabel(String userLable) {
        ADReporter.userLabel = userLable;
    }

    class AdEvent{
        /**
         * Captured when the event object is built, as epoch milliseconds in a decimal string, so
         * it marks when report was called rather than when the post finally runs.
         */
        private final String timeStamp = ""+ System.currentTimeMillis();
        private String eventName = "";
        private String adSid = "";

        AdEvent(String eventName, String sid){
            this.eventName = eventName;
            this.adSid = sid;
        }

        public JSONObject toJson(){
            JSONObject object = new JSONObject();
            try {
                object.put("event_name", eventName);
                object.put("ad_sid", adSid);
                // Position, ad type and open type are fixed to "splash"; only the event name, sid
                // and timestamp vary between events.
                object.put("ad_pos", "splash");
                object.put("ad_type", "splash");
                object.put("open_type", "splash");
                object.put("param", "");
                object.put("timeStamp", timeStamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }
    }

    public void report(String sid, String eventName){
        if (Utils.get_net_state() == 0){ //网络接口不可用
           return;
        }
        recordEvent(new AdEvent(eventName, sid));
    }
}
