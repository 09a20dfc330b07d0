/*
 * Glide request manager whose typed requests are ImageRequestBuilder instances and whose default
 * options are kept as ImageRequestOptions. as constructs the subclass builder for whatever
 * resource class is requested.
 */
package com.dn.vi.app.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * The casts in asBitmap, asDrawable and both load methods succeed only when the superclass makes
 * its builders through as below.
 */
public class ImageRequestManager extends RequestManager {
  public ImageRequestManager(Glide glide, Lifecycle lifecycle,
                             RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> ImageRequestBuilder<ResourceType> as(
      Class<ResourceType> resourceClass) {
    // Passing this manager ties the builder's requests to this manager's lifecycle, so they pause
    // and clear with it.
    return new ImageRequestBuilder<>(glide, this,
        resourceClass, context);
  }

  @Override
  public ImageRequestBuilder<Bitmap> asBitmap() {
    return (ImageRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public ImageRequestBuilder<Drawable> asDrawable() {
    return (ImageRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public ImageRequestBuilder<Drawable> load(
      Object model) {
    return (ImageRequestBuilder<Drawable>) super.load(
        model);
  }

  /**
   * Narrows super.load for String models, so load(url) keeps the ImageRequestBuilder type.
   */
  @Override
  public ImageRequestBuilder<Drawable> load(
      String string) {
    return (ImageRequestBuilder<Drawable>) super.load(
        string);
  }

  @Override
  protected void setRequestOptions(RequestOptions toSet) {
    // Options already of the subclass are stored as given; any other RequestOptions is merged onto
    // a new ImageRequestOptions, so a plain centerCrop option set becomes an ImageRequestOptions
    // with centerCrop while the passed object itself is left unchanged.
    if (toSet instanceof ImageRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new ImageRequestOptions().apply(toSet));
    }
  }
}
