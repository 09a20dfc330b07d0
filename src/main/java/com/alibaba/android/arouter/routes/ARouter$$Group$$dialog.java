/*
 * Registers a single ARouter provider route in the "dialog" group, so that a lookup of its path
 * yields WebDialogFragmentProviderImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.gg.pipe.web.WebDialogFragmentProviderImpl;
import java.util.Map;

/**
 * The route group "dialog": pipe's web dialog provider at "/dialog/web_dialog_fragment", which the
 * feed's dialog helper asks; ARouter's dex scan finds nothing under Robolectric, so the start adds
 * it with addRouteGroup.
 */
public class ARouter$$Group$$dialog implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path argument are the same string, and the group argument names this
    // group; ARouter needs both to match a lookup to this entry.
    atlas.put("/dialog/web_dialog_fragment", RouteMeta.build(RouteType.PROVIDER, WebDialogFragmentProviderImpl.class, "/dialog/web_dialog_fragment", "dialog", null, -1, -2147483648));
  }
}
