/*
 * Glide app module that teaches Glide two model types: CacheKey models load as an InputStream
 * through StreamLoaderFactory, and AppIconRequest models load as a Drawable through
 * DrawableLoaders. When the static delegate is set, registration and option setup are then
 * forwarded to it, so it can add behaviour after this module's own work.
 */
package com.dn.vi.app.base.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.dn.vi.app.base.image.appicon.AppIconRequest;
import com.dn.vi.app.base.image.appicon.CacheKey;
import com.dn.vi.app.base.image.appicon.DrawableLoaders;
import com.dn.vi.app.base.image.appicon.stream.StreamLoaderFactory;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderGlideModule extends AppGlideModule {
  private static AppGlideModule delegate;

  @Override
  public void registerComponents(Context context, Glide glide,
                                 Registry registry) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(glide, "glide");
    Intrinsics.checkNotNullParameter(registry, "registry");
    // The application context goes to the drawable loader factory, so the factory is not handed an
    // Activity or other shorter-lived context.
    Context appContext = context.getApplicationContext();

    // append adds after any loaders already registered for the model type, so earlier
    // registrations are tried first.
    registry.append(CacheKey.class, InputStream.class, new StreamLoaderFactory());
    Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
    registry.append(AppIconRequest.class, Drawable.class,
        new DrawableLoaders.DrawableLoaderFactory(appContext));

    if (delegate != null) {
      delegate.registerComponents(context, glide, registry);
    }
  }

  @Override
  public void applyOptions(Context context,
                           GlideBuilder builder) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(builder, "builder");
    if (delegate != null) {
      delegate.applyOptions(context, builder);
    }
  }
}
