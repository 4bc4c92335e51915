/*
 * Abstract binding for one task row of a report, holding four views (icon, name, root, status) and
 * a nullable ReportTask stored through setReportTask. Every inflate and bind overload resolves
 * R.layout.td_task_track_report_task_item, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent(). Results are cast to this type, which fails if the layout
 * is backed by another binding.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.vo.TaskTrackReport;

public abstract class TdTaskTrackReportTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView status;

  /**
   * Holds the task given to setReportTask. It is null until one is set, and getReportTask returns
   * it unchanged.
   */
  @Nullable
  protected TaskTrackReport.ReportExecutor.ReportTask mReportTask;

  protected TdTaskTrackReportTaskItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView name, ConstraintLayout root, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.root = root;
    this.status = status;
  }

  /**
   * The shown implementation stores the task and requests a rebind instead of touching the views
   * directly.
   */
  public abstract void setReportTask(
      @Nullable TaskTrackReport.ReportExecutor.ReportTask reportTask);

  @Nullable
  public TaskTrackReport.ReportExecutor.ReportTask getReportTask() {
    return mReportTask;
  }

  @NonNull
  public static TdTaskTrackReportTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TdTaskTrackReportTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row under root, attaching it only when attachToRoot is true.
    return (TdTaskTrackReportTaskItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_track_report_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static TdTaskTrackReportTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TdTaskTrackReportTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply and nothing is attached.
    return (TdTaskTrackReportTaskItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_track_report_task_item, null, false, component);
  }

  public static TdTaskTrackReportTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskTrackReportTaskItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from the task row layout; a view from another layout cannot be cast
    // to this binding.
    return (TdTaskTrackReportTaskItemBinding)bind(component, view, R.layout.td_task_track_report_task_item);
  }
}
