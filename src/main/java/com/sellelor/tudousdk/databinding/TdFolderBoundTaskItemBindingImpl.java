/*
 * Fills the folder-bound task item views from a FolderBoundTask and its Task, redrawing only what
 * a change affects. Changes are recorded as bits in mDirtyFlags: 0x1 when the observed Task
 * reports a change, 0x2 when setFolderBoundTask runs and 0x4 from invalidateAll. Each write is
 * followed by requestRebind, and executeBindings later takes and clears the bits under the same
 * lock. The Task-derived views (completion icon, deadline style and text, the wiki and name rows)
 * refresh on any of the three bits, while the folder and task area switch needs 0x2 or 0x4.
 * executeBindings also registers the current Task at local field 0, so its later notifications
 * arrive in onFieldChange.
 */
package com.sellelor.tudousdk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.binding.BindingAdapters;
import com.sellelor.tudousdk.vo.FolderBoundTask;
import com.sellelor.tudousdk.vo.Task;

public class TdFolderBoundTaskItemBindingImpl extends TdFolderBoundTaskItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slots 7 to 11 in the bindings array;
     * slots 0 to 6 are the tagged, expression-bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.folder_name_area, 7);
        sViewsWithIds.put(R.id.folder_name, 8);
        sViewsWithIds.put(R.id.name_area, 9);
        sViewsWithIds.put(R.id.upper_name, 10);
        sViewsWithIds.put(R.id.down_from, 11);
    }
    // views
    private final LinearLayout mboundView5;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public TdFolderBoundTaskItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover the root at 0, the six expression-bound views at 1 to 6 and the five
        // id-only views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TdFolderBoundTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field, the Task at local field 0; mboundView5 at slot 5
        // has no public field, so it is kept in this class.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[9]
            , (CardView) bindings[2]
            , (TextView) bindings[10]
            );
        this.area.setTag(null);
        this.completeTaskIcon.setTag(null);
        this.deadline.setTag(null);
        this.folderArea.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.middleName.setTag(null);
        this.taskArea.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the views are populated even if no FolderBoundTask is ever
        // set; with a null variable every value falls back to false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already passes both the 0x7 and the 0x6 tests
                // in executeBindings.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.folderBoundTask is accepted; any other id returns false and changes nothing.
        if (BR.folderBoundTask == variableId) {
            setFolderBoundTask((FolderBoundTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFolderBoundTask(FolderBoundTask FolderBoundTask) {
        this.mFolderBoundTask = FolderBoundTask;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reread both the Task fields and isFolder.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.folderBoundTask);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFolderBoundTaskTask((Task) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFolderBoundTaskTask(Task FolderBoundTaskTask, int fieldId) {
        // Only a whole-object notification marks the task dirty; a notification for a single
        // property returns false and schedules no rebind.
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
        boolean fromWiki = false;
        int deadlineTextColor = 0;
        boolean folderBoundTaskNotFolder = false;
        Task folderBoundTaskTask = null;
        boolean folderBoundTaskIsFolder = false;
        FolderBoundTask folderBoundTask = mFolderBoundTask;
        boolean folderBoundTaskTaskExpire = false;
        long folderBoundTaskTaskEndTime = 0L;
        Drawable deadlineDrawable = null;
        boolean folderBoundTaskTaskCompleted = false;
        boolean middleNameVisible = false;

        // Snapshot and reset happen under the lock, so a change that arrives during the update
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0x7L) != 0) {
                if (folderBoundTask != null) {
                    // read folderBoundTask.task
                    folderBoundTaskTask = folderBoundTask.getTask();
                }
            // Runs even when the task is null, so local field 0 always tracks the Task read in
            // this pass.
            updateRegistration(0, folderBoundTaskTask);


                // With no FolderBoundTask or no Task, the four values keep their defaults: not
                // from wiki, not expired, not completed and an end time of 0.
                if (folderBoundTaskTask != null) {
                    // read folderBoundTask.task.fromWiki
                    fromWiki = folderBoundTaskTask.isFromWiki();
                    // read folderBoundTask.task.expire
                    folderBoundTaskTaskExpire = folderBoundTaskTask.isExpire();
                    // read folderBoundTask.task.completed
                    folderBoundTaskTaskCompleted = folderBoundTaskTask.isCompleted();
                    // read folderBoundTask.task.endTime
                    folderBoundTaskTaskEndTime = folderBoundTaskTask.getEndTime();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(folderBoundTaskTaskExpire) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read !folderBoundTask.task.fromWiki
                middleNameVisible = !fromWiki;
                // expired tasks get the highlighted deadline background and text color
                deadlineDrawable = folderBoundTaskTaskExpire ? getDrawableFromResource(deadline, R.drawable.td_deadline_bg_shape) : getDrawableFromResource(deadline, R.drawable.td_deadline_normal_bg_shape);
                deadlineTextColor = folderBoundTaskTaskExpire ? getColorFromResource(deadline, R.color.td_white_eight) : getColorFromResource(deadline, R.color.td_black_54);
        }

        // A Task-only change skips this block, because isFolder belongs to the FolderBoundTask;
        // for example, flags of 0x1 give 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (folderBoundTask != null) {
                    // read folderBoundTask.isFolder()
                    folderBoundTaskIsFolder = folderBoundTask.isFolder();
                }


                // read !folderBoundTask.isFolder()
                folderBoundTaskNotFolder = !folderBoundTaskIsFolder;
        }

        // mboundView5 receives fromWiki and middleName receives its negation, so the two views
        // always get opposite flags.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.taskCompleteIcon(this.completeTaskIcon, folderBoundTaskTaskCompleted);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.deadline, deadlineDrawable);
            this.deadline.setTextColor(deadlineTextColor);
            BindingAdapters.taskTime(this.deadline, folderBoundTaskTaskEndTime);
            BindingAdapters.showHide(this.mboundView5, fromWiki);
            BindingAdapters.showHide(this.middleName, middleNameVisible);
        }
        // folderArea and taskArea likewise get opposite flags; a null FolderBoundTask counts as
        // not a folder, so taskArea gets true.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.showHide(this.folderArea, folderBoundTaskIsFolder);
            BindingAdapters.showHide(this.taskArea, folderBoundTaskNotFolder);
        }
    }

}
