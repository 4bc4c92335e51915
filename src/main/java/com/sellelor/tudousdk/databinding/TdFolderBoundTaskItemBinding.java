/*
 * Holds direct references to the eleven views of the td_folder_bound_task_item layout and the
 * FolderBoundTask currently bound to them. Its static factories either inflate that layout or
 * attach to a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which hands the layout id
 * to ViewDataBinding. Setting the task is left to a subclass, which stores it in mFolderBoundTask
 * and schedules the view update; getFolderBoundTask only reads that field.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.vo.FolderBoundTask;

public abstract class TdFolderBoundTaskItemBinding extends ViewDataBinding {
  public final FrameLayout area;

  public final ImageView completeTaskIcon;

  public final TextView deadline;

  public final TextView downFrom;

  public final RelativeLayout folderArea;

  public final TextView folderName;

  public final LinearLayout folderNameArea;

  public final TextView middleName;

  public final FrameLayout nameArea;

  public final CardView taskArea;

  public final TextView upperName;

  /**
   * Written only by the subclass setter, so it stays null until setFolderBoundTask is first
   * called.
   */
  protected FolderBoundTask mFolderBoundTask;

  /**
   * Receives views the subclass has already located; _localFieldCount tells ViewDataBinding how
   * many observable objects this binding may listen to.
   */
  protected TdFolderBoundTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout area, ImageView completeTaskIcon, TextView deadline, TextView downFrom,
      RelativeLayout folderArea, TextView folderName, LinearLayout folderNameArea,
      TextView middleName, FrameLayout nameArea, CardView taskArea, TextView upperName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.completeTaskIcon = completeTaskIcon;
    this.deadline = deadline;
    this.downFrom = downFrom;
    this.folderArea = folderArea;
    this.folderName = folderName;
    this.folderNameArea = folderNameArea;
    this.middleName = middleName;
    this.nameArea = nameArea;
    this.taskArea = taskArea;
    this.upperName = upperName;
  }

  public abstract void setFolderBoundTask(FolderBoundTask folderBoundTask);

  public FolderBoundTask getFolderBoundTask() {
    return mFolderBoundTask;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  public static TdFolderBoundTaskItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderBoundTaskItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TdFolderBoundTaskItemBinding>inflateInternal(inflater, R.layout.td_folder_bound_task_item, root, attachToRoot, component);
  }

  public static TdFolderBoundTaskItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderBoundTaskItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TdFolderBoundTaskItemBinding>inflateInternal(inflater, R.layout.td_folder_bound_task_item, null, false, component);
  }

  /**
   * Does not inflate: the view must be the root of an already inflated td_folder_bound_task_item
   * layout.
   */
  public static TdFolderBoundTaskItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderBoundTaskItemBinding bind(View view,
      Object component) {
    return (TdFolderBoundTaskItemBinding)bind(component, view, R.layout.td_folder_bound_task_item);
  }
}
