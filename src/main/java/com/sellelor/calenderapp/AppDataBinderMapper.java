/*
 * Data-binding mapper for the app that lists four dependency mappers and binds no layouts of its
 * own. tagRequired and the layout-id map are empty, so getLayoutId returns 0 for every tag and
 * both getDataBinder overloads return null without throwing. convertBrIdToString maps binding ids
 * 0 to 25 to property names.
 */
package com.sellelor.calenderapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelor.module.message.MessageDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Empty, so get returns the default 0 for any layout id and the tag checks below are skipped.
   */
  private static final SparseIntArray tagRequired = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new MessageDataBinderMapper());
    result.add(new com.sellelor.tudousdk.DataBinderMapperImpl());
    result.add(new com.sellelor.tudousdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, localId 17 gives "task". Ids outside 0 to 25 are not in the array and return
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int tagIndex = tagRequired.get(layoutId);
    if (tagIndex > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map is empty, so the lookup misses and 0 is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Checked first so views[0] is never read from a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    int tagIndex = tagRequired.get(layoutId);
    if (tagIndex > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Key is the binding id and value is the property name: 26 entries, 0 through 25.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "folders");
      sKeys.put(2, "reportTask");
      sKeys.put(3, "reportExecutor");
      sKeys.put(4, "totalCount");
      sKeys.put(5, "isOnlyRead");
      sKeys.put(6, "notification");
      sKeys.put(7, "editTask");
      sKeys.put(8, "contributor");
      sKeys.put(9, "executor");
      sKeys.put(10, "folderBoundTask");
      sKeys.put(11, "tag");
      sKeys.put(12, "folderSelect");
      sKeys.put(13, "resource");
      sKeys.put(14, "query");
      sKeys.put(15, "taskTrack");
      sKeys.put(16, "folderId");
      sKeys.put(17, "task");
      sKeys.put(18, "folder");
      sKeys.put(19, "stage");
      sKeys.put(20, "isShare");
      sKeys.put(21, "report");
      sKeys.put(22, "callback");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "taskName");
      sKeys.put(25, "endTime");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
