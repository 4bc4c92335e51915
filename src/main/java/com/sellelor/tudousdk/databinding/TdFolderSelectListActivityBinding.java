/*
 * Holds the views of the td_folder_select_list_activity layout as public final fields: a back
 * ImageView, a folderList RecyclerView, a title TextView and a Toolbar. It has no bound variables.
 * The static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. The forms without a component argument fill
 * in DataBindingUtil's default component.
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

public abstract class TdFolderSelectListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views are located by the concrete binding and assigned once here, so callers can keep
   * these references for the binding's lifetime.
   */
  protected TdFolderSelectListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RecyclerView folderList, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.folderList = folderList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static TdFolderSelectListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the screen to root at once; false uses root only for layout
    // parameters and leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TdFolderSelectListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TdFolderSelectListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TdFolderSelectListActivityBinding>inflateInternal(inflater, R.layout.td_folder_select_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TdFolderSelectListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false creates the screen detached, with no parent layout parameters
    // applied.
    return ViewDataBinding.<TdFolderSelectListActivityBinding>inflateInternal(inflater, R.layout.td_folder_select_list_activity, null, false, component);
  }

  public static TdFolderSelectListActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderSelectListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a td_folder_select_list_activity layout for this cast to hold.
    return (TdFolderSelectListActivityBinding)bind(component, view, R.layout.td_folder_select_list_activity);
  }
}
