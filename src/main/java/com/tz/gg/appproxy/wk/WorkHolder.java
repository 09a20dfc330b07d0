/*
 * Singleton that exposes a static AliveStWork.EventExtrasProvider field, which stays null until
 * something assigns it.
 */
package com.tz.gg.appproxy.wk;

public final class WorkHolder {
    public static final WorkHolder instance = new WorkHolder();

    private WorkHolder() {
    }

    private static AliveStWork.EventExtrasProvider aliveStWork;

    public final AliveStWork.EventExtrasProvider getAliveStWork() {
        return aliveStWork;
    }


}
