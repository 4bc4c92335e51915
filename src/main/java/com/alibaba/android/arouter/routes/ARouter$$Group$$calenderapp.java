package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sellelor.calenderapp.CalenderAppService;

import java.util.Map;

/**
 * The route table arouter-compiler generates for the app module from its @Route annotations, written out in the
 * compiler's form: no annotation processor runs in this build (see the README).
 */
public class ARouter$$Group$$calenderapp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/calenderapp/service", RouteMeta.build(RouteType.PROVIDER, CalenderAppService.class, "/calenderapp/service", "calenderapp", null, -1, -2147483648));
  }
}
