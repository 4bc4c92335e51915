/*
 * Exposes the nine named views of the td_folder_list_fragment layout so a fragment can reach them
 * without lookups. These include the toolbar with its title, menu and notification badge, the
 * scroll view, the search area and the folder RecyclerView. The binding declares no variables, and
 * its static methods only inflate that layout or attach to an inflated view. Each overload without
 * a component passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which
 * hands the layout id to ViewDataBinding.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.tudousdk.R;

public abstract class TdFolderListFragmentBinding extends ViewDataBinding {
  public final RecyclerView folderList;

  public final ImageView menu;

  public final RelativeLayout notify;

  public final TextView notifyNum;

  public final NestedScrollView scrollView;

  public final LinearLayout search;

  public final RelativeLayout searchArea;

  public final TextView title;

  public final Toolbar toolbar;

  /**
   * Only stores the views the subclass has found; the subclass passes zero for _localFieldCount
   * because nothing in this layout is observed.
   */
  protected TdFolderListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView folderList, ImageView menu, RelativeLayout notify, TextView notifyNum,
      NestedScrollView scrollView, LinearLayout search, RelativeLayout searchArea, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderList = folderList;
    this.menu = menu;
    this.notify = notify;
    this.notifyNum = notifyNum;
    this.scrollView = scrollView;
    this.search = search;
    this.searchArea = searchArea;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  public static TdFolderListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TdFolderListFragmentBinding>inflateInternal(inflater, R.layout.td_folder_list_fragment, root, attachToRoot, component);
  }

  public static TdFolderListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderListFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TdFolderListFragmentBinding>inflateInternal(inflater, R.layout.td_folder_list_fragment, null, false, component);
  }

  /**
   * Does not inflate: the view must be the root of an already inflated td_folder_list_fragment
   * layout.
   */
  public static TdFolderListFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdFolderListFragmentBinding bind(View view, Object component) {
    return (TdFolderListFragmentBinding)bind(component, view, R.layout.td_folder_list_fragment);
  }
}
