/*
 * Builds one Glide cross-fade factory when the class loads and returns that same instance on every
 * call.
 */
package com.dn.vi.app.base.image;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import kotlin.jvm.internal.Intrinsics;

public final class CrossFadeFactories {
  private static final DrawableCrossFadeFactory
      crossFadeFactory;

  public static final DrawableCrossFadeFactory getCrossFadeFactory() {
    return crossFadeFactory;
  }

  static {
    DrawableCrossFadeFactory.Builder builder =
        new DrawableCrossFadeFactory.Builder();
    // With cross-fade enabled the previous drawable fades out while the new one fades in, instead
    // of staying drawn beneath it.
    builder.setCrossFadeEnabled(true);
    DrawableCrossFadeFactory factory =
        builder.build();
    Intrinsics.checkNotNullExpressionValue(factory, "DrawableCrossFadeFactory\u2026FadeEnabled(true).build()");
    crossFadeFactory = factory;
  }
}
