package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sellelor.calenderapp.CalenderAppService;
import com.sellelor.uc.HostRouterImpl;
import com.sellelor.uc.biz.conf.ConferenceServiceImpl;

import java.util.Map;

/**
 * The route table arouter-compiler generates for the app module from its @Route annotations, written out in the
 * compiler's form: no annotation processor runs in this build (see the README).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.sellelor.common.baselib_tmp.router.calendarapp.CalenderAppRouter", RouteMeta.build(RouteType.PROVIDER, CalenderAppService.class, "/calenderapp/service", "calenderapp", null, -1, -2147483648));
    providers.put("com.sellelor.workspaceservice.HostRouter", RouteMeta.build(RouteType.PROVIDER, HostRouterImpl.class, "/tonote/service", "tonote", null, -1, -2147483648));
    providers.put("com.sellelor.common.baselib_tmp.router.conference.ConfRouter", RouteMeta.build(RouteType.PROVIDER, ConferenceServiceImpl.class, "/business/conf/service", "business", null, -1, -2147483648));
  }
}
