/*
 * Keeps the four views of the td_folder_item layout (count, folder area, icon and name) and the
 * Folder bound to them. Its static factories either inflate that layout or attach to an existing
 * view. Calls without a component use DataBindingUtil.getDefaultComponent() and route through the
 * deprecated overloads to ViewDataBinding. setFolder is left to a subclass, which stores the value
 * in mFolder for getFolder to return.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.vo.Folder;

public abstract class TdFolderItemBinding extends ViewDataBinding {
  public final TextView count;

  public final LinearLayout folderArea;

  public final ImageView icon;

  public final TextView name;

  /**
   * Null until the subclass setter stores a folder.
   */
  protected Folder mFolder;

  protected TdFolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, LinearLayout folderArea, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.folderArea = folderArea;
    this.icon = icon;
    this.name = name;
  }

  public abstract void setFolder(Folder folder);

  public Folder getFolder() {
    return mFolder;
  }

  public static TdFolderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TdFolderItemBinding>inflateInternal(inflater, R.layout.td_folder_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and the caller must
   * attach it.
   */
  public static TdFolderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TdFolderItemBinding>inflateInternal(inflater, R.layout.td_folder_item, null, false, component);
  }

  public static TdFolderItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderItemBinding bind(View view, Object component) {
    return (TdFolderItemBinding)bind(component, view, R.layout.td_folder_item);
  }
}
