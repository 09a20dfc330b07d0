/*
 * Reads persisted settings from the default MMKV store through one lazily created shared instance,
 * reached with companion.getInstance().
 */
package com.tz.gg.pipe.settings;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 全局设置中心
 * 设置数据保存在 MMKV 中
 */
public final class TextScaleSettings {

    private static final Lazy instanceLazy = LazyKt.lazy(LazyInstance.INSTANCE);

    private final MMKV mmkv;

    public TextScaleSettings(DefaultConstructorMarker marker) {
        this();
    }

    private TextScaleSettings() {
        // The default store is fetched once here and reused for every read, and the null check
        // fails at construction if none is returned.
        MMKV mmkv = MMKV.defaultMMKV();
        Intrinsics.checkNotNullExpressionValue(mmkv, "MMKV.defaultMMKV()");
        this.mmkv = mmkv;
    }

    public static final class Companion {
        public final TextScaleSettings getInstance() {
            return (TextScaleSettings) instanceLazy.getValue();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * 获取文字缩放等级
     *
     * 0 表示默认，1：小，2：中，3：大
     */
    public final int getTextScaleLevel() {
        // Returns 0 when the key was never written, and TextScaleLive turns that 0 into level 2.
        return mmkv.decodeInt("text:scale:level", 0);
    }

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
}
