package com.tz.gg.appproxy;

import java.util.Random;

import n.b0.c.Function0;
import n.b0.d.Lambda;

final class RandomSupplier extends Lambda implements Function0<Random> {
    public static final RandomSupplier INSTANCE = new RandomSupplier();

    RandomSupplier() {
        super(0);
    }

    @Override
    public final Random invoke() {
        // Each call makes a new Random seeded with the current millisecond, so pickers created in
        // the same millisecond produce the same sequence.
        return new Random(System.currentTimeMillis());
    }
}
