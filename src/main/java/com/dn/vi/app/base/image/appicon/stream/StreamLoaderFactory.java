/*
 * Adapts CacheKey models by passing the key's string to whatever String-to-InputStream loader
 * Glide has registered. That loader is taken from multiFactory at build time. The LoadData that
 * comes back is the String loader's own, so its cache key is built from the key string alone. Two
 * CacheKeys with equal strings therefore share one cache entry.
 */
package com.dn.vi.app.base.image.appicon.stream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.dn.vi.app.base.image.appicon.CacheKey;

import java.io.InputStream;

/**
 * Glide loaders for {@link CacheKey}: the stream that the key names (a file path or a
 * file/content/android.resource URI), opened by Glide's own String loaders. The namespace only
 * tells keys apart; it is not part of the location.
 */
public final class StreamLoaderFactory implements ModelLoaderFactory<CacheKey, InputStream> {
  @Override
  public ModelLoader<CacheKey, InputStream> build(MultiModelLoaderFactory multiFactory) {
    // Built from the same registry, so any String stream loader registered there also serves
    // CacheKeys.
    return new StreamLoader(multiFactory.build(String.class, InputStream.class));
  }

  @Override
  public void teardown() {
  }

  static final class StreamLoader implements ModelLoader<CacheKey, InputStream> {
    private final ModelLoader<String, InputStream> keyLoader;

    StreamLoader(ModelLoader<String, InputStream> keyLoader) {
      this.keyLoader = keyLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(CacheKey model, int width, int height,
                                               Options options) {
      // Returns whatever the String loader gives, null included.
      return keyLoader.buildLoadData(model.getKey(), width, height, options);
    }

    @Override
    public boolean handles(CacheKey model) {
      // Checks for null first so keyLoader.handles never sees a null string.
      return model.getKey() != null && keyLoader.handles(model.getKey());
    }
  }
}
