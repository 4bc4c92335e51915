/*
 * Connects the fragment layout's views to the fields of TdFolderListFragmentBinding without
 * binding any data. The constructor asks ViewDataBinding to collect ten views: the root
 * LinearLayout at slot 0 and the nine id-mapped views at slots 1 to 9. It then clears the root tag
 * and schedules one rebind. Because the layout has no expressions, executeBindings only clears the
 * dirty bit, so hasPendingBindings turns false after the first pass.
 */
package com.sellelor.tudousdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.tudousdk.R;

public class TdFolderListFragmentBindingImpl extends TdFolderListFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every public view is found by its id, so the slot numbers here must match the array indexes
     * cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.menu, 3);
        sViewsWithIds.put(R.id.notify, 4);
        sViewsWithIds.put(R.id.notify_num, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.search_area, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.folder_list, 9);
    }
    // views
    private final LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public TdFolderListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TdFolderListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (NestedScrollView) bindings[6]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 only makes hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // No variable is stored, yet the method returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
