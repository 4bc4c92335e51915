/*
 * Provides a typed handle to the R.layout.td_task_detail_activity view tree. It holds one final
 * field per view, plus three bindable variables: a read-only Boolean, a Task and a
 * TaskDetailViewModel. The static inflate methods pass the layout id to
 * ViewDataBinding.inflateInternal, and the bind methods pass it to the base bind; each casts the
 * resulting binding back to this type. Callers set the variables through the abstract setters,
 * which a subclass implements. The getters only return what was last stored in the protected
 * fields, so they stay null until the matching setter has run.
 */
package com.sellelor.tudousdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailViewModel;
import com.sellelor.tudousdk.vo.Task;

public abstract class TdTaskDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView completeTaskIcon;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final ImageView deadlineFlag;

  @NonNull
  public final ImageView deadlineIcon;

  @NonNull
  public final TextView deadlineValue;

  @NonNull
  public final TextView executor;

  @NonNull
  public final RoundedImageView executorAvatar;

  @NonNull
  public final TextView executorAvatarTxt;

  @NonNull
  public final ImageView executorFlag;

  @NonNull
  public final TextView executorName;

  @NonNull
  public final TextView executorNameMore;

  @NonNull
  public final LinearLayout executorNameMoreArea;

  @NonNull
  public final ImageView executorNameMoreFlag;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView fromIcon;

  @NonNull
  public final TextView fromName;

  @NonNull
  public final RoundedImageView fromUserAvatar;

  @NonNull
  public final TextView fromUserAvatarTxt;

  @NonNull
  public final TextView fromUserName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputRemark;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nsvDetail;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView remarkName;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final View view;

  /**
   * Last value given to setIsOnlyRead. It is null until set, and rebinding reads it, together with
   * the task's completion state, to draw completeTaskIcon.
   */
  protected Boolean mIsOnlyRead;

  /**
   * Last Task given to setTask. The implementing subclass also registers it as an observed object,
   * so some of its change notifications schedule a rebind.
   */
  protected Task mTask;

  /**
   * Last view model given to setViewModel.
   */
  protected TaskDetailViewModel mViewModel;

  /**
   * Stores views that the subclass has already located. _localFieldCount tells the base class how
   * many observable objects it may watch. Arguments must arrive in exactly this order, because
   * many share a type: a swapped pair of TextViews would still compile, yet it would write values
   * into the wrong widgets.
   */
  protected TdTaskDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView completeTaskIcon, TextView deadline, ImageView deadlineFlag,
      ImageView deadlineIcon, TextView deadlineValue, TextView executor,
      RoundedImageView executorAvatar, TextView executorAvatarTxt, ImageView executorFlag,
      TextView executorName, TextView executorNameMore, LinearLayout executorNameMoreArea,
      ImageView executorNameMoreFlag, TextView from, ImageView fromIcon, TextView fromName,
      RoundedImageView fromUserAvatar, TextView fromUserAvatarTxt, TextView fromUserName,
      Guideline guideline, Guideline guideline2, EditText inputName, EditText inputRemark,
      ImageView menu, TextView name, NestedScrollView nsvDetail, TextView remark, TextView remarkName,
      Toolbar tbToolbar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.completeTaskIcon = completeTaskIcon;
    this.deadline = deadline;
    this.deadlineFlag = deadlineFlag;
    this.deadlineIcon = deadlineIcon;
    this.deadlineValue = deadlineValue;
    this.executor = executor;
    this.executorAvatar = executorAvatar;
    this.executorAvatarTxt = executorAvatarTxt;
    this.executorFlag = executorFlag;
    this.executorName = executorName;
    this.executorNameMore = executorNameMore;
    this.executorNameMoreArea = executorNameMoreArea;
    this.executorNameMoreFlag = executorNameMoreFlag;
    this.from = from;
    this.fromIcon = fromIcon;
    this.fromName = fromName;
    this.fromUserAvatar = fromUserAvatar;
    this.fromUserAvatarTxt = fromUserAvatarTxt;
    this.fromUserName = fromUserName;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.inputName = inputName;
    this.inputRemark = inputRemark;
    this.menu = menu;
    this.name = name;
    this.nsvDetail = nsvDetail;
    this.remark = remark;
    this.remarkName = remarkName;
    this.tbToolbar = tbToolbar;
    this.view = view;
  }

  /**
   * The subclass stores the value as given, null included, and decides what gets marked for
   * rebinding.
   */
  public abstract void setIsOnlyRead(@Nullable Boolean isOnlyRead);

  @Nullable
  public Boolean getIsOnlyRead() {
    return mIsOnlyRead;
  }

  /**
   * The subclass stores the Task and moves change observation to it; null clears the task.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  /**
   * The stored view model is not read by any binding step of the subclass.
   */
  public abstract void setViewModel(@Nullable TaskDetailViewModel viewModel);

  @Nullable
  public TaskDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TdTaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the value of DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the detail layout and casts the binding it returns. The cast relies on the binding
   * created for this layout id being of this type. If root is non-null and attachToRoot is true,
   * the tree is added to root; either way, root supplies the layout parameters.
   */
  @NonNull
  @Deprecated
  public static TdTaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TdTaskDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_detail_activity, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent and the default component.
   */
  @NonNull
  public static TdTaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned root view has no parent-derived
   * layout parameters until it is added to a container.
   */
  @NonNull
  @Deprecated
  public static TdTaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TdTaskDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.td_task_detail_activity, null, false, component);
  }

  /**
   * Wraps an already inflated view tree using the default component. The view must be the root of
   * td_task_detail_activity for the cast to succeed.
   */
  public static TdTaskDetailActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TdTaskDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id, then narrows it to this type.
    return (TdTaskDetailActivityBinding)bind(component, view, R.layout.td_task_detail_activity);
  }
}
