package com.qq.fp.receiver;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.brilavan.core.common.notification.NotificationHelper;
import com.brilavan.core.common.utils.Logger2;

import java.io.File;

/**
 * Takes the click on a download notification: a finished download is opened for installing.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        File file = NotificationHelper.getInstance(context).getFile(intent.getStringExtra("url"));
        if (file == null || !file.exists()) {
            return;
        }
        Intent open = new Intent(Intent.ACTION_VIEW);
        open.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(open);
        } catch (ActivityNotFoundException e) {
            Logger2.error("NotificationClick", "no installer for " + file);
        }
    }
}
