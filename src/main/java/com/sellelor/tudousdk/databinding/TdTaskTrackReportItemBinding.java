/*
 * Abstract view binding for the task-track report item layout. It holds final references to eight
 * views of that layout and a nullable TaskTrackReport, which subclasses store through setReport.
 * Every static inflate or bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.td_task_track_report_item, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The result is cast to this type, so the
 * layout must be backed by a subclass of it or the cast throws ClassCastException.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.vo.TaskTrackReport;

public abstract class TdTaskTrackReportItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageNext;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final RelativeLayout timePeriod;

  @NonNull
  public final TextView timeText;

  /**
   * Holds the last report handed to setReport. It stays null until one is set, and getReport
   * returns it unchanged.
   */
  @Nullable
  protected TaskTrackReport mReport;

  protected TdTaskTrackReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout empty, RecyclerView list, TextView message, TextView messageNext,
      LinearLayout root, ImageView timeIcon, RelativeLayout timePeriod, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.list = list;
    this.message = message;
    this.messageNext = messageNext;
    this.root = root;
    this.timeIcon = timeIcon;
    this.timePeriod = timePeriod;
    this.timeText = timeText;
  }

  /**
   * The shown implementation stores the report in mReport and schedules a rebind rather than
   * updating the views at once.
   */
  public abstract void setReport(@Nullable TaskTrackReport report);

  @Nullable
  public TaskTrackReport getReport() {
    return mReport;
  }

  @NonNull
  public static TdTaskTrackReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TdTaskTrackReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout under root, attaching it only when attachToRoot is true, and
    // returns the binding that the library creates for that layout.
    return (TdTaskTrackReportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_track_report_item, root, attachToRoot, component);
  }

  @NonNull
  public static TdTaskTrackReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TdTaskTrackReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is built without a parent's layout params and is not
    // attached anywhere.
    return (TdTaskTrackReportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_track_report_item, null, false, component);
  }

  public static TdTaskTrackReportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskTrackReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, so the view must come from td_task_track_report_item
    // for the cast to hold.
    return (TdTaskTrackReportItemBinding)bind(component, view, R.layout.td_task_track_report_item);
  }
}
