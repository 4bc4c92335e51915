package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sellelor.wikisdk.WikiRouterImpl;

import java.util.Map;

/**
 * The route table arouter-compiler generates for the notes module (wikisdk) from its @Route
 * annotations, written out in the compiler's form: the processor does not run in this build,
 * since the annotated classes are Kotlin and no kapt step runs (see the README).
 */
public class ARouter$$Providers$$wikisdk implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sellelor.wikiservice.WikiRouter", RouteMeta.build(RouteType.PROVIDER, WikiRouterImpl.class, "/wiki/service", "wiki", null, -1, -2147483648));
  }
}
