/*
 * Router-registered LogDelegate that sends each log call to one LogManager tagged logger, created
 * lazily through OpenApiLoggerHolder. log maps Android Log levels onto the logger's methods,
 * joining tag and message as "tag, msg".
 */
package com.vellafen.platformlib.logging;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.dn.vi.app.cm.xlog.LogManager;
import com.vellafen.api.log.LogDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;

@Route(path = "/log_biz/api")
public final class OpenApiLogger implements LogDelegate, IProvider {

    private final Lazy loggerLazy = LazyKt.lazy(OpenApiLoggerHolder.INSTANCE);

    @Override
    public void init(Context context) {
    }

    @Override
    public void log(int level, String tag, String msg, Throwable throwable) {
        // Log.ASSERT and any unknown level fall to the default branch, so for example level 7
        // (Log.ASSERT) is logged as info.
        switch (level) {
            case Log.VERBOSE:
                getLogger().verbose(tag + ", " + msg);
                break;
            case Log.DEBUG:
                getLogger().debug(tag + ", " + msg);
                break;
            case Log.INFO:
                getLogger().info(tag + ", " + msg);
                break;
            case Log.ERROR:
                // Only the ERROR level uses the throwable; at other levels it is dropped, and when
                // one is present tag and msg go in as format arguments.
                if (throwable == null) {
                    getLogger().error(tag + ", " + msg);
                } else {
                    getLogger().errorStackTrace(throwable, "%s, %s", tag, msg);
                }
                break;
            case Log.WARN:
                getLogger().warn(tag + ", " + msg);
                break;
            default:
                getLogger().info(tag + ", " + msg);
                break;
        }
    }

    private LogManager.TaggedLogger getLogger() {
        return (LogManager.TaggedLogger) loggerLazy.getValue();
    }
}
