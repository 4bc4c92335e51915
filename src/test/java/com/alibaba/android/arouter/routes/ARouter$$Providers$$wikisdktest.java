package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sellelor.wikisdk.TestHostRouter;

import java.util.Map;

/** The notes tests' host service, in the form of an arouter-compiler provider table. */
public class ARouter$$Providers$$wikisdktest implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sellelor.workspaceservice.HostRouter", RouteMeta.build(RouteType.PROVIDER, TestHostRouter.class, "/wikitest/host", "wikitest", null, -1, -2147483648));
  }
}
