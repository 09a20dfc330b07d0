/*
 * Looks up the display label and version name of an installed package through PackageManager,
 * either for the running app or for a named package. The context-only methods read the caller's
 * own package name and pass it to the ByPackage variants. Those fetch PackageInfo with flags 0 and
 * hand it to the FromInfo variants, which read the fields. A package that is not installed is
 * caught at the ByPackage level, its trace is printed, and it becomes an empty string, so callers
 * get a non-null result instead of an exception. The class keeps no state and is reached through
 * the single instance.
 */
package com.dn.vi.app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public static final AppInfo instance = new AppInfo();

    private AppInfo() {
    }

    /**
     * Gives the label of the app that owns this context, for example to show the app's own name.
     */
    public final CharSequence getAppLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        return getAppLabelByPackage(context, packageName);
    }

    public final CharSequence getAppLabelFromInfo(Context context, PackageInfo packageInfo) {
        CharSequence charSequence;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageInfo, "packageInfo");
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            PackageManager packageManager = context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
            // loadLabel resolves the application's label through the given PackageManager, so the
            // text can follow the device's current locale.
            charSequence = packageInfo.applicationInfo.loadLabel(packageManager);
            Intrinsics.checkNotNullExpressionValue(charSequence, "packageInfo.applicationInfo.loadLabel(pm)");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            charSequence = "";
        }
        return charSequence;
    }

    public final CharSequence getAppLabelByPackage(Context context, String packageName) {
        CharSequence charSequence;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        try {
            PackageManager packageManager = context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
            // Flags 0 ask for the basic PackageInfo, which already carries applicationInfo and
            // versionName.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "pi");
            charSequence = getAppLabelFromInfo(context, packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            charSequence = "";
        }
        return charSequence;
    }

    /**
     * Gives the running app's own version name, by the same path as getVersionNameByPackage.
     */
    public final String getVersionName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        return getVersionNameByPackage(context, packageName);
    }

    public final String getVersionNameFromInfo(Context context, PackageInfo packageInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageInfo, "packageInfo");
        String versionName = packageInfo.versionName;
        // The manifest may omit versionName, so a null is turned into an empty string and the
        // return stays non-null.
        if (versionName == null) {
            return "";
        }
        Intrinsics.checkNotNullExpressionValue(versionName, "packageInfo.versionName");
        return versionName;
    }

    public final String getVersionNameByPackage(Context context, String packageName) {
        String versionName;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        try {
            PackageManager packageManager = context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "pi");
            versionName = getVersionNameFromInfo(context, packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }
}
