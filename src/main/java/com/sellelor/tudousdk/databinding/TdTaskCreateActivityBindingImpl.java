package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.R;

public class TdTaskCreateActivityBindingImpl extends TdTaskCreateActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.action, 2);
        sViewsWithIds.put(R.id.input_name, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.deadline_icon, 5);
        sViewsWithIds.put(R.id.deadline_text, 6);
        sViewsWithIds.put(R.id.folder, 7);
        sViewsWithIds.put(R.id.tag, 8);
        sViewsWithIds.put(R.id.complete, 9);
        sViewsWithIds.put(R.id.calendar_widget, 10);
        sViewsWithIds.put(R.id.folder_list, 11);
        sViewsWithIds.put(R.id.tags, 12);
        sViewsWithIds.put(R.id.tag_back, 13);
        sViewsWithIds.put(R.id.tag_list, 14);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public TdTaskCreateActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TdTaskCreateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.sellelor.tudousdk.ui.common.KeyBackEditText) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.sellelor.tudousdk.ui.common.CalendarWidget) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // android:text="@={editTask.taskName}": the name typed goes back into the draft task
        this.inputName.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                com.sellelor.tudousdk.ui.taskCreate.EditTask editTask = mEditTask;
                if (editTask != null) {
                    editTask.setTaskName(s.toString());
                }
            }
        });
        // android:onClick="@{() -> viewModel.setData(editTask)}"
        this.complete.setOnClickListener(new com.sellelor.tudousdk.generated.callback.OnClickListener(this::onCompleteClick, 1));
        invalidateAll();
    }

    private void onCompleteClick(int sourceId, View view) {
        com.sellelor.tudousdk.ui.taskCreate.TaskCreateViewModel viewModel = mViewModel;
        com.sellelor.tudousdk.ui.taskCreate.EditTask editTask = mEditTask;
        if (viewModel != null) {
            viewModel.setData(editTask);
        }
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.editTask == variableId) {
            setEditTask((com.sellelor.tudousdk.ui.taskCreate.EditTask) variable);
        }
        else if (BR.folders == variableId) {
            setFolders((com.sellelor.tudousdk.ui.taskCreate.Folders) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sellelor.tudousdk.ui.taskCreate.TaskCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditTask(com.sellelor.tudousdk.ui.taskCreate.EditTask editTask) {
        this.mEditTask = editTask;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editTask);
        super.requestRebind();
    }

    public void setFolders(com.sellelor.tudousdk.ui.taskCreate.Folders folders) {
        this.mFolders = folders;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.folders);
        super.requestRebind();
    }

    public void setViewModel(com.sellelor.tudousdk.ui.taskCreate.TaskCreateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        com.sellelor.tudousdk.ui.taskCreate.EditTask editTask = mEditTask;
        com.sellelor.tudousdk.ui.taskCreate.Folders folders = mFolders;
        com.sellelor.tudousdk.ui.taskCreate.TaskCreateViewModel viewModel = mViewModel;
    }
}
