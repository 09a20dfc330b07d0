/*
 * Contract for starting an APK install from a path; FACTORY.create hands back a new
 * ApkInstallerImpl each call.
 */
package com.tz.gg.pipe;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ApkInstaller {

    ApkInstallerFactory FACTORY = ApkInstallerFactory.INSTANCE;

    /**
     * install apk file
     *
     * @param context  context
     * @param apkPath file path.
     */
    void install(@NonNull Context context, @NonNull String apkPath);

    final class ApkInstallerFactory {
        static final ApkInstallerFactory INSTANCE = new ApkInstallerFactory();

        private ApkInstallerFactory() {
        }

        /**
         * No instance is cached, so each caller gets its own installer.
         */
        public final ApkInstaller create() {
            return new ApkInstallerImpl();
        }
    }
}
