/*
 * Narrows the return types of Glide's RequestOptions so chains of option calls stay typed as
 * ImageRequestOptions, matching ImageRequestBuilder's overrides. ImageRequestManager wraps
 * incoming default options into this class. Each override calls the superclass and casts; the
 * casts rely on the superclass returning this object or a clone of it, which keeps the runtime
 * class.
 */
package com.dn.vi.app.base.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageRequestOptions extends RequestOptions implements
    Cloneable {
  @Override
  public ImageRequestOptions fitCenter() {
    return (ImageRequestOptions) super.fitCenter();
  }

  /**
   * Locking makes Glide reject later changes on this object; autoClone instead lets later calls
   * work on copies.
   */
  @Override
  public ImageRequestOptions lock() {
    // Unlike the other overrides, this returns this regardless of what super.lock() returns.
    super.lock();
    return this;
  }

  @Override
  public ImageRequestOptions optionalCenterCrop() {
    return (ImageRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public ImageRequestOptions optionalCenterInside() {
    return (ImageRequestOptions) super.optionalCenterInside();
  }

  @Override
  public ImageRequestOptions optionalFitCenter() {
    return (ImageRequestOptions) super.optionalFitCenter();
  }

  /**
   * Sizes are in pixels and replace the view's measured size as the load target.
   */
  @Override
  public ImageRequestOptions override(int overrideWidth, int overrideHeight) {
    return (ImageRequestOptions) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public ImageRequestOptions placeholder(int priority) {
    return (ImageRequestOptions) super.placeholder(priority);
  }

  @Override
  public ImageRequestOptions placeholder(
      Drawable placeholder) {
    return (ImageRequestOptions) super.placeholder(
        placeholder);
  }

  /**
   * Priority orders pending loads against each other, so a HIGH request starts ahead of NORMAL
   * ones waiting in the queue.
   */
  @Override
  public ImageRequestOptions priority(Priority priority) {
    return (ImageRequestOptions) super.priority(priority);
  }

  @Override
  public <Y> ImageRequestOptions set(
      com.bumptech.glide.load.Option<Y> option, Y value) {
    return (ImageRequestOptions) super.set(option, value);
  }

  @Override
  public ImageRequestOptions signature(Key signature) {
    return (ImageRequestOptions) super.signature(signature);
  }

  /**
   * Glide accepts only values from 0 to 1; at 0.25 an 800 by 600 target loads at 200 by 150.
   */
  @Override
  public ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (ImageRequestOptions) super.sizeMultiplier(
        sizeMultiplier);
  }

  @Override
  public ImageRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (ImageRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public ImageRequestOptions transform(
      com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.transform(transformation);
  }

  @Override
  public ImageRequestOptions useAnimationPool(boolean skipMemoryCache) {
    return (ImageRequestOptions) super.useAnimationPool(skipMemoryCache);
  }

  /**
   * Merges only the settings o has explicitly set onto this object, so earlier settings here
   * remain unless o overrides them.
   */
  @Override
  public ImageRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> o) {
    return (ImageRequestOptions) super.apply(o);
  }

  @Override
  public ImageRequestOptions autoClone() {
    return (ImageRequestOptions) super.autoClone();
  }

  @Override
  public ImageRequestOptions centerInside() {
    return (ImageRequestOptions) super.centerInside();
  }

  /**
   * The clone is unlocked and independent, so it can be changed even when this object is locked.
   */
  @Override
  public ImageRequestOptions clone() {
    return (ImageRequestOptions) super.clone();
  }

  @Override
  public ImageRequestOptions decode(Class<?> resourceClass) {
    return (ImageRequestOptions) super.decode(resourceClass);
  }

  /**
   * Controls what is written to and read from disk; it has no effect on the memory cache, which
   * skipMemoryCache controls.
   */
  @Override
  public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (ImageRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public ImageRequestOptions dontAnimate() {
    return (ImageRequestOptions) super.dontAnimate();
  }

  @Override
  public ImageRequestOptions downsample(
      com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
    return (ImageRequestOptions) super.downsample(downsampleStrategy);
  }

  @Override
  public ImageRequestOptions error(int resourceId) {
    return (ImageRequestOptions) super.error(resourceId);
  }

  @Override
  public ImageRequestOptions error(Drawable drawable) {
    return (ImageRequestOptions) super.error(
        drawable);
  }
}
