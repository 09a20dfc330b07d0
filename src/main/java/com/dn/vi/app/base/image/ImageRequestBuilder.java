/*
 * Narrows the return type of Glide's RequestBuilder so that chained calls keep the
 * ImageRequestBuilder type and its extra baseRequest method. Each override delegates to the
 * superclass and casts the result; the casts rely on the superclass returning this builder or a
 * clone of it, which keeps the runtime class. ImageRequestManager.as creates instances through the
 * package-private constructor.
 */
package com.dn.vi.app.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements
    Cloneable {
  /**
   * TranscodeType is the class the loaded resource is converted to, for example Drawable from
   * asDrawable or Bitmap from asBitmap.
   */
  ImageRequestBuilder(Glide glide, RequestManager requestManager,
                      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> addListener(
      com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    return (ImageRequestBuilder<TranscodeType>) super.addListener(
        requestListener);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> apply(
      com.bumptech.glide.request.BaseRequestOptions<?> o) {
    return (ImageRequestBuilder<TranscodeType>) super.apply(
        o);
  }

  /**
   * After autoClone the builder is locked, and each later option call applies to a fresh clone
   * instead of failing on the locked builder.
   */
  @Override
  public ImageRequestBuilder<TranscodeType> autoClone() {
    return (ImageRequestBuilder<TranscodeType>) super.autoClone();
  }

  // Exposes the builder produced by the superclass's centerCrop() with this subclass's type.
  public ImageRequestBuilder<TranscodeType> baseRequest() {
    return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> centerInside() {
    return (ImageRequestBuilder<TranscodeType>) super.centerInside();
  }

  /**
   * Copies the builder with its options so one configured request can be reused as a template
   * without later changes leaking back.
   */
  @Override
  public ImageRequestBuilder<TranscodeType> clone() {
    return (ImageRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> decode(
      Class<?> resourceClass) {
    return (ImageRequestBuilder<TranscodeType>) super.decode(
        resourceClass);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> diskCacheStrategy(
      com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> dontAnimate() {
    return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> downsample(
      DownsampleStrategy downsampleStrategy) {
    return (ImageRequestBuilder<TranscodeType>) super.downsample(
        downsampleStrategy);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> error(
      int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.error(
        resourceId);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> error(
      Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.error(
        drawable);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> fitCenter() {
    return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
  }

  /**
   * Sets the model to load; Glide picks the loader by the model's class, so a CacheKey or
   * AppIconRequest goes through the loaders registered in ImageLoaderGlideModule.
   */
  @Override
  public ImageRequestBuilder<TranscodeType> load(
      Object model) {
    return (ImageRequestBuilder<TranscodeType>) super.load(
        model);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> load(
      String string) {
    return (ImageRequestBuilder<TranscodeType>) super.load(
        string);
  }

  /**
   * After lock, Glide rejects further option changes on this builder, so configure everything
   * first or use autoClone.
   */
  @Override
  public ImageRequestBuilder<TranscodeType> lock() {
    // Unlike the other overrides, this returns this regardless of what super.lock() returns.
    super.lock();
    return this;
  }

  @Override
  public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
    return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  /**
   * Width and height are target sizes in pixels used instead of the view's measured size, so
   * override(200, 100) asks for an image fitted to 200 by 100.
   */
  @Override
  public ImageRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
    return (ImageRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> placeholder(int priority) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(priority);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> placeholder(
      Drawable placeholder) {
    return (ImageRequestBuilder<TranscodeType>) super.placeholder(
        placeholder);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
    return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
  }

  /**
   * Option values are part of the cache key, so two loads that differ only in a set option are
   * cached separately.
   */
  @Override
  public <Y> ImageRequestBuilder<TranscodeType> set(
      com.bumptech.glide.load.Option<Y> option, Y value) {
    return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
  }

  /**
   * A changed signature key gives the same model a new cache entry, which is how stale cached
   * images are bypassed.
   */
  @Override
  public ImageRequestBuilder<TranscodeType> signature(Key signature) {
    return (ImageRequestBuilder<TranscodeType>) super.signature(signature);
  }

  /**
   * Glide accepts only values from 0 to 1; 0.5 with a 400 by 300 target loads at 200 by 150.
   */
  @Override
  public ImageRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(
        sizeMultiplier);
  }

  /**
   * Passing true makes the request skip the in-memory cache; the disk cache is controlled
   * separately by diskCacheStrategy.
   */
  @Override
  public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(
        skipMemoryCache);
  }

  /**
   * Replaces any earlier bitmap transformation, such as the centerCrop from baseRequest, with this
   * one.
   */
  @Override
  public ImageRequestBuilder<TranscodeType> transform(
      com.bumptech.glide.load.Transformation<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> transition(
      TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.transition(
        transitionOptions);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean skipMemoryCache) {
    return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(
        skipMemoryCache);
  }
}
