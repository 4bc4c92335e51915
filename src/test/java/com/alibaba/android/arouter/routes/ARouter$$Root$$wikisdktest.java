package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The notes tests' route root, in the form of an arouter-compiler root table. */
public class ARouter$$Root$$wikisdktest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("wikitest", ARouter$$Group$$wikitest.class);
  }
}
