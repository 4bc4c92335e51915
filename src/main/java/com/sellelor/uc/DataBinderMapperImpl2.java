/*
 * Maps two layouts to their data-binding classes for the data-binding library. A layout resource
 * id is turned into a local constant, the root view's tag is checked against the expected layout
 * tag, and the matching binding is built. Tags resolve back to layout ids and binding ids to
 * names. Two other mappers are returned as dependencies for layouts not handled here.
 */
package com.sellelor.uc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelor.uc.databinding.AppEntryBindingImpl;
import com.sellelor.uc.databinding.ArtificialSupportBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl2 extends DataBinderMapper {

    private static final int LAYOUT_WSARTIFICIALSUPPORTACTIVITY = 1;

    private static final int LAYOUT_WSPRELOGINACTIVITY = 2;

    /**
     * Maps a resource id to a local constant; SparseIntArray returns 0 for ids not stored here,
     * and getDataBinder treats 0 as not handled.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.ws_artificial_support_activity, LAYOUT_WSARTIFICIALSUPPORTACTIVITY);
        layoutIds.put(R.layout.ws_pre_login_activity, LAYOUT_WSPRELOGINACTIVITY);
    }

    private static class LayoutIdLookup {

        /**
         * Lookup from tag string to layout resource id, used by getLayoutId.
         */
        static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(2);

        static {
            layoutIdMap.put("layout/ws_artificial_support_activity_0", R.layout.ws_artificial_support_activity);
            layoutIdMap.put("layout/ws_pre_login_activity_0", R.layout.ws_pre_login_activity);
        }
    }

    private static class BrIdLookup {
        static final SparseArray<String> brIdMap = new SparseArray<String>(3);

        static {
            brIdMap.put(0, "_all");
            brIdMap.put(1, "viewModel");
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Mappers the library also consults, covering layouts and binding ids outside these two.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sellelor.module.message.MessageDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Returns null for any id other than 0 and 1.
        return BrIdLookup.brIdMap.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero means the layout is not one of the two, so null is returned without reading the
        // tag.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_WSARTIFICIALSUPPORTACTIVITY: {
                    // Only the _0 tag variant is accepted; any other tag on a known layout throws
                    // instead of returning null.
                    if ("layout/ws_artificial_support_activity_0".equals(tag)) {
                        return new ArtificialSupportBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_artificial_support_activity is invalid. Received: " + tag);
                }
                case LAYOUT_WSPRELOGINACTIVITY: {
                    if ("layout/ws_pre_login_activity_0".equals(tag)) {
                        return new AppEntryBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for ws_pre_login_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
        // Unknown tags map to 0, the same no-layout value that a null tag gives.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // Trying to find a localized layout id
        if(views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if(localizedLayoutId > 0) {
                // Only the first view's tag is checked; this overload returns null for every input
                // that does not throw.
                final Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }
}
