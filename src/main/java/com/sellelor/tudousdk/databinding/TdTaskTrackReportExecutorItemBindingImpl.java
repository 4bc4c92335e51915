package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.R;

public class TdTaskTrackReportExecutorItemBindingImpl extends TdTaskTrackReportExecutorItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.avatar_txt, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public TdTaskTrackReportExecutorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TdTaskTrackReportExecutorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.reportExecutor == variableId) {
            setReportExecutor((com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportExecutor(com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor reportExecutor) {
        this.mReportExecutor = reportExecutor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reportExecutor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellelor.tudousdk.vo.TaskTrackReport.ReportExecutor reportExecutor = mReportExecutor;
    }
}
