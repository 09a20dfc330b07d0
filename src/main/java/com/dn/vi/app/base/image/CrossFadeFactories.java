package com.dn.vi.app.base.image;

import com.bumptech.glide.r.k.a_2;

import n.b0.d.l_2;

public final class CrossFadeFactories {
  private static final a_2
      crossFadeFactory;

  /**
   * Always returns the single factory built in the static block.
   */
  public static final a_2 getCrossFadeFactory() {
    return crossFadeFactory;
  }

  static {
    // Built once at class load and shared by every caller.
    a_2.a_3 builder =
        new a_2.a_3();
    builder.b(true);
    a_2 factory =
        builder.a();
    l_2.e(factory, "DrawableCrossFadeFactory\u2026FadeEnabled(true).build()");
    crossFadeFactory = factory;
  }
}
