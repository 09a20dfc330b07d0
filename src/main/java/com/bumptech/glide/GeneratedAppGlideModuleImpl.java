/*
 * Adapts the app's ImageLoaderGlideModule to Glide's generated-module contract. Each hook forwards
 * to one module instance built in the constructor. Manifest parsing is turned off and no module
 * class is excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.dn.vi.app.base.image.ImageLoaderGlideModule;
import com.dn.vi.app.base.image.ImageRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in the form Glide's annotation processor (glide:compiler) generates; the build
 * does not run that processor. Glide finds this class by name (Glide#getAnnotationGeneratedGlideModules,
 * through its Context constructor), runs ImageLoaderGlideModule through it, and takes its
 * RequestManagerFactory, so that Glide.with(...) returns an ImageRequestManager (ImageLoader casts
 * to it).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final ImageLoaderGlideModule appGlideModule;

  /**
   * The context is not read here; the parameter exists because Glide looks up a constructor with
   * this signature.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new ImageLoaderGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  /**
   * Returning false stops Glide from reading GlideModule entries from the manifest, so modules
   * declared there are not applied.
   */
  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }

  /**
   * An empty set, so no module class is skipped.
   */
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }

  /** Glide builds every RequestManager through this, so each one is an ImageRequestManager. */
  static final class GeneratedRequestManagerFactory
      implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle,
                                RequestManagerTreeNode treeNode, Context context) {
      // Passes Glide's arguments straight through, so the manager keeps the lifecycle and tree
      // node that Glide chose for its scope.
      return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
  }
}
