package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.sellelor.tudousdk.ui.taskList.ExpireTaskListViewModel;
import com.sellelor.tudousdk.vo.Folder;

/**
 * Binding for td_expire_task_list_activity.
 */
public abstract class TdExpireTaskListActivityBinding extends ViewDataBinding {
  public final ImageView back;

  public final NestedScrollView scrollView;

  public final LinearLayout expireTodayLayout;

  public final RecyclerView todayTaskList;

  public final LinearLayout expireBeforeLayout;

  public final RecyclerView beforeTaskList;

  public final RelativeLayout allTaskEmpty;

  protected Folder mFolder;

  protected ExpireTaskListViewModel mViewModel;

  protected TdExpireTaskListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      NestedScrollView scrollView,
      LinearLayout expireTodayLayout,
      RecyclerView todayTaskList,
      LinearLayout expireBeforeLayout,
      RecyclerView beforeTaskList,
      RelativeLayout allTaskEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.scrollView = scrollView;
    this.expireTodayLayout = expireTodayLayout;
    this.todayTaskList = todayTaskList;
    this.expireBeforeLayout = expireBeforeLayout;
    this.beforeTaskList = beforeTaskList;
    this.allTaskEmpty = allTaskEmpty;
  }

  public abstract void setFolder(Folder folder);

  public Folder getFolder() {
    return mFolder;
  }

  public abstract void setViewModel(ExpireTaskListViewModel viewModel);

  public ExpireTaskListViewModel getViewModel() {
    return mViewModel;
  }

  public static TdExpireTaskListActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TdExpireTaskListActivityBinding>inflateInternal(inflater, R.layout.td_expire_task_list_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TdExpireTaskListActivityBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<TdExpireTaskListActivityBinding>inflateInternal(inflater, R.layout.td_expire_task_list_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TdExpireTaskListActivityBinding bind(View view) {
    return (TdExpireTaskListActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.td_expire_task_list_activity);
  }
}
