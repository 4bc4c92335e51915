package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.sellelor.tudousdk.vo.Notification;

/**
 * Binding for td_notification_item.
 */
public abstract class TdNotificationItemBinding extends ViewDataBinding {
  public final ImageView operatorAvatar;

  public final TextView operatorAvatarTxt;

  public final TextView operatorName;

  public final TextView action;

  public final TextView content;

  protected Notification mNotification;

  protected TdNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView operatorAvatar,
      TextView operatorAvatarTxt,
      TextView operatorName,
      TextView action,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operatorAvatar = operatorAvatar;
    this.operatorAvatarTxt = operatorAvatarTxt;
    this.operatorName = operatorName;
    this.action = action;
    this.content = content;
  }

  public abstract void setNotification(Notification notification);

  public Notification getNotification() {
    return mNotification;
  }

  public static TdNotificationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TdNotificationItemBinding>inflateInternal(inflater, R.layout.td_notification_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TdNotificationItemBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<TdNotificationItemBinding>inflateInternal(inflater, R.layout.td_notification_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TdNotificationItemBinding bind(View view) {
    return (TdNotificationItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.td_notification_item);
  }
}
