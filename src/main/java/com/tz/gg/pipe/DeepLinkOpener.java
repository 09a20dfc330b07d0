/*
 * Opens a URL through an ACTION_VIEW intent unless it uses http or https. Otherwise the parsed URI
 * goes to a fallback consumer. openDeepLink returns 0 when an activity started, 1 for empty,
 * unparsable or web URLs, and 2 when starting the activity threw. The fallback runs for codes 1
 * and 2, except for empty or unparsable input, which return before it.
 */
package com.tz.gg.pipe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dn.vi.app.base.app.AppHolder;
import com.dn.vi.app.cm.xlog.LogManager;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.text.StringsKt;

public final class DeepLinkOpener {

    private final Consumer<Uri> failbackCallback;

    public DeepLinkOpener(@NonNull Consumer<Uri> failbackCallback) {
        super();
        this.failbackCallback = failbackCallback;
    }

    public final LogManager.TaggedLogger getLogger() {
        return LogManager.getLogger("dp");
    }

    public final boolean isHttpUri(@Nullable Uri uri) {
        // The scheme check ignores case, so "HTTPS" counts; a null URI or a null scheme gives
        // false.
        return uri != null && (StringsKt.equals(uri.getScheme(), "http", true) || StringsKt
                .equals(uri.getScheme(), "https", true));
    }

    @NonNull
    public final Context getContext() {
        return AppHolder.context();
    }

    public final int openDeepLink(@NonNull String url) {
        if (url.length() == 0) {
            // An empty string returns here, before any parsing or fallback.
            return 1;
        }
        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Exception ex) {
            getLogger().error("parse url error. " + url);
            return 1;
        }
        getLogger().info("open deeplink url: " + url);

        int resultCode = 0;
        if (!StringsKt.equals(uri.getScheme(), "http", true) && !StringsKt.equals(uri.getScheme(), "https", true)) {
            Context context = getContext();

            Intent intent = new Intent(Intent.ACTION_VIEW);

            // Starting an activity from a context that is not an Activity needs NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);

            intent.setData(uri);

            try {
                // A failure here, such as no app handling the URI, gives code 2 and falls through
                // to the fallback.
                context.startActivity(intent);
            } catch (Exception ex) {
                resultCode = 2;
                getLogger().warn("no deepLink found. " + url);
            }
        } else {
            resultCode = 1;
        }

        if (resultCode != 0) {
            try {
                this.failbackCallback.accept(uri);
            } catch (Throwable e) {
                // propagate rethrows runtime exceptions and errors as they are and wraps checked
                // ones, so a failing fallback makes openDeepLink throw instead of returning its
                // code.
                throw Exceptions.propagate(e);
            }
        }

        return resultCode;
    }

}
