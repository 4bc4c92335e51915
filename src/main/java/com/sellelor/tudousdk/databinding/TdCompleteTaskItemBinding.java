package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sellelor.tudousdk.vo.Task;

/**
 * Binding for td_complete_task_item.
 */
public abstract class TdCompleteTaskItemBinding extends ViewDataBinding {
  public final RelativeLayout area;

  public final ImageView completeTaskIcon;

  public final TextView name;

  protected Task mTask;

  protected TdCompleteTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout area,
      ImageView completeTaskIcon,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.completeTaskIcon = completeTaskIcon;
    this.name = name;
  }

  public abstract void setTask(Task task);

  public Task getTask() {
    return mTask;
  }

  public static TdCompleteTaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TdCompleteTaskItemBinding>inflateInternal(inflater, R.layout.td_complete_task_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TdCompleteTaskItemBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<TdCompleteTaskItemBinding>inflateInternal(inflater, R.layout.td_complete_task_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TdCompleteTaskItemBinding bind(View view) {
    return (TdCompleteTaskItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.td_complete_task_item);
  }
}
