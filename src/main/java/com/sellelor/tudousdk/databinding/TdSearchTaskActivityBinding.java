package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.R;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.sellelor.tudousdk.ui.searchTask.SearchTaskViewModel;
import java.lang.Integer;

/**
 * Binding for td_search_task_activity.
 */
public abstract class TdSearchTaskActivityBinding extends ViewDataBinding {
  public final ImageView back;

  public final EditText input;

  public final ImageView clear;

  public final TextView title;

  public final LinearLayout searchNumArea;

  public final TextView searchNum;

  public final NestedScrollView scrollView;

  public final RecyclerView taskList;

  public final RelativeLayout allTaskEmpty;

  protected Integer mTotalCount;

  protected SearchTaskViewModel mViewModel;

  protected TdSearchTaskActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      EditText input,
      ImageView clear,
      TextView title,
      LinearLayout searchNumArea,
      TextView searchNum,
      NestedScrollView scrollView,
      RecyclerView taskList,
      RelativeLayout allTaskEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.input = input;
    this.clear = clear;
    this.title = title;
    this.searchNumArea = searchNumArea;
    this.searchNum = searchNum;
    this.scrollView = scrollView;
    this.taskList = taskList;
    this.allTaskEmpty = allTaskEmpty;
  }

  public abstract void setTotalCount(Integer totalCount);

  public Integer getTotalCount() {
    return mTotalCount;
  }

  public abstract void setViewModel(SearchTaskViewModel viewModel);

  public SearchTaskViewModel getViewModel() {
    return mViewModel;
  }

  public static TdSearchTaskActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TdSearchTaskActivityBinding>inflateInternal(inflater, R.layout.td_search_task_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TdSearchTaskActivityBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<TdSearchTaskActivityBinding>inflateInternal(inflater, R.layout.td_search_task_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TdSearchTaskActivityBinding bind(View view) {
    return (TdSearchTaskActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.td_search_task_activity);
  }
}
