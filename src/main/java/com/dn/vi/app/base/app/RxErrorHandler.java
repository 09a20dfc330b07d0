/*
 * Logs each error the global RxJava handler receives, unwrapping wrapper exceptions so the
 * underlying one is recorded.
 */
package com.dn.vi.app.base.app;

import com.dn.vi.app.cm.xlog.LogManager;

/**
 * 全局 RxJava 错误处理：只记录日志，不让应用崩溃
 */
public class RxErrorHandler implements io.reactivex.rxjava3.functions.Consumer<Throwable> {
    @Override
    public void accept(Throwable e) {
        if (e instanceof io.reactivex.rxjava3.exceptions.UndeliverableException) {
            // The wrapped cause is logged, not the wrapper itself.
            LogManager.logException(e.getCause(), "[No Crash] caught undeliver");
        } else if (e instanceof io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException) {
            Throwable cause = e.getCause();
            // Falls back to the exception itself when it has no cause.
            LogManager.logException(cause != null ? cause : e, "[No Crash] rx error default handle.");
        } else {
            LogManager.logException(e, "[No Crash] caught error in rx");
        }

    }
}
