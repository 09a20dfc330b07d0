package com.dn.vi.ext;

/**
 * The ext module declares no binding layouts, like the base adapters' mapper.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
