package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.R;

public class TdTaskTrackDetailActivityBindingImpl extends TdTaskTrackDetailActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.editor, 2);
        sViewsWithIds.put(R.id.editor_name, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.push, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.table, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public TdTaskTrackDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TdTaskTrackDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.isShare == variableId) {
            setIsShare((Boolean) variable);
        }
        else if (BR.taskTrack == variableId) {
            setTaskTrack((com.sellelor.tudousdk.vo.TaskTrack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShare(Boolean isShare) {
        this.mIsShare = isShare;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShare);
        super.requestRebind();
    }

    public void setTaskTrack(com.sellelor.tudousdk.vo.TaskTrack taskTrack) {
        this.mTaskTrack = taskTrack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.taskTrack);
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
        Boolean isShare = mIsShare;
        com.sellelor.tudousdk.vo.TaskTrack taskTrack = mTaskTrack;
        if ((dirtyFlags & 0x7L) != 0) {
            if (taskTrack != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, taskTrack.getTrackName());
            }
            this.share.setVisibility(isShare != null && isShare ? View.GONE : View.VISIBLE);
        }
    }
}
