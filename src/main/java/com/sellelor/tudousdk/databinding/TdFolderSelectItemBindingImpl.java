/*
 * Binds a FolderSelect to the folder row: executeBindings reads the folder's type, its name and
 * the selected flag, and pushes them into the icon, the name text and the select button's
 * visibility. Pending work is kept as bits in mDirtyFlags. setFolderSelect sets 0x1, invalidateAll
 * sets 0x2, and a whole-object change from the observed FolderSelect (local field 0) sets 0x1
 * again. executeBindings swaps the flags to zero under the object lock before it reads
 * mFolderSelect, so a change that arrives during a bind stays pending for the next pass.
 */
package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.vo.Folder;
import com.sellelor.tudousdk.vo.FolderSelect;

public class TdFolderSelectItemBindingImpl extends TdFolderSelectItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts or id table are needed; mapBindings fills all four slots from the
        // views' binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TdFolderSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the icon, 2 the name and 3 the select button,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TdFolderSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local: the FolderSelect registered as id 0 in
        // setFolderSelect.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // The tags only served to locate views while mapping, so they are cleared once the fields
        // hold the views.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.select.setTag(null);
        setRootTag(root);
        // Forces the first bind to run even when no FolderSelect has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the all-ones starting value; 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whichever setter or invalidate produced it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.folderSelect is accepted; any other id returns false and changes nothing.
        if (BR.folderSelect == variableId) {
            setFolderSelect((FolderSelect) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFolderSelect(@Nullable FolderSelect FolderSelect) {
        // Starts observing the new value as local field 0 in place of the old one, so its change
        // notifications reach onFieldChange case 0.
        updateRegistration(0, FolderSelect);
        this.mFolderSelect = FolderSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.folderSelect);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeFolderSelect((FolderSelect) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFolderSelect(FolderSelect FolderSelect, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; a single named property change
        // returns false and triggers no rebind.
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
        // field initiate
        Folder folder = null;
        com.sellelor.tudousdk.vo.FolderType folderType = null;
        java.lang.String folderName = null;
        boolean folderSelectIsSelected = false;
        com.sellelor.tudousdk.vo.FolderSelect folderSelect = mFolderSelect;

        // The 0x3 mask covers both a new FolderSelect (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With no FolderSelect, folder stays null and the selected flag stays false.
                if (folderSelect != null) {
                    // read folderSelect.folder
                    folder = folderSelect.getFolder();
                    // read folderSelect.isSelected
                    folderSelectIsSelected = folderSelect.isSelected();
                }


                // A null folder leaves type and name null, so the name text is cleared and
                // folderIcon receives a null type.
                if (folder != null) {
                    // read folder.type
                    folderType = folder.getType();
                    // read folder.name
                    folderName = folder.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setFolderSelect with a folder named "Docs" that is selected sets bit 0x1,
            // which passes the 0x3 test. The name then shows "Docs" and showHide receives true for
            // the select button.
            com.sellelor.tudousdk.binding.BindingAdapters.folderIcon(this.icon, folderType, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, folderName);
            com.sellelor.tudousdk.binding.BindingAdapters.showHide(this.select, folderSelectIsSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): folderSelect
        flag 1 (0x2L): null
        flag 2 .. flag 31 (0x4L to 0x80000000L): unknown
        flag 32 .. flag 63 (0x100000000L to 0x8000000000000000L): unknown
    flag mapping end*/
}
