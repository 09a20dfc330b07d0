package com.dn.vi.app.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.p.d.m_2;

/**
 * Every override narrows the return type to ImageRequestBuilder so a chain of calls keeps this
 * type. A cast throws ClassCastException if the superclass hands back a builder of another class.
 */
public class ImageRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements
    Cloneable {
  /**
   * Package-private, so only classes in this package, such as ImageRequestManager, can create
   * builders.
   */
  ImageRequestBuilder(com.bumptech.glide.c glide, k_2 requestManager,
                      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> n0(
      com.bumptech.glide.r.e_2<TranscodeType> requestListener) {
    return (ImageRequestBuilder<TranscodeType>) super.n0(
        requestListener);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> b(
      com.bumptech.glide.r.a_2<?> o) {
    return (ImageRequestBuilder<TranscodeType>) super.b(
        o);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> c() {
    return (ImageRequestBuilder<TranscodeType>) super.c();
  }

  // Exposes the builder produced by the superclass's d() with this subclass's type.
  public ImageRequestBuilder<TranscodeType> baseRequest() {
    return (ImageRequestBuilder<TranscodeType>) super.d();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> e() {
    return (ImageRequestBuilder<TranscodeType>) super.e();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> clone() {
    return (ImageRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> g(
      Class<?> resourceClass) {
    return (ImageRequestBuilder<TranscodeType>) super.g(
        resourceClass);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> h(
      com.bumptech.glide.load.n.j_2 strategy) {
    return (ImageRequestBuilder<TranscodeType>) super.h(strategy);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> i() {
    return (ImageRequestBuilder<TranscodeType>) super.i();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> j(
      m_2 downsampleStrategy) {
    return (ImageRequestBuilder<TranscodeType>) super.j(
        downsampleStrategy);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> k(
      int resourceId) {
    return (ImageRequestBuilder<TranscodeType>) super.k(
        resourceId);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> l(
      Drawable drawable) {
    return (ImageRequestBuilder<TranscodeType>) super.l(
        drawable);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> m() {
    return (ImageRequestBuilder<TranscodeType>) super.m();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> A0(
      Object model) {
    return (ImageRequestBuilder<TranscodeType>) super.A0(
        model);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> B0(
      String string) {
    return (ImageRequestBuilder<TranscodeType>) super.B0(
        string);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> Q() {
    // Unlike the other overrides, this returns this regardless of what super.Q() returns.
    super.Q();
    return this;
  }

  @Override
  public ImageRequestBuilder<TranscodeType> R() {
    return (ImageRequestBuilder<TranscodeType>) super.R();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> S() {
    return (ImageRequestBuilder<TranscodeType>) super.S();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> T() {
    return (ImageRequestBuilder<TranscodeType>) super.T();
  }

  @Override
  public ImageRequestBuilder<TranscodeType> W(int overrideWidth, int overrideHeight) {
    return (ImageRequestBuilder<TranscodeType>) super.W(overrideWidth, overrideHeight);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> X(int priority) {
    return (ImageRequestBuilder<TranscodeType>) super.X(priority);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> Y(
      Drawable placeholder) {
    return (ImageRequestBuilder<TranscodeType>) super.Y(
        placeholder);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> Z(h_2 priority) {
    return (ImageRequestBuilder<TranscodeType>) super.Z(priority);
  }

  @Override
  public <Y> ImageRequestBuilder<TranscodeType> e0(
      com.bumptech.glide.load.h_2<Y> option, Y value) {
    return (ImageRequestBuilder<TranscodeType>) super.e0(option, value);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> f0(g_2 signature) {
    return (ImageRequestBuilder<TranscodeType>) super.f0(signature);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> g0(float sizeMultiplier) {
    return (ImageRequestBuilder<TranscodeType>) super.g0(
        sizeMultiplier);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> h0(boolean skipMemoryCache) {
    return (ImageRequestBuilder<TranscodeType>) super.h0(
        skipMemoryCache);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> i0(
      com.bumptech.glide.load.m_2<Bitmap> transformation) {
    return (ImageRequestBuilder<TranscodeType>) super.i0(transformation);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> E0(
      l_2<?, ? super TranscodeType> transitionOptions) {
    return (ImageRequestBuilder<TranscodeType>) super.E0(
        transitionOptions);
  }

  @Override
  public ImageRequestBuilder<TranscodeType> m0(boolean skipMemoryCache) {
    return (ImageRequestBuilder<TranscodeType>) super.m0(
        skipMemoryCache);
  }
}
