package com.vi.db;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the hidden "db mode" debug screen.
 */
public final class DBUtil {

    private DBUtil() {
    }

    public static void openDB(Context context) {
        Intent intent = new Intent(context, DBDebugActivity.class);
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // screen without startActivity throwing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
