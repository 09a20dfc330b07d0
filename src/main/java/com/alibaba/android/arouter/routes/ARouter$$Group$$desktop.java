package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import j.redpacket.unlock.RedPacketUnlockFragment;
import java.util.Map;

/**
 * The route group "desktop" (the red-packet unlock page that RedPacketFragmentProvider asks for),
 * written by hand: ARouter's dex scan finds nothing under Robolectric, so the start adds it with
 * addRouteGroup.
 */
public class ARouter$$Group$$desktop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/desktop/newredpacket", RouteMeta.build(RouteType.FRAGMENT, RedPacketUnlockFragment.class, "/desktop/newredpacket", "desktop", null, -1, -2147483648));
  }
}
