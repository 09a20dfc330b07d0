package com.tz.gg.thrid.a.sdk;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * An analytics module of the platform host, a route provider: ARouter calls its init(Context) when
 * it is first navigated to.
 */
public interface SdkAnalyse extends IProvider {
}
