package androidx.databinding;

/**
 * The app-level data-binding mapper that DataBindingUtil asks: the mappers of the modules in the
 * build (each brings its dependencies along).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dn.vi.app.base.DataBinderMapperImpl());
    addMapper(new com.dn.vi.app.cm.DataBinderMapperImpl());
    addMapper(new com.dn.vi.ext.DataBinderMapperImpl());
    addMapper(new com.dravarex.ads.embed.DataBinderMapperImpl());
    addMapper(new com.vellafen.api.DataBinderMapperImpl());
    addMapper(new com.vellafen.admodule.DataBinderMapperImpl());
    addMapper(new com.libLocalScreen.DataBinderMapperImpl());
    addMapper(new com.vellafen.openlib.DataBinderMapperImpl());
    addMapper(new com.tz.gg.pipe.DataBinderMapperImpl());
    addMapper(new com.tz.gg.newsfeed.DataBinderMapperImpl());
    addMapper(new com.tz.gg.appproxy.DataBinderMapperImpl());
    addMapper(new com.tz.gg.kits.DataBinderMapperImpl());
  }
}
