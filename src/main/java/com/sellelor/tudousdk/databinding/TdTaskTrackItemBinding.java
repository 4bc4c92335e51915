package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import android.widget.TextView;
import com.sellelor.tudousdk.vo.TaskTrack;

/**
 * Binding for td_task_track_item.
 */
public abstract class TdTaskTrackItemBinding extends ViewDataBinding {
  public final TextView name;

  protected TaskTrack mTaskTrack;

  protected TdTaskTrackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setTaskTrack(TaskTrack taskTrack);

  public TaskTrack getTaskTrack() {
    return mTaskTrack;
  }

  public static TdTaskTrackItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TdTaskTrackItemBinding>inflateInternal(inflater, R.layout.td_task_track_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TdTaskTrackItemBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<TdTaskTrackItemBinding>inflateInternal(inflater, R.layout.td_task_track_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TdTaskTrackItemBinding bind(View view) {
    return (TdTaskTrackItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.td_task_track_item);
  }
}
