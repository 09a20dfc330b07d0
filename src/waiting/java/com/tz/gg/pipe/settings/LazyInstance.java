package com.tz.gg.pipe.settings;

import n.b0.d.m_2;

final class LazyInstance extends m_2<TextScaleSettings> implements n.b0.c.a_2<TextScaleSettings> {
    public static final LazyInstance INSTANCE = new LazyInstance();

    @Override
    public final TextScaleSettings invoke() {
        // The only place the shared TextScaleSettings is created; runs when instanceLazy is first
        // read.
        return new TextScaleSettings((n.b0.d.g_2) null);
    }

    LazyInstance() {
        super(0);
    }
}
