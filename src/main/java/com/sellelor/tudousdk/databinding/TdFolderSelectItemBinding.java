/*
 * Holds the views of the td_folder_select_item layout (an icon ImageView, a name TextView and a
 * select Button) as public final fields, along with the FolderSelect value the row shows.
 * Subclasses implement setFolderSelect and store the value in mFolderSelect, which getFolderSelect
 * returns. Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id. The forms without a component argument use DataBindingUtil's default
 * component.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.vo.FolderSelect;

public abstract class TdFolderSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button select;

  /**
   * Null until setFolderSelect runs; getFolderSelect returns whatever was last stored here,
   * including null.
   */
  protected FolderSelect mFolderSelect;

  /**
   * _localFieldCount is the number of observable values the concrete binding watches; the three
   * views arrive already located and are assigned once.
   */
  protected TdFolderSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name, Button select) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.select = select;
  }

  /**
   * getFolderSelect only reflects the new value if the implementation also writes mFolderSelect.
   */
  public abstract void setFolderSelect(@Nullable FolderSelect folderSelect);

  @Nullable
  public FolderSelect getFolderSelect() {
    return mFolderSelect;
  }

  @NonNull
  public static TdFolderSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TdFolderSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TdFolderSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TdFolderSelectItemBinding>inflateInternal(inflater, R.layout.td_folder_select_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TdFolderSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false creates the row detached, without any parent layout parameters.
    return ViewDataBinding.<TdFolderSelectItemBinding>inflateInternal(inflater, R.layout.td_folder_select_item, null, false, component);
  }

  public static TdFolderSelectItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a td_folder_select_item layout.
    return (TdFolderSelectItemBinding)bind(component, view, R.layout.td_folder_select_item);
  }
}
