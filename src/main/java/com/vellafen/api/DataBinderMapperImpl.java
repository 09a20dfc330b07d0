/*
 * Maps one layout id to its binding. The no-argument constructor fixes the api layout, while
 * subclasses pass their own id, name and constructor to reuse the same checks. getDataBinder and
 * getLayoutId both go by the tag that data binding puts on a layout's root, which is built from
 * the layout name.
 */
package com.vellafen.api;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.api.databinding.AdDefaultNativeBindingImpl;

import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The data-binding mapper of com.vellafen.api: its one binding layout, ad_default_native. The
 * admodule's mapper is this one over its own layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private final int layoutId;
  private final String layoutTag;
  private final BiFunction<DataBindingComponent, View, ViewDataBinding> binder;

  public DataBinderMapperImpl() {
    this(R.layout.ad_default_native, "ad_default_native", AdDefaultNativeBindingImpl::new);
  }

  protected DataBinderMapperImpl(int layoutId, String layoutName,
      BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
    this.layoutId = layoutId;
    // For example, the name ad_default_native gives the tag layout/ad_default_native_0, which must
    // equal the root view's tag exactly.
    this.layoutTag = "layout/" + layoutName + "_0";
    this.binder = binder;
  }

  /**
   * Null for another layout, so the other mappers can try it; for this one the root must carry
   * the layout's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int id) {
    if (id != layoutId) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A view carrying some other layout's tag was inflated from a different file than the id says,
    // so it is rejected instead of bound.
    if (!layoutTag.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layoutTag + " is invalid. Received: " + tag);
    }
    return binder.apply(component, view);
  }

  /**
   * No merge layouts here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int id) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 tells the caller the tag is not this mapper's layout; a null tag also gives 0.
    return layoutTag.equals(tag) ? layoutId : 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return id == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Chains the data binding library's own base adapters mapper as a dependency of this one.
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
