/*
 * Binds a Folder and a TaskListViewModel to the task-list screen. The folder's name fills the
 * title and its count fills the count label, the view model's isShowCompleteTask LiveData decides
 * whether the completed-task list shows, and a click on the completed-task counter calls
 * toggleShowHide. Dirty bits carry requests from the setters and the LiveData observer to
 * executeBindings: 0x1 for the LiveData value, 0x2 for the folder, 0x4 for the view model and 0x8
 * for a full refresh. Each group of views is rewritten only when one of its bits is set.
 */
package com.sellelor.tudousdk.databinding;

import android.view.View;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.binding.BindingAdapters;
import com.sellelor.tudousdk.generated.callback.OnClickListener;
import com.sellelor.tudousdk.ui.taskList.TaskListViewModel;
import com.sellelor.tudousdk.vo.Folder;

public class TdTaskListActivityBindingImpl extends TdTaskListActivityBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.menu, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.order_by_block, 10);
        sViewsWithIds.put(R.id.order_by_area, 11);
        sViewsWithIds.put(R.id.order_by_text, 12);
        sViewsWithIds.put(R.id.task_list, 13);
        sViewsWithIds.put(R.id.task_empty, 14);
        sViewsWithIds.put(R.id.complete_task_block, 15);
        sViewsWithIds.put(R.id.complete_task_empty, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor with id 1; its clicks come back to _internalCallbackOnClick
     * on this object.
     */
    private final android.view.View.OnClickListener mCallback1;

    public TdTaskListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The seventeen slots hold 0 for the root, 1 to 5 for views with expressions and 6 to 16
        // for the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TdTaskListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.allTaskEmpty.setTag(null);
        this.completeTaskCount.setTag(null);
        this.completeTaskList.setTag(null);
        this.count.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only 0x8, which is inside every mask in executeBindings, so the first pass writes
        // all views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.folder == variableId) {
            setFolder((Folder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFolder(Folder Folder) {
        this.mFolder = Folder;
        synchronized(this) {
            // The folder is not registered for observation, so edits inside the same folder object
            // reach the views only when setFolder is called again or everything is invalidated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.folder);
        super.requestRebind();
    }
    public void setViewModel(TaskListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model itself is not observed; the LiveData it returns is registered during
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the isShowCompleteTask LiveData, the only observed field here.
                return onChangeViewModelIsShowCompleteTask((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCompleteTask(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowCompleteTask, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int folderCount = 0;
        java.lang.String folderName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowCompleteTask = null;
        java.lang.Boolean viewModelIsShowCompleteTaskGetValue = null;
        final com.sellelor.tudousdk.vo.Folder folder = mFolder;
        boolean folderCountIsNotZero = false;
        final com.sellelor.tudousdk.ui.taskList.TaskListViewModel viewModel = mViewModel;

        // The mask 0xa means folder (0x2) or full refresh (0x8). With a null folder the count
        // stays 0 and the name stays null, so the count label is hidden and the title gets null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (folder != null) {
                    // read folder.count
                    folderCount = folder.getCount();
                    // read folder.name
                    folderName = folder.getName();
                }


                // read folder.count != 0
                folderCountIsNotZero = (folderCount) != (0);
        }
        // The mask 0xd means LiveData (0x1), view model (0x4) or full refresh (0x8). A new view
        // model must swap the observed LiveData, and a LiveData change must reread its value.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowCompleteTask
                    viewModelIsShowCompleteTask = viewModel.isShowCompleteTask();
                }
                // Runs even when the view model is null, so slot 0 always tracks the LiveData of
                // the current view model, or none.
                updateLiveDataRegistration(0, viewModelIsShowCompleteTask);


                if (viewModelIsShowCompleteTask != null) {
                    // read viewModel.isShowCompleteTask.getValue()
                    viewModelIsShowCompleteTaskGetValue = viewModelIsShowCompleteTask.getValue();
                }
        }
        // Attached only on a full refresh, because the callback reads mViewModel at click time
        // instead of capturing it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.completeTaskCount.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The value may be null when there is no view model, no LiveData or no value yet;
            // showHide receives it as is.
            BindingAdapters.showHide(this.completeTaskList, viewModelIsShowCompleteTaskGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // For example, a folder count of 3 passes 3 to folderCount and true to showHide, while
            // a count of 0 passes false.
            BindingAdapters.folderCount(this.count, folderCount);
            BindingAdapters.showHide(this.count, folderCountIsNotZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, folderName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.sellelor.tudousdk.ui.taskList.TaskListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Uses the local copy of mViewModel, so the check and the call hit the same object even if
        // setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleShowHide();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
