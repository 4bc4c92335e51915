/*
 * Provides a typed handle to the R.layout.td_task_executor_list_activity view tree. Its final
 * fields hold the back ImageView, the list RecyclerView, the title TextView and the Toolbar, and
 * it declares no bindable variables. The inflate overloads go through
 * ViewDataBinding.inflateInternal, and bind goes through the base bind; each casts the result to
 * this type. The overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.tudousdk.R;

public abstract class TdTaskExecutorListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores views supplied by the subclass in parameter order. _localFieldCount is the number of
   * observable objects the base class tracks; the subclass passes zero.
   */
  protected TdTaskExecutorListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RecyclerView list, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.list = list;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static TdTaskExecutorListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the value of DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the executor list layout and casts the binding it returns. With a non-null root and
   * attachToRoot true, the tree is added to root; either way, root supplies the layout parameters.
   */
  @NonNull
  @Deprecated
  public static TdTaskExecutorListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TdTaskExecutorListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_executor_list_activity, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent and the default component.
   */
  @NonNull
  public static TdTaskExecutorListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false for attaching, so the root view carries no parent-derived layout
   * parameters until a container adds it.
   */
  @NonNull
  @Deprecated
  public static TdTaskExecutorListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TdTaskExecutorListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_executor_list_activity, null, false, component);
  }

  /**
   * Wraps an already inflated tree using the default component. view must be the root of
   * td_task_executor_list_activity.
   */
  public static TdTaskExecutorListActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskExecutorListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id, then narrows it to this type.
    return (TdTaskExecutorListActivityBinding)bind(component, view, R.layout.td_task_executor_list_activity);
  }
}
