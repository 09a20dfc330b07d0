/*
 * Gathers the values the SDK's requests and reports need: ids read from the native core's config
 * by key through CoreNative, buy channels stored in PrefsUtil, and device, app and network facts
 * read through a Context. setContext must run before any method that uses the stored context,
 * because those methods use it without a null check. The db mode is a volatile flag that any
 * thread may set and read.
 */
package com.brilavan.core.kinetic.common.param;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.brilavan.core.common.utils.PrefsUtil;
import com.brilavan.core.kinetic.jni.CoreNative;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The game SDK's shared parameters. The ids (appid, prjid, lsn, buy id) are kept by the native
 * core and read through it.
 */
public class Utils {

    /**
     * volatile, so a mode set on one thread is seen by reads on other threads without locking.
     */
    private static volatile int dbMode;

    /**
     * Held statically and null until setContext runs; get_appname, get_package_name, get_ext_path,
     * get_androidid, get_app_ver and get_net_state read it.
     */
    private static Context context;

    /**
     * The "db mode" debug switch: 1 on, 0 off.
     */
    public static int getDB() {
        return dbMode;
    }

    public static void setDB(int mode) {
        dbMode = mode;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static String get_appid() {
        // Getters of this kind ask the native core for one key of its config and return its answer
        // unchanged.
        return CoreNative.nativeGetConfigValue("appid");
    }

    public static String get_prjid() {
        return CoreNative.nativeGetConfigValue("prjid");
    }

    public static String get_lsn() {
        return CoreNative.nativeGetConfigValue("lsn");
    }

    /**
     * The custom lsn the core may hold; "" when it holds none.
     */
    public static String get_c_lsn() {
        return CoreNative.nativeGetConfigValue("c_lsn");
    }

    public static String get_appkey() {
        return CoreNative.nativeGetConfigValue("appkey");
    }

    public static String get_appname() {
        // The label is loaded from the manifest, so a localized app name follows the current
        // locale.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The two buy (promotion) channels that CoreManager.setBuyChannel stored; "" until then.
     */
    public static String getBuyChannel() {
        // Both buy channels live in PrefsUtil's shared settings file under fixed keys.
        return PrefsUtil.getString("buy_channel_key", "");
    }

    public static String getBuyChannel2() {
        return PrefsUtil.getString("buy_channel_key_2", "");
    }

    /**
     * A device id that stays the same: the IMEI where readable, else the Android id.
     */
    public static String get_fixImei() {
        String imei = get_imei();
        // get_imei below always returns "", so in practice this always returns the Android id.
        return TextUtils.isEmpty(imei) ? get_androidid() : imei;
    }

    public static String get_uuid_lsn() {
        return CoreNative.nativeGetConfigValue("uuid_lsn");
    }

    public static String getNormalBuyID() {
        return CoreNative.nativeGetConfigValue("buyId");
    }

    public static String get_package_name() {
        return context.getPackageName();
    }

    /**
     * The app's external files folder, or its internal one when no external storage is mounted.
     */
    public static String get_ext_path() {
        File dir = context.getExternalFilesDir(null);
        // Whichever folder is chosen, the caller gets its absolute path.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static String getCountry() {
        // Returns the country code of the default locale, such as "US"; it is empty when the
        // locale has no country.
        return Locale.getDefault().getCountry();
    }

    /**
     * Returns "" for a missing key or a null value.
     */
    public static String getValueSafely(Map map, String key) {
        // A null map is handled the same way as a missing key; a stored value of 3 comes back as
        // "3".
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String getSimpleTime(long time, String format) {
        // A new formatter is made per call, because SimpleDateFormat holds mutable state; a
        // pattern such as "yyyy-MM-dd" turns time 0 into the epoch's date in the default time
        // zone.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Opens the app store page of the package named by "id", the store link's own parameter.
     */
    public static boolean jumpToAppStore(Activity activity, HashMap<String, String> params) {
        // The && check short-circuits, so without an "id" key no store is opened and the method
        // returns false.
        return params.containsKey("id") && jumpToAppStoreAlways(activity, params.get("id"));
    }

    /**
     * Returns false without an activity or when no app store takes the link.
     */
    public static boolean jumpToAppStoreAlways(Activity activity, String packageName) {
        if (activity == null) {
            return false;
        }
        try {
            // The market scheme lets any installed store that handles it take the link; when none
            // does, startActivity throws and the method returns false.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
    /**
     * Milliseconds since boot, the clock of the ad timings.
     */
    public static long getElapsedRealtime() {
        // This clock keeps counting in deep sleep and does not change when the user sets the wall
        // clock.
        return SystemClock.elapsedRealtime();
    }

    public static String get_androidid() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing Android id becomes "", so callers can test the result with isEmpty.
        return id == null ? "" : id;
    }

    public static String getChannel() {
        return CoreNative.nativeGetConfigValue("channel");
    }

    /**
     * The device id is not readable by apps on this Android version: "".
     */
    public static String get_imei() {
        return "";
    }

    public static String get_oaid() {
        return CoreNative.nativeGetConfigValue("oaid");
    }

    public static String get_app_ver() {
        try {
            // The version name is read from this app's own package info, so the not-found branch
            // only guards the checked exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 0 without a connected network, 1 on wifi, 2 on any other network.
     */
    public static int get_net_state() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null network info means no default network. For example, connected wifi gives 1 and a
        // connected mobile network gives 2.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * The native core's ad flag: 0 (no ads) unless its config sets one.
     */
    public static int getAFlag() {
        String flag = CoreNative.nativeGetConfigValue("AFlag");
        // isDigitsOnly is true for "", so the isEmpty check is what keeps parseInt away from an
        // empty string. "2" gives 2, while "-1" or "abc" give 0.
        return TextUtils.isDigitsOnly(flag) && !flag.isEmpty() ? Integer.parseInt(flag) : 0;
    }
}
