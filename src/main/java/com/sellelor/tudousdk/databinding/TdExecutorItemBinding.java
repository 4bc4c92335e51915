package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.sellelor.tudousdk.vo.Executor;

/**
 * Binding for td_executor_item.
 */
public abstract class TdExecutorItemBinding extends ViewDataBinding {
  public final ImageView operatorAvatar;

  public final TextView operatorAvatarTxt;

  public final TextView operatorName;

  protected Executor mExecutor;

  protected TdExecutorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView operatorAvatar,
      TextView operatorAvatarTxt,
      TextView operatorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operatorAvatar = operatorAvatar;
    this.operatorAvatarTxt = operatorAvatarTxt;
    this.operatorName = operatorName;
  }

  public abstract void setExecutor(Executor executor);

  public Executor getExecutor() {
    return mExecutor;
  }

  public static TdExecutorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TdExecutorItemBinding>inflateInternal(inflater, R.layout.td_executor_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TdExecutorItemBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<TdExecutorItemBinding>inflateInternal(inflater, R.layout.td_executor_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TdExecutorItemBinding bind(View view) {
    return (TdExecutorItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.td_executor_item);
  }
}
