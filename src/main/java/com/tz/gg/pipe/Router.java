/*
 * Looks up a route path through ARouter and returns what navigation yields, cast to the caller's
 * type without a check. A null result comes back as null, and a wrong type fails only where the
 * caller uses the value.
 */
package com.tz.gg.pipe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Router {
    public static final Router INSTANCE = new Router();

    private Router() {
    }

    @Nullable
    public final <T> T resolve(@NonNull String router) {
        ARouter aRouter = ARouter.getInstance();
        Postcard postcard = aRouter.build(router);
        Object bean = postcard.navigation();
        return (T) (bean instanceof Object ? bean : null);
    }
}
