/*
 * Provides a typed handle to the R.layout.td_task_item view tree. Its final fields are area (a
 * ConstraintLayout), completeTaskIcon, the TextViews deadline, downFrom, middleName and upperName,
 * and nameArea (a FrameLayout). It has one bindable Task variable. setTask is abstract, so the
 * binding object returned by inflate or bind decides how the Task reaches these views; getTask
 * only returns the stored value. As in the other binding types here, each static method casts the
 * binding built for the layout id back to this type.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.vo.Task;

public abstract class TdTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout area;

  @NonNull
  public final ImageView completeTaskIcon;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final TextView downFrom;

  @NonNull
  public final TextView middleName;

  @NonNull
  public final FrameLayout nameArea;

  @NonNull
  public final TextView upperName;

  /**
   * Last Task given to setTask; null until set.
   */
  protected Task mTask;

  /**
   * Stores views supplied by the subclass. Argument order is binding: deadline, downFrom,
   * middleName and upperName are all TextViews, so swapping any two would still compile but mix up
   * the fields.
   */
  protected TdTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout area, ImageView completeTaskIcon, TextView deadline, TextView downFrom,
      TextView middleName, FrameLayout nameArea, TextView upperName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.completeTaskIcon = completeTaskIcon;
    this.deadline = deadline;
    this.downFrom = downFrom;
    this.middleName = middleName;
    this.nameArea = nameArea;
    this.upperName = upperName;
  }

  /**
   * Implemented by the concrete binding, which stores the Task and decides how it reaches the
   * views.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static TdTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the value of DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the row layout and casts the binding it returns. Passing the list's parent as root
   * with attachToRoot false gives the row that parent's layout parameters without adding it.
   */
  @NonNull
  @Deprecated
  public static TdTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TdTaskItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static TdTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false for attaching, so the row has no parent-derived layout parameters
   * until it is added.
   */
  @NonNull
  @Deprecated
  public static TdTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TdTaskItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_item, null, false, component);
  }

  /**
   * Wraps an already inflated row using the default component. view must be the root of
   * td_task_item.
   */
  public static TdTaskItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under the row layout id, then narrows it to this
    // type.
    return (TdTaskItemBinding)bind(component, view, R.layout.td_task_item);
  }
}
