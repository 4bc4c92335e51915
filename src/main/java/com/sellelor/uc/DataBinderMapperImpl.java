/*
 * Maps layout resource ids and root-view tags to generated binding classes for two layouts, and
 * lists dependency mappers that cover other layouts. getDataBinder turns a layout id into a local
 * index through layoutIds, checks that the root view's tag is that layout's "_0" tag, then builds
 * the binding. getLayoutId does the reverse lookup from tag to layout id. All lookup tables are
 * static and filled once at class load.
 */
package com.sellelor.uc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelor.uc.databinding.ArtificialSupportActivityBinding;
import com.sellelor.uc.databinding.PreLoginActivityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_WSARTIFICIALSUPPORTACTIVITY = 1;

  private static final int LAYOUT_WSPRELOGINACTIVITY = 2;

  /**
   * Maps a layout resource id to local index 1 or 2. SparseIntArray.get returns 0 for an unknown
   * id, which is why the local constants start at 1.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(LayoutRes.ws_artificial_support_activity, LAYOUT_WSARTIFICIALSUPPORTACTIVITY);
    layoutIds.put(LayoutRes.ws_pre_login_activity, LAYOUT_WSPRELOGINACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellelor.module.message.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the layout is not one of the two handled here, so the method returns null instead
    // of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WSARTIFICIALSUPPORTACTIVITY: {
          // Only the "_0" tag is accepted here; a view from the same layout carrying any other tag
          // throws.
          if("layout/ws_artificial_support_activity_0".equals(tag)) {
            return new ArtificialSupportActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ws_artificial_support_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WSPRELOGINACTIVITY: {
          if("layout/ws_pre_login_activity_0".equals(tag)) {
            return new PreLoginActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ws_pre_login_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The switch below has no cases, so for either known layout this returns null once the tag
    // check passes, and throws if the first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/ws_pre_login_activity_0" yields LayoutRes.ws_pre_login_activity, while
    // any unknown tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null, since SparseArray.get returns null when a key is missing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings compared in getDataBinder exactly, or getLayoutId and
     * getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/ws_artificial_support_activity_0", LayoutRes.ws_artificial_support_activity);
      sKeys.put("layout/ws_pre_login_activity_0", LayoutRes.ws_pre_login_activity);
    }
  }
}
