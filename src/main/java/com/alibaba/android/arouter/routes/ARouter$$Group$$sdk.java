package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydelix.sdkalone.module.SDKMainActivity;

import java.util.Map;

/**
 * The route table arouter-compiler generates for the app module from its @Route annotations, written out in the
 * compiler's form: no annotation processor runs in this build (see the README).
 */
public class ARouter$$Group$$sdk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/path/sdk/SDKMainActivity", RouteMeta.build(RouteType.ACTIVITY, SDKMainActivity.class, "/path/sdk/SDKMainActivity", "sdk", null, -1, -2147483648));
  }
}
