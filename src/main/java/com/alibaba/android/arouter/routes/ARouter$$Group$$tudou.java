package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sellelor.tudousdk.ExapiLayer;
import com.sellelor.tudousdk.ui.folderList.FolderListActivity;
import com.sellelor.tudousdk.ui.folderList.FolderListFragment;
import com.sellelor.tudousdk.ui.folderList.FolderSelectListActivity;
import com.sellelor.tudousdk.ui.notification.NotificationActivity;
import com.sellelor.tudousdk.ui.searchTask.SearchTaskActivity;
import com.sellelor.tudousdk.ui.taskCreate.TaskCreateActivity;
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailActivity;
import com.sellelor.tudousdk.ui.taskDetail.TaskExecutorListActivity;
import com.sellelor.tudousdk.ui.taskList.ExpireTaskListActivity;
import com.sellelor.tudousdk.ui.taskList.TaskListActivity;
import com.sellelor.tudousdk.ui.taskTrackDetail.TaskTrackDetailActivity;

import java.util.Map;

/**
 * The route table arouter-compiler generates for the tasks module (tudousdk) from its @Route
 * annotations, written out in the compiler's form: the processor does not run in this build,
 * since the annotated classes are Kotlin and no kapt step runs (see the README).
 */
public class ARouter$$Group$$tudou implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tudou/service", RouteMeta.build(RouteType.PROVIDER, ExapiLayer.class, "/tudou/service", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/task/list", RouteMeta.build(RouteType.ACTIVITY, TaskListActivity.class, "/tudou/task/list", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/expire/task/list", RouteMeta.build(RouteType.ACTIVITY, ExpireTaskListActivity.class, "/tudou/expire/task/list", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/taskExecutor/list", RouteMeta.build(RouteType.ACTIVITY, TaskExecutorListActivity.class, "/tudou/taskExecutor/list", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/task/detail", RouteMeta.build(RouteType.ACTIVITY, TaskDetailActivity.class, "/tudou/task/detail", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/notification/list", RouteMeta.build(RouteType.ACTIVITY, NotificationActivity.class, "/tudou/notification/list", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/search/task", RouteMeta.build(RouteType.ACTIVITY, SearchTaskActivity.class, "/tudou/search/task", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/task/create", RouteMeta.build(RouteType.ACTIVITY, TaskCreateActivity.class, "/tudou/task/create", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/folder_list_fragment", RouteMeta.build(RouteType.FRAGMENT, FolderListFragment.class, "/tudou/folder_list_fragment", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/folderselect/list", RouteMeta.build(RouteType.ACTIVITY, FolderSelectListActivity.class, "/tudou/folderselect/list", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/folder/list", RouteMeta.build(RouteType.ACTIVITY, FolderListActivity.class, "/tudou/folder/list", "tudou", null, -1, -2147483648));
    atlas.put("/tudou/taskTrack/detail", RouteMeta.build(RouteType.ACTIVITY, TaskTrackDetailActivity.class, "/tudou/taskTrack/detail", "tudou", null, -1, -2147483648));
  }
}
