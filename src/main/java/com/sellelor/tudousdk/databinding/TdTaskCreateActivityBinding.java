package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sellelor.tudousdk.ui.common.CalendarWidget;
import com.sellelor.tudousdk.ui.common.KeyBackEditText;
import com.sellelor.tudousdk.ui.taskCreate.EditTask;
import com.sellelor.tudousdk.ui.taskCreate.Folders;
import com.sellelor.tudousdk.ui.taskCreate.TaskCreateViewModel;

/**
 * Binding for td_task_create_activity.
 */
public abstract class TdTaskCreateActivityBinding extends ViewDataBinding {
  public final View empty;

  public final LinearLayout action;

  public final KeyBackEditText inputName;

  public final View divider;

  public final CheckBox deadlineIcon;

  public final TextView deadlineText;

  public final TextView folder;

  public final TextView tag;

  public final TextView complete;

  public final CalendarWidget calendarWidget;

  public final RecyclerView folderList;

  public final LinearLayout tags;

  public final ImageView tagBack;

  public final RecyclerView tagList;

  protected EditTask mEditTask;

  protected Folders mFolders;

  protected TaskCreateViewModel mViewModel;

  protected TdTaskCreateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View empty,
      LinearLayout action,
      KeyBackEditText inputName,
      View divider,
      CheckBox deadlineIcon,
      TextView deadlineText,
      TextView folder,
      TextView tag,
      TextView complete,
      CalendarWidget calendarWidget,
      RecyclerView folderList,
      LinearLayout tags,
      ImageView tagBack,
      RecyclerView tagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.action = action;
    this.inputName = inputName;
    this.divider = divider;
    this.deadlineIcon = deadlineIcon;
    this.deadlineText = deadlineText;
    this.folder = folder;
    this.tag = tag;
    this.complete = complete;
    this.calendarWidget = calendarWidget;
    this.folderList = folderList;
    this.tags = tags;
    this.tagBack = tagBack;
    this.tagList = tagList;
  }

  public abstract void setEditTask(EditTask editTask);

  public EditTask getEditTask() {
    return mEditTask;
  }

  public abstract void setFolders(Folders folders);

  public Folders getFolders() {
    return mFolders;
  }

  public abstract void setViewModel(TaskCreateViewModel viewModel);

  public TaskCreateViewModel getViewModel() {
    return mViewModel;
  }

  public static TdTaskCreateActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TdTaskCreateActivityBinding>inflateInternal(inflater, R.layout.td_task_create_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TdTaskCreateActivityBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<TdTaskCreateActivityBinding>inflateInternal(inflater, R.layout.td_task_create_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TdTaskCreateActivityBinding bind(View view) {
    return (TdTaskCreateActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.td_task_create_activity);
  }
}
