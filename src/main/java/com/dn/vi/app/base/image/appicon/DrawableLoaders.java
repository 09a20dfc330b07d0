/*
 * Plugs app icons into Glide. The factory makes an AppIconLoader for each build. The loader keys
 * each load on the request itself through ObjectKey, so cache hits follow AppIconRequest's equals
 * and hashCode. The fetcher asks the PackageManager for the icon and hands it to the callback
 * within loadData. A request without ApplicationInfo is declined by handles, and the fetcher also
 * reports one as a failure.
 */
package com.dn.vi.app.base.image.appicon;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Glide loaders for {@link AppIconRequest}: the icon of {@link AppIconRequest#getAppInfo()} as
 * the PackageManager draws it.
 */
public final class DrawableLoaders {
  private DrawableLoaders() {
  }

  /** Registered by ImageLoaderGlideModule for AppIconRequest models and Drawable data. */
  public static final class DrawableLoaderFactory
      implements ModelLoaderFactory<AppIconRequest, Drawable> {
    /**
     * Passed on to every loader and fetcher so they can reach the PackageManager.
     */
    private final Context context;

    public DrawableLoaderFactory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<AppIconRequest, Drawable> build(MultiModelLoaderFactory multiFactory) {
      // A fresh loader on each build; it holds nothing but the context, so nothing needs tearing
      // down.
      return new AppIconLoader(context);
    }

    @Override
    public void teardown() {
    }
  }

  static final class AppIconLoader implements ModelLoader<AppIconRequest, Drawable> {
    private final Context context;

    AppIconLoader(Context context) {
      this.context = context;
    }

    @Override
    public LoadData<Drawable> buildLoadData(AppIconRequest model, int width, int height,
                                            Options options) {
      // width and height play no part: the icon and its cache key depend on the model alone, so
      // one cached icon serves every size.
      return new LoadData<>(new ObjectKey(model), new AppIconFetcher(context, model));
    }

    @Override
    public boolean handles(AppIconRequest model) {
      // Returning false makes Glide skip this loader for requests with no ApplicationInfo.
      return model.getAppInfo() != null;
    }
  }

  static final class AppIconFetcher implements DataFetcher<Drawable> {
    private final Context context;
    private final AppIconRequest request;

    AppIconFetcher(Context context, AppIconRequest request) {
      this.context = context;
      this.request = request;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Drawable> callback) {
      ApplicationInfo appInfo = request.getAppInfo();
      // A second check for a request that reaches the fetcher without ApplicationInfo; it goes to
      // the callback as a failure instead of being thrown.
      if (appInfo == null) {
        callback.onLoadFailed(new IllegalArgumentException("No appInfo in " + request));
        return;
      }
      // The icon is produced synchronously here, so by the time loadData returns there is nothing
      // left in flight.
      callback.onDataReady(context.getPackageManager().getApplicationIcon(appInfo));
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<Drawable> getDataClass() {
      return Drawable.class;
    }

    @Override
    public DataSource getDataSource() {
      // LOCAL tells Glide the data came from the device, not from a remote source.
      return DataSource.LOCAL;
    }
  }
}
