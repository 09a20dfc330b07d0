package com.dn.vi.app.base.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.i_2;
import com.dn.vi.app.base.image.appicon.AppIconRequest;
import com.dn.vi.app.base.image.appicon.CacheKey;
import com.dn.vi.app.base.image.appicon.DrawableLoaders;
import com.dn.vi.app.base.image.appicon.stream.StreamLoaderFactory;

import java.io.InputStream;

import n.b0.d.l_2;

/**
 * Pairs CacheKey models with InputStream output and AppIconRequest models with Drawable output,
 * then forwards to delegate only when it is set.
 */
public final class ImageLoaderGlideModule extends com.bumptech.glide.p.a_2 {
  private static com.bumptech.glide.p.a_2 delegate;

  @Override
  public void a(Context context, com.bumptech.glide.c glide,
                i_2 registry) {
    l_2.f(context, "context");
    l_2.f(glide, "glide");
    l_2.f(registry, "registry");
    Context appContext = context.getApplicationContext();

    registry.d(CacheKey.class, InputStream.class, new StreamLoaderFactory());
    // The factory gets the application context rather than the caller's, so it does not hold a
    // shorter-lived context.
    l_2.e(appContext, "appContext");
    registry.d(AppIconRequest.class, Drawable.class,
        new DrawableLoaders.DrawableLoaderFactory(appContext));

    // This module's own pairings are made before the delegate gets the same registry.
    if (delegate != null) {
      delegate.a(context, glide, registry);
    }
  }

  @Override
  public void b(Context context,
                com.bumptech.glide.d_2 builder) {
    l_2.f(context, "context");
    l_2.f(builder, "builder");
    if (delegate != null) {
      delegate.b(context, builder);
    }
  }
}
