/*
 * Holds the two views of td_folder_title_item as public final fields: an area LinearLayout and a
 * folderName TextView. It has no bound variables. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing root. Overloads
 * lacking a component use DataBindingUtil's default.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;

public abstract class TdFolderTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout area;

  @NonNull
  public final TextView folderName;

  /**
   * Both views arrive already located by the concrete binding and are stored unchanged.
   */
  protected TdFolderTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout area, TextView folderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.folderName = folderName;
  }

  @NonNull
  public static TdFolderTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root right away; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TdFolderTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TdFolderTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TdFolderTitleItemBinding>inflateInternal(inflater, R.layout.td_folder_title_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TdFolderTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is created detached and gets no parent layout parameters.
    return ViewDataBinding.<TdFolderTitleItemBinding>inflateInternal(inflater, R.layout.td_folder_title_item, null, false, component);
  }

  public static TdFolderTitleItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a td_folder_title_item layout.
    return (TdFolderTitleItemBinding)bind(component, view, R.layout.td_folder_title_item);
  }
}
