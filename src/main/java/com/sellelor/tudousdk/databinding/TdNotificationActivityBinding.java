package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for td_notification_activity.
 */
public abstract class TdNotificationActivityBinding extends ViewDataBinding {
  public final ImageView back;

  public final NestedScrollView scrollView;

  public final RecyclerView notificationList;

  public final RelativeLayout empty;

  protected TdNotificationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      NestedScrollView scrollView,
      RecyclerView notificationList,
      RelativeLayout empty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.scrollView = scrollView;
    this.notificationList = notificationList;
    this.empty = empty;
  }

  public static TdNotificationActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TdNotificationActivityBinding>inflateInternal(inflater, R.layout.td_notification_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TdNotificationActivityBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<TdNotificationActivityBinding>inflateInternal(inflater, R.layout.td_notification_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TdNotificationActivityBinding bind(View view) {
    return (TdNotificationActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.td_notification_activity);
  }
}
