/*
 * Shows one folder row: its name, a count colour and icon chosen by folder type, and a count that
 * is hidden when it is zero. setFolder sets bit 0x1 and invalidateAll sets bit 0x2;
 * executeBindings clears both, reads the Folder once and then fills all four views together. The
 * expireFolder flag chooses between the total count and the folder's own count by adding branch
 * bits to the local flags, so only the needed count is read. No field of the Folder is observed,
 * so changes inside a Folder appear only after setFolder is called again.
 */
package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sellelor.tudousdk.BR;
import com.sellelor.tudousdk.binding.BindingAdapters;
import com.sellelor.tudousdk.vo.Folder;
import com.sellelor.tudousdk.vo.FolderType;

public class TdFolderItemBindingImpl extends TdFolderItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is reached through its binding tag at slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public TdFolderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TdFolderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange has nothing to route and always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.count.setTag(null);
        this.folderArea.setTag(null);
        this.icon.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so every view is refreshed.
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
        // Only BR.folder is stored; any other id returns false.
        if (BR.folder == variableId) {
            setFolder((Folder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFolder(Folder Folder) {
        this.mFolder = Folder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.folder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean folderExpireFolder = false;
        FolderType folderType = null;
        String folderName = null;
        int folderAllCount = 0;
        int folderCount = 0;
        boolean allCountNotZero = false;
        boolean allCountZero = false;
        boolean countNotZero = false;
        boolean countZero = false;
        boolean countVisible = false;
        Folder folder = mFolder;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0x3L) != 0) {
                if (folder != null) {
                    // read folder.expireFolder
                    folderExpireFolder = folder.isExpireFolder();
                    // read folder.type
                    folderType = folder.getType();
                    // read folder.name
                    folderName = folder.getName();
                }
            // Branch bits: an expired folder adds 0x8, 0x20 and 0x80, any other folder adds 0x4,
            // 0x10 and 0x40; the blocks below test these sets as masks 0xa8 and 0x54, so only one
            // count getter runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(folderExpireFolder) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // expired folders use the total count
        if ((dirtyFlags & 0xa8L) != 0) {
                if (folder != null) {
                    // read folder.allCount
                    folderAllCount = folder.getAllCount();
                }
                // Each result also requires its own branch bit, so both stay false when the folder
                // is not expired.
                allCountNotZero = (dirtyFlags & 0x8L) != 0 && folderAllCount != 0;
                allCountZero = (dirtyFlags & 0x20L) != 0 && folderAllCount == 0;
        }

        // other folders use their own count
        if ((dirtyFlags & 0x54L) != 0) {
                if (folder != null) {
                    // read folder.count
                    folderCount = folder.getCount();
                }
                // Example: a non-expired folder with count 0 gives countNotZero false and
                // countZero true, so the count is hidden and the icon is told the count is empty.
                countNotZero = (dirtyFlags & 0x4L) != 0 && folderCount != 0;
                countZero = (dirtyFlags & 0x10L) != 0 && folderCount == 0;
        }

        // Example: an expired folder with allCount 3 gives countVisible true, countZero false and
        // folderCount 3, whatever its own count is.
        if ((dirtyFlags & 0x3L) != 0) {
                // read folder.expireFolder ? folder.allCount != 0 : folder.count != 0
                countVisible = folderExpireFolder ? allCountNotZero : countNotZero;
                // read folder.expireFolder ? folder.allCount == 0 : folder.count == 0
                if (folderExpireFolder) {
                    countZero = allCountZero;
                }
                // read folder.expireFolder ? folder.allCount : folder.count
                if (folderExpireFolder) {
                    folderCount = folderAllCount;
                }
        }
        else {
                folderCount = 0;
                countZero = false;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null folder the defaults give a null type and name, a count of 0,
            // countVisible false and countZero true.
            BindingAdapters.folderColor(this.count, folderType);
            BindingAdapters.folderCount(this.count, folderCount);
            BindingAdapters.showHide(this.count, countVisible);
            BindingAdapters.folderIcon(this.icon, folderType, countZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, folderName);
        }
    }

}
