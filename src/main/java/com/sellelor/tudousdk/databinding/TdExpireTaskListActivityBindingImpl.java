package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.R;

public class TdExpireTaskListActivityBindingImpl extends TdExpireTaskListActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.expire_today_layout, 3);
        sViewsWithIds.put(R.id.today_task_list, 4);
        sViewsWithIds.put(R.id.expire_before_layout, 5);
        sViewsWithIds.put(R.id.before_task_list, 6);
        sViewsWithIds.put(R.id.all_task_empty, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public TdExpireTaskListActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TdExpireTaskListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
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
        if (BR.folder == variableId) {
            setFolder((com.sellelor.tudousdk.vo.Folder) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sellelor.tudousdk.ui.taskList.ExpireTaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFolder(com.sellelor.tudousdk.vo.Folder folder) {
        this.mFolder = folder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.folder);
        super.requestRebind();
    }

    public void setViewModel(com.sellelor.tudousdk.ui.taskList.ExpireTaskListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        com.sellelor.tudousdk.vo.Folder folder = mFolder;
        com.sellelor.tudousdk.ui.taskList.ExpireTaskListViewModel viewModel = mViewModel;
    }
}
