/*
 * Declares the typed handle for the task-list screen layout: one final field per view, plus the
 * folder and view model it shows. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete subclass, so callers get an instance whose views are
 * already found. The setters for the two variables are left to that subclass.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.ui.taskList.TaskListViewModel;
import com.sellelor.tudousdk.vo.Folder;

/**
 * The views are public and final so screen code can reach them directly, while mFolder and
 * mViewModel change only through the setters.
 */
public abstract class TdTaskListActivityBinding extends ViewDataBinding {
  public final RelativeLayout allTaskEmpty;

  public final ImageView back;

  public final RelativeLayout completeTaskBlock;

  public final TextView completeTaskCount;

  public final TextView completeTaskEmpty;

  public final RecyclerView completeTaskList;

  public final TextView count;

  public final ImageView menu;

  public final LinearLayout orderByArea;

  public final RelativeLayout orderByBlock;

  public final TextView orderByText;

  public final NestedScrollView scrollView;

  public final RelativeLayout taskEmpty;

  public final RecyclerView taskList;

  public final TextView title;

  public final Toolbar toolbar;

  /**
   * Stays null until a folder is set; getFolder only reads it back.
   */
  protected Folder mFolder;

  protected TaskListViewModel mViewModel;

  /**
   * Each view argument arrives already cast from the mapped view array, and _localFieldCount tells
   * the base class how many observed fields the subclass tracks.
   */
  protected TdTaskListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allTaskEmpty, ImageView back, RelativeLayout completeTaskBlock,
      TextView completeTaskCount, TextView completeTaskEmpty, RecyclerView completeTaskList,
      TextView count, ImageView menu, LinearLayout orderByArea, RelativeLayout orderByBlock,
      TextView orderByText, NestedScrollView scrollView, RelativeLayout taskEmpty,
      RecyclerView taskList, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTaskEmpty = allTaskEmpty;
    this.back = back;
    this.completeTaskBlock = completeTaskBlock;
    this.completeTaskCount = completeTaskCount;
    this.completeTaskEmpty = completeTaskEmpty;
    this.completeTaskList = completeTaskList;
    this.count = count;
    this.menu = menu;
    this.orderByArea = orderByArea;
    this.orderByBlock = orderByBlock;
    this.orderByText = orderByText;
    this.scrollView = scrollView;
    this.taskEmpty = taskEmpty;
    this.taskList = taskList;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * In TdTaskListActivityBindingImpl this stores the folder and schedules a rebind instead of
   * updating views at once.
   */
  public abstract void setFolder(Folder folder);

  public Folder getFolder() {
    return mFolder;
  }

  public abstract void setViewModel(TaskListViewModel viewModel);

  public TaskListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil.getDefaultComponent(). With no parent, the root's layout parameters from the
   * parent are not applied.
   */
  public static TdTaskListActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskListActivityBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // With a null parent and attachToRoot false the inflated tree comes back detached. The cast
    // holds because the layout id selects this binding type.
    return (TdTaskListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_list_activity, null, false, _bindingComponent);
  }

  public static TdTaskListActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; in both cases root supplies the layout
    // parameters for the outermost view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskListActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (TdTaskListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_list_activity, root, attachToRoot, _bindingComponent);
  }

  public static TdTaskListActivityBinding bind(View view) {
    // For a view already inflated from td_task_list_activity; the layout id lets ViewDataBinding
    // pick the matching binding.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskListActivityBinding bind(View view,
      Object _bindingComponent) {
    return (TdTaskListActivityBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.td_task_list_activity);
  }
}
