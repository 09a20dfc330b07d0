/*
 * Keeps two integer battery values in the process-wide default MMKV store, reached through one
 * lazily created instance via companion.getInstance(). Each getter reads its key with a default of
 * 0, so a value never written reads back as 0, and each setter overwrites that key.
 */
package app.battery;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BatteryStorage {

    /**
     * The Initializer lambda runs on the first getValue() call only; later calls return the same
     * BatteryStorage.
     */
    private static final Lazy<BatteryStorage> instanceLazy = LazyKt.lazy(Initializer.INSTANCE);

    public static final class Companion {

        private Companion() {
        }


        public final BatteryStorage getInstance() {
            return instanceLazy.getValue();
        }

    }


    private final MMKV mmkv;

    /**
     * Public entry point that takes a marker argument only to reach the private constructor;
     * Initializer passes null.
     */
    public BatteryStorage(DefaultConstructorMarker marker) {
        this();
    }

    private BatteryStorage() {
        MMKV mmkv = MMKV.defaultMMKV();
        Intrinsics.checkNotNullExpressionValue(mmkv, "MMKV.defaultMMKV()");
        this.mmkv = mmkv;
    }


    public final int getBatteryLevel() {
        return mmkv.decodeInt("bat:level", 0);
    }


    public final int getStLevel() {
        return mmkv.decodeInt("bat:st:level", 0);
    }


    public final void setBatteryLevel(int batteryLevel) {
        mmkv.encode("bat:level", batteryLevel);
    }


    public final void setStLevel(int stLevel) {
        mmkv.encode("bat:st:level", stLevel);
    }

    public static final Companion companion = new Companion();

}
