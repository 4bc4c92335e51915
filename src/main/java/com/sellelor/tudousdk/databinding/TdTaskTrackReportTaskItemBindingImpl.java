/*
 * Concrete task-row binding whose four views are all located by tag, not id. Every rebind writes
 * the completion icon, the task name and the status from the current ReportTask. setReportTask and
 * invalidateAll set bits in a two-bit dirty mask and request a rebind. executeBindings swaps the
 * mask to zero under the object's lock before reading mReportTask, then calls the adapters for all
 * three views together.
 */
package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.binding.BindingAdapters;
import com.sellelor.tudousdk.vo.TaskTrackReport;

public class TdTaskTrackReportTaskItemBindingImpl extends TdTaskTrackReportTaskItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, since every view in the layout is bound and found by its tag.
        sViewsWithIds = null;
    }
    // variables
    private long mDirtyFlags = -1L;

    public TdTaskTrackReportTaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: slot 0 is the ConstraintLayout root and slots 1 to
        // 3 are icon, name and status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TdTaskTrackReportTaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Clearing the tags after mapping leaves the views without the markers used to find them.
        this.icon.setTag(null);
        this.name.setTag(null);
        this.root.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L sets flag 1 and clears flag 0. Both sit in the 0x3 mask, so either forces a full
            // bind.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.reportTask is accepted, and other ids return false. A value of the wrong type
        // throws ClassCastException.
        if (BR.reportTask == variableId) {
            setReportTask((TaskTrackReport.ReportExecutor.ReportTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportTask(@Nullable TaskTrackReport.ReportExecutor.ReportTask ReportTask) {
        this.mReportTask = ReportTask;
        synchronized(this) {
            // OR-ing flag 0 keeps any pending invalidate bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reportTask);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock lets a setReportTask that arrives
            // mid-bind schedule its own pass.
            mDirtyFlags = 0;
        }
        TaskTrackReport.ReportExecutor.ReportTask reportTask = mReportTask;
        boolean reportTaskCompleted = false;
        java.lang.String reportTaskTaskName = null;
        TaskTrackReport.ReportExecutor.ReportTask.TaskStatusType reportTaskTaskStatus = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null task the defaults flow through: completed false, name null and status
            // null. So after setReportTask(null) the row is overwritten with those values rather
            // than keeping the old task's.
            if (reportTask != null) {
                // read reportTask.taskName
                reportTaskTaskName = reportTask.getTaskName();
                // read reportTask.completed
                reportTaskCompleted = reportTask.isCompleted();
                // read reportTask.taskStatus
                reportTaskTaskStatus = reportTask.getTaskStatus();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either dirty bit, so an invalidate redraws all three views even if the task
            // is unchanged.
            BindingAdapters.taskCompleteSmallIcon(this.icon, reportTaskCompleted);
            TextViewBindingAdapter.setText(this.name, reportTaskTaskName);
            BindingAdapters.showTaskStatuse(this.status, reportTaskTaskStatus);
        }
    }
    /* flag mapping
        flag 0 (0x1L): reportTask
        flag 1 (0x2L): null
    flag mapping end*/
}
