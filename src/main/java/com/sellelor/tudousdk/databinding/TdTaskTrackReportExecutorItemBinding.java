package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor;

/**
 * Binding for td_task_track_report_executor_item.
 */
public abstract class TdTaskTrackReportExecutorItemBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final TextView avatarTxt;

  public final TextView name;

  public final RecyclerView list;

  protected ReportExecutor mReportExecutor;

  protected TdTaskTrackReportExecutorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      TextView avatarTxt,
      TextView name,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarTxt = avatarTxt;
    this.name = name;
    this.list = list;
  }

  public abstract void setReportExecutor(ReportExecutor reportExecutor);

  public ReportExecutor getReportExecutor() {
    return mReportExecutor;
  }

  public static TdTaskTrackReportExecutorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TdTaskTrackReportExecutorItemBinding>inflateInternal(inflater, R.layout.td_task_track_report_executor_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TdTaskTrackReportExecutorItemBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<TdTaskTrackReportExecutorItemBinding>inflateInternal(inflater, R.layout.td_task_track_report_executor_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TdTaskTrackReportExecutorItemBinding bind(View view) {
    return (TdTaskTrackReportExecutorItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.td_task_track_report_executor_item);
  }
}
