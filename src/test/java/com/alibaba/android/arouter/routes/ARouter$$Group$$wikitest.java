package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sellelor.wikisdk.TestHostRouter;

import java.util.Map;

/** The notes tests' host service route, in the form of an arouter-compiler group table. */
public class ARouter$$Group$$wikitest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wikitest/host", RouteMeta.build(RouteType.PROVIDER, TestHostRouter.class, "/wikitest/host", "wikitest", null, -1, -2147483648));
  }
}
