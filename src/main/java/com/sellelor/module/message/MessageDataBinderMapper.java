/*
 * Connects this module to the data binding framework's lookup. It maps layout tags to layout ids
 * and binding-resource ids to names, and it names one more mapper for the framework to consult.
 * Both binder lookups run the tag check and then return null. Tag lookups return 0 for any tag
 * that is not in the map.
 */
package com.sellelor.module.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageDataBinderMapper extends DataBinderMapper {
    /**
     * Holds the layout ids whose root view must carry a tag. An id that is not stored reads as 0,
     * so only ids stored with a positive value trigger the check.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the base adapters mapper so the framework consults it as well as this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // layouts listed here need a tagged root view
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // layouts listed here need a tagged root view
        if (view != null && view.length != 0 && tagRequiredIds.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is read, and a tag missing from the map also gives
        // 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Unknown ids give null, and id 0 gives "_all".
        String tmpVal = BrIdMap.brIdNames.get(localId);
        return tmpVal;
    }

    private static class LayoutIdMap {
        final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    private static class BrIdMap {
        final static SparseArray<String> brIdNames = new SparseArray<String>(2);

        static {
            brIdNames.put(0, "_all");
        }
    }

}
