package com.tz.gg.pipe.scale;

import n.b0.d.m_2;

final class LazyInstance extends m_2<TextScaleLive> implements n.b0.c.a_2<TextScaleLive> {
    public static final LazyInstance INSTANCE = new LazyInstance();

    @Override
    public final TextScaleLive invoke() {
        // Builds the shared TextScaleLive, which reads the settings level during construction.
        return new TextScaleLive((n.b0.d.g_2) null);
    }

    LazyInstance() {
        super(0);
    }
}
