package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route table arouter-compiler generates for the app module from its @Route annotations, written out in the
 * compiler's form: no annotation processor runs in this build (see the README).
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("business", ARouter$$Group$$business.class);
    routes.put("calenderapp", ARouter$$Group$$calenderapp.class);
    routes.put("sdk", ARouter$$Group$$sdk.class);
    routes.put("tonote", ARouter$$Group$$tonote.class);
  }
}
