/*
 * Starts the system package installer for an APK given as a file path or a file URI. install first
 * turns the input into an absolute path. toFileUri then makes a FileProvider content URI on API
 * 24+ or a plain file URI below it, and the intent grants read access to that URI.
 */
package com.tz.gg.pipe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.net.UriKt;

import com.dn.vi.app.cm.xlog.LogManager;

import java.io.File;

public final class ApkInstallerImpl implements ApkInstaller {

    private Uri toFileUri(Context context, String apkPath) {
        final boolean new24asus = android.os.Build.VERSION.SDK_INT >= 24;
        final File file = new File(apkPath);
        final Uri uri;
        if (new24asus) {
            String authority = context.getPackageName() + ".fileapi";
            // getUriForFile needs a FileProvider registered under the package name plus ".fileapi"
            // whose paths cover this file.
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    @Override
    public void install(@NonNull Context context, @NonNull String apkPath) {
        LogManager.info("want install apk: " + apkPath);
        File file = null;
        try {
            file = UriKt.toFile(Uri.parse(apkPath));
        } catch (Exception ignored) {
            // not a file uri, use the path as given
        }
        if (file != null) {
            apkPath = file.getAbsolutePath();
        }
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setDataAndType(toFileUri(context, apkPath), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets a non-activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
