package com.dn.vi.app.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.k_2;
import com.bumptech.glide.o.l_2;
import com.bumptech.glide.o.q_2;
import com.bumptech.glide.r.f_2;

/**
 * The casts in c, k, p and loadString succeed only when the superclass makes its builders through
 * b below.
 */
public class ImageRequestManager extends k_2 {
  public ImageRequestManager(com.bumptech.glide.c glide, l_2 lifecycle,
                             q_2 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> ImageRequestBuilder<ResourceType> b(
      Class<ResourceType> resourceClass) {
    // Every builder made through this method is an ImageRequestBuilder.
    return new ImageRequestBuilder<>(a, this,
        resourceClass, b);
  }

  @Override
  public ImageRequestBuilder<Bitmap> c() {
    return (ImageRequestBuilder<Bitmap>) super.c();
  }

  @Override
  public ImageRequestBuilder<Drawable> k() {
    return (ImageRequestBuilder<Drawable>) super.k();
  }

  @Override
  public ImageRequestBuilder<Drawable> p(
      Object model) {
    return (ImageRequestBuilder<Drawable>) super.p(
        model);
  }

  /**
   * Not an override: it narrows super.q for String models under a name of its own.
   */
  public ImageRequestBuilder<Drawable> loadString(
      String string) {
    return (ImageRequestBuilder<Drawable>) super.q(
        string);
  }

  @Override
  protected void v(f_2 toSet) {
    // Options stored here are always ImageRequestOptions. Any other options object is wrapped in a
    // new ImageRequestOptions built from it, so the casts in that class keep holding.
    if (toSet instanceof ImageRequestOptions) {
      super.v(toSet);
    } else {
      super.v(new ImageRequestOptions().b(toSet));
    }
  }
}
