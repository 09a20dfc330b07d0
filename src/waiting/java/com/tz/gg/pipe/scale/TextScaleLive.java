package com.tz.gg.pipe.scale;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0;
import androidx.lifecycle.z_2;

import com.tz.gg.pipe.settings.TextScaleSettings;

import n.b0.d.l_2;
import n.b0.d.m_2;
import n.e_2;
import n.g_2;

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

    public static final Companion companion = new Companion((n.b0.d.g_2) null);

    private static final e_2 instanceLazy = g_2.b(LazyInstance.INSTANCE);

    private final z_2<Integer> level = new z_2<>();

    private final e_2 scale$delegate;

    /**
     * Turns the stored setting into a level: 0 or any unknown value becomes 2, while 1 to 3 pass
     * through unchanged.
     */
    private final int loadLevel() {
        //内部初始化
        int status = TextScaleSettings.companion.getInstance().getTextScaleLevel();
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
        e_2 delegate = this.scale$delegate;
        return (LiveData) delegate.getValue();
    }

    /**
     * Level 1 gives 1.0 and 3 gives 1.3; 2 and any other value give 1.2. For example, the stored
     * default 0 loads as level 2, so the scale starts at 1.2.
     */
    public final  float scaleForLevel(int level) {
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
        // The scale delegate is created before the level is set; ScaleInitializer maps each level
        // through scaleForLevel.
        this.scale$delegate = g_2.b(new ScaleInitializer());
        // loadLevel runs only here, so the settings are read once per instance.
        this.level.n(this.loadLevel());
    }

    public TextScaleLive(n.b0.d.g_2 marker) {
        this();
    }

    // 由缩放等级映射出缩放比
    private final class ScaleInitializer extends m_2<LiveData<Float>> implements n.b0.c.a_2<LiveData<Float>> {
        @Override
        public final LiveData<Float> invoke() {
            return h0.a(TextScaleLive.this.getLevel(), new i.a.a.d.a_2<Integer, Float>() {
                @Override
                public final Float apply(Integer level) {
                    TextScaleLive owner = TextScaleLive.this;
                    l_2.e(level, "level");
                    return owner.scaleForLevel(level);
                }
            });
        }

        ScaleInitializer() {
            super(0);
        }

    }

    public static final class Companion {
        /**
         * Returns the value held by instanceLazy, which LazyInstance.invoke() builds.
         */
        private final TextScaleLive getInstance() {
            e_2 lazy = TextScaleLive.instanceLazy;
            TextScaleLive.Companion current = TextScaleLive.companion;
            return (TextScaleLive) lazy.getValue();
        }

        public final TextScaleLive instance() {
            return this.getInstance();
        }

        private Companion() {

        }

        public Companion(n.b0.d.g_2 marker) {
            this();
        }

    }

}
