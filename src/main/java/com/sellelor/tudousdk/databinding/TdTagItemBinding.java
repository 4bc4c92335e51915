package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import android.widget.TextView;
import com.sellelor.tudousdk.vo.Tag;

/**
 * Binding for td_tag_item.
 */
public abstract class TdTagItemBinding extends ViewDataBinding {
  public final TextView name;

  protected Tag mTag;

  protected TdTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setTag(Tag tag);

  public Tag getTag() {
    return mTag;
  }

  public static TdTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TdTagItemBinding>inflateInternal(inflater, R.layout.td_tag_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TdTagItemBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<TdTagItemBinding>inflateInternal(inflater, R.layout.td_tag_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TdTagItemBinding bind(View view) {
    return (TdTagItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.td_tag_item);
  }
}
