package com.dravarex.ads.embed;

/**
 * The embed module declares no binding layouts, like the base adapters' mapper.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
