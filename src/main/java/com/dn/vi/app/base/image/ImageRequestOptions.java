package com.dn.vi.app.base.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.n.j_2;
import com.bumptech.glide.r.f_2;

/**
 * Overrides only narrow return types so a chain of calls keeps the ImageRequestOptions type. Each
 * cast holds only while the superclass returns an instance of this class, such as this object or a
 * clone of it.
 */
public final class ImageRequestOptions extends f_2 implements
    Cloneable {
  @Override
  public ImageRequestOptions m() {
    return (ImageRequestOptions) super.m();
  }

  @Override
  public ImageRequestOptions Q() {
    // Unlike the other overrides, this returns this regardless of what super.Q() returns.
    super.Q();
    return this;
  }

  @Override
  public ImageRequestOptions R() {
    return (ImageRequestOptions) super.R();
  }

  @Override
  public ImageRequestOptions S() {
    return (ImageRequestOptions) super.S();
  }

  @Override
  public ImageRequestOptions T() {
    return (ImageRequestOptions) super.T();
  }

  @Override
  public ImageRequestOptions W(int overrideWidth, int overrideHeight) {
    return (ImageRequestOptions) super.W(overrideWidth, overrideHeight);
  }

  @Override
  public ImageRequestOptions X(int priority) {
    return (ImageRequestOptions) super.X(priority);
  }

  @Override
  public ImageRequestOptions Y(
      Drawable placeholder) {
    return (ImageRequestOptions) super.Y(
        placeholder);
  }

  @Override
  public ImageRequestOptions Z(h_2 priority) {
    return (ImageRequestOptions) super.Z(priority);
  }

  @Override
  public <Y> ImageRequestOptions e0(
      com.bumptech.glide.load.h_2<Y> option, Y value) {
    return (ImageRequestOptions) super.e0(option, value);
  }

  @Override
  public ImageRequestOptions f0(g_2 signature) {
    return (ImageRequestOptions) super.f0(signature);
  }

  @Override
  public ImageRequestOptions g0(float sizeMultiplier) {
    return (ImageRequestOptions) super.g0(
        sizeMultiplier);
  }

  @Override
  public ImageRequestOptions h0(boolean skipMemoryCache) {
    return (ImageRequestOptions) super.h0(skipMemoryCache);
  }

  @Override
  public ImageRequestOptions i0(
      com.bumptech.glide.load.m_2<Bitmap> transformation) {
    return (ImageRequestOptions) super.i0(transformation);
  }

  @Override
  public ImageRequestOptions m0(boolean skipMemoryCache) {
    return (ImageRequestOptions) super.m0(skipMemoryCache);
  }

  @Override
  public ImageRequestOptions b(com.bumptech.glide.r.a_2<?> o) {
    return (ImageRequestOptions) super.b(o);
  }

  @Override
  public ImageRequestOptions c() {
    return (ImageRequestOptions) super.c();
  }

  @Override
  public ImageRequestOptions e() {
    return (ImageRequestOptions) super.e();
  }

  @Override
  public ImageRequestOptions clone() {
    return (ImageRequestOptions) super.clone();
  }

  @Override
  public ImageRequestOptions g(Class<?> resourceClass) {
    return (ImageRequestOptions) super.g(resourceClass);
  }

  @Override
  public ImageRequestOptions h(j_2 strategy) {
    return (ImageRequestOptions) super.h(strategy);
  }

  @Override
  public ImageRequestOptions i() {
    return (ImageRequestOptions) super.i();
  }

  @Override
  public ImageRequestOptions j(
      com.bumptech.glide.load.p.d.m_2 downsampleStrategy) {
    return (ImageRequestOptions) super.j(downsampleStrategy);
  }

  @Override
  public ImageRequestOptions k(int resourceId) {
    return (ImageRequestOptions) super.k(resourceId);
  }

  @Override
  public ImageRequestOptions l(Drawable drawable) {
    return (ImageRequestOptions) super.l(
        drawable);
  }
}
