/*
 * Keeps the task-detail views in step with a Task and a read-only flag. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later copies and clears those bits, reads the Task once, and pushes values to the views through
 * BindingAdapters, updating only the views whose inputs are marked. The Task is also registered in
 * observable slot 0, so an all-properties change notification from it marks it dirty again. Bits:
 * 0x1 is task, 0x2 isOnlyRead, 0x4 viewModel and 0x8 a full invalidation.
 */
package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailViewModel;
import com.sellelor.tudousdk.vo.Task;

public class TdTaskDetailActivityBindingImpl extends TdTaskDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings gets nothing to expand.
    sIncludes = null;
    // Gives slots 12 to 31 of the bindings array to views that only need finding by id. Slot 0 is
    // the root. Slots 1 to 11 hold the eleven views that executeBindings writes to, from
    // completeTaskIcon in 1 to deadlineValue in 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tb_toolbar, 12);
    sViewsWithIds.put(R.id.back, 13);
    sViewsWithIds.put(R.id.menu, 14);
    sViewsWithIds.put(R.id.nsv_detail, 15);
    sViewsWithIds.put(R.id.executor, 16);
    sViewsWithIds.put(R.id.executor_avatar, 17);
    sViewsWithIds.put(R.id.executor_avatar_txt, 18);
    sViewsWithIds.put(R.id.executor_name, 19);
    sViewsWithIds.put(R.id.executor_name_more_flag, 20);
    sViewsWithIds.put(R.id.executor_flag, 21);
    sViewsWithIds.put(R.id.remark_name, 22);
    sViewsWithIds.put(R.id.deadline, 23);
    sViewsWithIds.put(R.id.from_user_avatar_txt, 24);
    sViewsWithIds.put(R.id.from_icon, 25);
    sViewsWithIds.put(R.id.deadline_flag, 26);
    sViewsWithIds.put(R.id.remark, 27);
    sViewsWithIds.put(R.id.inputRemark, 28);
    sViewsWithIds.put(R.id.view, 29);
    sViewsWithIds.put(R.id.guideline, 30);
    sViewsWithIds.put(R.id.guideline2, 31);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Requests 32 slots so that index 31, guideline2, fits. Every index used by sViewsWithIds or the
   * constructor below lies in the range 0 to 31.
   */
  public TdTaskDetailActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private TdTaskDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the observable field count because only the Task is registered, in slot 0. Each
    // array index is matched to its base-class parameter by position; for example, bindings[13]
    // becomes back and bindings[1] becomes completeTaskIcon.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.TextView) bindings[10]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[30]
        , (androidx.constraintlayout.widget.Guideline) bindings[31]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[28]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (androidx.core.widget.NestedScrollView) bindings[15]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[22]
        , (androidx.appcompat.widget.Toolbar) bindings[12]
        , (android.view.View) bindings[29]
        );
    // Resets the tags the layout put on the eleven bound views and on the root, which mapBindings
    // used to find them.
    this.completeTaskIcon.setTag(null);
    this.deadlineIcon.setTag(null);
    this.deadlineValue.setTag(null);
    this.executorNameMore.setTag(null);
    this.executorNameMoreArea.setTag(null);
    this.from.setTag(null);
    this.fromName.setTag(null);
    this.fromUserAvatar.setTag(null);
    this.fromUserName.setTag(null);
    this.inputName.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    // Stores this binding on the root view so the view can be used to look it up again later.
    setRootTag(root);
    // Starts with bit 0x8 so the first pass updates every bound view: 0x8 lies inside both masks
    // that executeBindings tests, 0xb and 0x9.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which also replaces the all-ones starting value of mDirtyFlags
        // with this single bit.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work whenever any bit is set, which holds from an invalidation or a setter
    // until the next executeBindings clears them.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches on the BR id. It returns false for an id this layout does not declare, so the
    // caller can tell the value was ignored. A value of the wrong type fails with
    // ClassCastException at the cast.
    boolean variableSet = true;
      if (BR.isOnlyRead == variableId) {
        setIsOnlyRead((Boolean) variable);
      }
      else if (BR.task == variableId) {
        setTask((Task) variable);
      }
      else if (BR.viewModel == variableId) {
        setViewModel((TaskDetailViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setIsOnlyRead(@Nullable Boolean IsOnlyRead) {
    // Sets only 0x2, which is inside 0xb but not 0x9. With flags at 0x2, the test 0x2 & 0xb = 0x2
    // redraws completeTaskIcon, while 0x2 & 0x9 = 0 skips every other view.
    this.mIsOnlyRead = IsOnlyRead;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isOnlyRead);
    super.requestRebind();
  }
  @Override
  public void setTask(@Nullable Task Task) {
    // Moves the slot-0 listener from the previous Task to this one, so the old Task's
    // notifications stop marking this binding dirty; null only removes the listener.
    updateRegistration(0, Task);
    this.mTask = Task;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.task);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable TaskDetailViewModel ViewModel) {
    // Only keeps the reference: no flag is set, no rebind is requested, and no binding step reads
    // a value from it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the Task registered in setTask. No other slot is registered, so any other id
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTask((Task) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTask(Task Task, int fieldId) {
    // Marks the task dirty and returns true only for an all-properties notification. A
    // notification for one named property returns false and triggers no redraw.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags inside one lock, so a setter that runs during this pass sets
    // fresh bits for the following pass instead of having them wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the fields once into locals, so every view in this pass sees the same Task and flag
    // even if a setter replaces them meanwhile.
    java.lang.Boolean isOnlyRead = mIsOnlyRead;
    java.lang.String taskName = null;
    boolean isMultiExecutor = false;
    boolean taskIsCompleted = false;
    android.text.SpannableString taskFromNameSpannable = null;
    boolean isFromWiki = false;
    int executorNum = 0;
    com.sellelor.tudousdk.vo.Task task = mTask;

    // 0xb covers task, isOnlyRead and invalidation. If task is null, taskIsCompleted stays false
    // and is still passed on to the icon.
    if ((dirtyFlags & 0xbL) != 0) {



                if (task != null) {
                    // read task.isCompleted
                    taskIsCompleted = task.isCompleted();
                }
    }
    // 0x9 covers task and invalidation. With a null task, the defaults remain (false flags, null
    // name and spannable, executorNum 0) and are still handed to the adapters below.
    if ((dirtyFlags & 0x9L) != 0) {



                if (task != null) {
                    // read task.isMultiExecutor()
                    isMultiExecutor = task.isMultiExecutor();
                    // read task.isFromWiki()
                    isFromWiki = task.isFromWiki();
                    // read task.name
                    taskName = task.getName();
                    // read task.fromNameSpannable
                    taskFromNameSpannable = task.getFromNameSpannable();
                    // read task.executorNum()
                    executorNum = task.executorNum();
                }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // This is the only view that depends on isOnlyRead, which is why it is guarded by the
        // wider mask.
        com.sellelor.tudousdk.binding.BindingAdapters.taskDetailCompleteIcon(this.completeTaskIcon, taskIsCompleted, isOnlyRead);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        com.sellelor.tudousdk.binding.BindingAdapters.showHide(this.deadlineIcon, isFromWiki);
        // Receives the whole Task, which may be null here.
        com.sellelor.tudousdk.binding.BindingAdapters.showTaskDetailTime(this.deadlineValue, task);
        com.sellelor.tudousdk.binding.BindingAdapters.showExecutorNum(this.executorNameMore, executorNum);
        // Shows executorNameMoreArea according to isMultiExecutor, while executorNameMore above is
        // given the count.
        com.sellelor.tudousdk.binding.BindingAdapters.showHide(this.executorNameMoreArea, isMultiExecutor);
        // The same isFromWiki value controls deadlineIcon, from, fromName, fromUserAvatar and
        // fromUserName together.
        com.sellelor.tudousdk.binding.BindingAdapters.showHide(this.from, isFromWiki);
        com.sellelor.tudousdk.binding.BindingAdapters.showHide(this.fromName, isFromWiki);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromName, taskFromNameSpannable);
        com.sellelor.tudousdk.binding.BindingAdapters.showHide(this.fromUserAvatar, isFromWiki);
        com.sellelor.tudousdk.binding.BindingAdapters.showHide(this.fromUserName, isFromWiki);
        // The task name fills the editable inputName directly, and also reaches name through
        // showTaskTagName.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, taskName);
        com.sellelor.tudousdk.binding.BindingAdapters.showTaskTagName(this.name, taskName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): task
      flag 1 (0x2L): isOnlyRead
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
