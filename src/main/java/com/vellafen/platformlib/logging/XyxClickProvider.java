/*
 * Router-registered IProvider under the click path; its init has no body, so a lookup of this
 * route yields a provider with no behavior.
 */
package com.vellafen.platformlib.logging;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

@Route(path = "/ad_biz_xyx/api_xyx_click")
public final class XyxClickProvider implements IProvider {

    @Override
    public void init(Context context) {
    }
}
