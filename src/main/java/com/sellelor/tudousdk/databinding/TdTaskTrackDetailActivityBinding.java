/*
 * Declares the typed handle for the task-track detail layout: final fields for its views, plus an
 * isShare flag and a TaskTrack to display. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which creates and returns the concrete subclass, and that subclass supplies
 * the two setters.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.vo.TaskTrack;

public abstract class TdTaskTrackDetailActivityBinding extends ViewDataBinding {
  public final ImageView back;

  public final TextView editor;

  public final TextView editorName;

  public final RelativeLayout empty;

  public final ProgressBar loading;

  public final TextView push;

  /**
   * A ConstraintLayout from the layout, passed in separately from the _root view given to the
   * superclass.
   */
  public final ConstraintLayout root;

  public final ImageView share;

  public final RecyclerView table;

  public final TextView time;

  public final TextView title;

  public final Toolbar toolbar;

  /**
   * A boxed Boolean, so it stays null until setIsShare is called; getIsShare returns it unchanged.
   */
  protected Boolean mIsShare;

  protected TaskTrack mTaskTrack;

  protected TdTaskTrackDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView editor, TextView editorName,
      RelativeLayout empty, ProgressBar loading, TextView push, ConstraintLayout root,
      ImageView share, RecyclerView table, TextView time, TextView title, Toolbar toolbar) {
    // _localFieldCount is passed on so the base class knows how many observed fields the subclass
    // uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.editor = editor;
    this.editorName = editorName;
    this.empty = empty;
    this.loading = loading;
    this.push = push;
    this.root = root;
    this.share = share;
    this.table = table;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setIsShare(Boolean isShare);

  public Boolean getIsShare() {
    return mIsShare;
  }

  /**
   * The setter is left to the subclass, which decides how a new track schedules a view refresh.
   */
  public abstract void setTaskTrack(TaskTrack taskTrack);

  public TaskTrack getTaskTrack() {
    return mTaskTrack;
  }

  /**
   * Uses the default component from DataBindingUtil.getDefaultComponent(). With no parent, the parent's layout parameters are
   * not applied to the root.
   */
  public static TdTaskTrackDetailActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskTrackDetailActivityBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // With a null parent and attachToRoot false the inflated tree is returned detached, and the
    // cast holds because the layout id selects this binding type.
    return (TdTaskTrackDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_track_detail_activity, null, false, _bindingComponent);
  }

  public static TdTaskTrackDetailActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskTrackDetailActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root before the binding is
    // returned.
    return (TdTaskTrackDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_track_detail_activity, root, attachToRoot, _bindingComponent);
  }

  public static TdTaskTrackDetailActivityBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskTrackDetailActivityBinding bind(View view,
      Object _bindingComponent) {
    // The view must come from td_task_track_detail_activity, since ViewDataBinding uses that
    // layout id to choose this binding.
    return (TdTaskTrackDetailActivityBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.td_task_track_detail_activity);
  }
}
