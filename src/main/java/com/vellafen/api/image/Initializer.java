/*
 * Kotlin function given to LazyKt.lazy for ImageManager's shared instance; each invoke builds a
 * new ImageManager, and the lazy keeps only the first.
 */
package com.vellafen.api.image;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Initializer extends Lambda<ImageManager> implements Function0<ImageManager> {
    public static final Initializer INSTANCE = new Initializer();

    Initializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final ImageManager invoke() {
        return new ImageManager();
    }
}
