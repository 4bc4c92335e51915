/*
 * Concrete binding for the report item that finds its views, tracks pending work in a two-bit
 * dirty mask and, on rebind, pushes the report's start and end time into timeText through
 * BindingAdapters.taskTrackPeriodTime. setReport and invalidateAll set a bit and request a rebind.
 * executeBindings later reads and clears the mask under the object's lock, then reads mReport.
 * Only timeText is bound to data here; the other views are exposed for callers to fill.
 */
package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.binding.BindingAdapters;
import com.sellelor.tudousdk.vo.TaskTrackReport;

public class TdTaskTrackReportItemBindingImpl extends TdTaskTrackReportItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slots 0 and 1 (root and timeText) are not
        // listed, so mapBindings fills them from their tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_period, 2);
        sViewsWithIds.put(R.id.time_icon, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.message_next, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    // variables
    private long mDirtyFlags = -1L;

    public TdTaskTrackReportItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, which holds slots 0 to 7 as cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TdTaskTrackReportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so timeText gets a value even if setReport is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L sets flag 1 and clears a pending flag 0. Both bits fall inside the 0x3 mask that
            // executeBindings tests, so either one forces the full bind.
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
        // Only BR.report is accepted, and any other id returns false. A value of the wrong type
        // throws ClassCastException on the cast.
        if (BR.report == variableId) {
            setReport((TaskTrackReport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReport(@Nullable TaskTrackReport Report) {
        this.mReport = Report;
        synchronized(this) {
            // Flag 0 marks the report as changed. OR-ing it in keeps a pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.report);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a field change to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setReport arriving during this bind sets
            // a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        TaskTrackReport report = mReport;
        long reportStarTime = 0;
        long reportEndTime = 0L;
        long starTime = 0L;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null report leaves both times at 0, so after setReport(null) the adapter receives
            // (0, 0).
            if (report != null) {
                reportStarTime = report.getStarTime();
                reportEndTime = report.getEndTime();
            }
            // starTime is only a copy of reportStarTime, and it is the value passed on.
            starTime = reportStarTime;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either dirty bit was set, so an invalidate with an unchanged report
            // still rewrites the text.
            BindingAdapters.taskTrackPeriodTime(this.timeText, starTime, reportEndTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): report
        flag 1 (0x2L): null
    flag mapping end*/
}
