/*
 * Reuses the api mapper's tag check and lookup. It only swaps in this module's layout id, layout
 * name and binding constructor.
 */
package com.vellafen.admodule;

import com.vellafen.admodule.binding.AdRenderSingleMediaNativeBindingImpl;

/**
 * The data-binding mapper of com.vellafen.admodule: its one binding layout,
 * ad_render_single_media_native.
 */
public class DataBinderMapperImpl extends com.vellafen.api.DataBinderMapperImpl {
  public DataBinderMapperImpl() {
    super(R.layout.ad_render_single_media_native, "ad_render_single_media_native",
        AdRenderSingleMediaNativeBindingImpl::new);
  }
}
