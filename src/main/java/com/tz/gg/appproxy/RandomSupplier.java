package com.tz.gg.appproxy;

import java.util.Random;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that returns a new Random seeded with the current time in milliseconds.
 * WeightedPicker passes it to a lazy holder.
 */
final class RandomSupplier extends Lambda<Random> implements Function0<Random> {
    public static final RandomSupplier INSTANCE = new RandomSupplier();

    RandomSupplier() {
        super(0);
    }

    @Override
    public final Random invoke() {
        return new Random(System.currentTimeMillis());
    }
}
