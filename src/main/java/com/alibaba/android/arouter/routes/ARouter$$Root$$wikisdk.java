package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route table arouter-compiler generates for the notes module (wikisdk) from its @Route
 * annotations, written out in the compiler's form: the processor does not run in this build,
 * since the annotated classes are Kotlin and no kapt step runs (see the README).
 */
public class ARouter$$Root$$wikisdk implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("wiki", ARouter$$Group$$wiki.class);
  }
}
