/*
 * Exposes the app's text scale as LiveData. One lazily built instance reads the stored level from
 * TextScaleSettings and keeps it in a LiveData. A second LiveData is mapped from it to give the
 * scale factor. Calling Companion.loadLevel reads the settings again and pushes the new level,
 * which flows through the mapping to any observers of getScale.
 */
package com.tz.gg.pipe.scale;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.tz.gg.pipe.settings.TextScaleSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 用于暴露app缩放文字的缩放比
 *
 * 使用细则
 *
 * 用于监听文字缩放的改变,
 * 用于应用到指定的文字中,
 * 此类不会在外部改变,只在内部使用
 *
 * 如果要改变缩放比,请修改设置[TextScaleSettings]中的缩放等级数据[TextScaleSettings.getTextScaleLevel]
 *
 */
public final class TextScaleLive {

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private static final Lazy instanceLazy = LazyKt.lazy(LazyInstance.INSTANCE);

    /**
     * Holds the current level, which loadLevel always writes as 1, 2 or 3.
     */
    private final MutableLiveData<Integer> level = new MutableLiveData<>();

    private final Lazy scale$delegate;

    private final int loadLevel() {
        //内部初始化
        int status = TextScaleSettings.companion.getInstance().getTextScaleLevel();
        // A stored 1, 2 or 3 passes through unchanged, while 0 and any other value, such as 7 or
        // -1, fall back to level 2.
        switch (status) {
            default:
            case 0:
                return 2;
            case 1:
            case 2:
            case 3:
                return status;
        }
    }

    public final LiveData<Integer> getLevel() {
        return this.level;
    }

    public final LiveData<Float> getScale() {
        Lazy delegate = this.scale$delegate;
        return (LiveData) delegate.getValue();
    }

    public final  float scaleForLevel(int level) {
        // Level 1 gives 1.0 and level 3 gives 1.3; level 2 or any unknown level gives 1.2. A
        // stored 0 therefore becomes level 2 in loadLevel and ends up at 1.2.
        switch (level) {
            case 1:
                return 1.0F;
            default:
            case 2:
                return 1.2F;
            case 3:
                return 1.3F;
        }
    }

    private TextScaleLive() {
        this.scale$delegate = LazyKt.lazy(new ScaleInitializer());
        // LiveData.setValue must run on the main thread, so the first access to the shared
        // instance and every Companion.loadLevel call have to happen there.
        this.level.setValue(this.loadLevel());
    }

    public TextScaleLive(DefaultConstructorMarker marker) {
        this();
    }

    // 由缩放等级映射出缩放比
    private final class ScaleInitializer extends Lambda<LiveData<Float>> implements Function0<LiveData<Float>> {
        @Override
        public final LiveData<Float> invoke() {
            // The mapped LiveData is built once, on the first getScale call, and computes values
            // only while it has an active observer.
            return Transformations.map(TextScaleLive.this.getLevel(), new Function<Integer, Float>() {
                @Override
                public final Float apply(Integer level) {
                    TextScaleLive owner = TextScaleLive.this;
                    Intrinsics.checkNotNullExpressionValue(level, "level");
                    return owner.scaleForLevel(level);
                }
            });
        }

        ScaleInitializer() {
            super(0);
        }

    }

    public static final class Companion {
        private final TextScaleLive getInstance() {
            Lazy lazy = TextScaleLive.instanceLazy;
            TextScaleLive.Companion current = TextScaleLive.companion;
            return (TextScaleLive) lazy.getValue();
        }

        public final TextScaleLive instance() {
            return this.getInstance();
        }

        /**
         * The shared instance with its level read again from the settings, so the scale follows
         * a stored level change.
         */
        public final TextScaleLive loadLevel() {
            TextScaleLive live = this.getInstance();
            live.level.setValue(live.loadLevel());
            return live;
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
