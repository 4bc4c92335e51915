/*
 * Connects this module's data-bound layouts to their generated binding classes, for the Android
 * data binding runtime, which calls the mapper with a layout resource id or with the tag found on
 * a layout's root view. getLayoutId turns such a tag string into a layout resource id.
 * getDataBinder turns that id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks that
 * the view carries the exact tag the layout was built with, and constructs the matching binding
 * class. collectDependencies hands back the mappers of two other libraries, and
 * convertBrIdToString turns a binding property id back into its name. All lookup tables are
 * static, filled once by class initializers, and only read after that, so every instance shares
 * them.
 */
package com.sellelor.tudousdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellelor.module.message.MessageDataBinderMapper;
import com.sellelor.tudousdk.databinding.TdCompleteTaskItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdExecutorItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdExpireTaskListActivityBindingImpl;
import com.sellelor.tudousdk.databinding.TdFolderBoundTaskItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdFolderItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdFolderListFragmentBindingImpl;
import com.sellelor.tudousdk.databinding.TdFolderSelectItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdFolderSelectListActivityBindingImpl;
import com.sellelor.tudousdk.databinding.TdFolderTitleItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdLoadingStateBindingImpl;
import com.sellelor.tudousdk.databinding.TdLoginActivityBindingImpl;
import com.sellelor.tudousdk.databinding.TdNotificationActivityBindingImpl;
import com.sellelor.tudousdk.databinding.TdNotificationItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdSearchTaskActivityBindingImpl;
import com.sellelor.tudousdk.databinding.TdTagItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdTaskCreateActivityBindingImpl;
import com.sellelor.tudousdk.databinding.TdTaskDetailActivityBindingImpl;
import com.sellelor.tudousdk.databinding.TdTaskExecutorListActivityBindingImpl;
import com.sellelor.tudousdk.databinding.TdTaskItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdTaskListActivityBindingImpl;
import com.sellelor.tudousdk.databinding.TdTaskTrackDetailActivityBindingImpl;
import com.sellelor.tudousdk.databinding.TdTaskTrackItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdTaskTrackReportExecutorItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdTaskTrackReportItemBindingImpl;
import com.sellelor.tudousdk.databinding.TdTaskTrackReportTaskItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same and can be created freely. Each
 * supported layout has to appear in four places that are checked against each other only at
 * runtime: a constant below, a put in the static block, a case in getDataBinder and a key in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 29 and must stay above 0 (the layouts of screens this tree doesn't hold, the
   * contributor, stage and task-track list layouts, are left out), because 0 is the "not found" value from
   * INTERNAL_LAYOUT_ID_LOOKUP. A new layout needs a new constant, a put in the static block below,
   * a case in getDataBinder and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TDCOMPLETETASKITEM = 1;


  private static final int LAYOUT_TDEXECUTORITEM = 3;

  private static final int LAYOUT_TDEXPIRETASKLISTACTIVITY = 4;

  private static final int LAYOUT_TDFOLDERBOUNDTASKITEM = 5;

  private static final int LAYOUT_TDFOLDERITEM = 6;

  private static final int LAYOUT_TDFOLDERLISTFRAGMENT = 7;

  private static final int LAYOUT_TDFOLDERSELECTITEM = 8;

  private static final int LAYOUT_TDFOLDERSELECTLISTACTIVITY = 9;

  private static final int LAYOUT_TDFOLDERTITLEITEM = 10;

  private static final int LAYOUT_TDLOADINGSTATE = 11;

  private static final int LAYOUT_TDLOGINACTIVITY = 12;

  private static final int LAYOUT_TDNOTIFICATIONACTIVITY = 13;

  private static final int LAYOUT_TDNOTIFICATIONITEM = 14;

  private static final int LAYOUT_TDSEARCHTASKACTIVITY = 15;



  private static final int LAYOUT_TDTAGITEM = 18;

  private static final int LAYOUT_TDTASKCREATEACTIVITY = 19;

  private static final int LAYOUT_TDTASKDETAILACTIVITY = 20;

  private static final int LAYOUT_TDTASKEXECUTORLISTACTIVITY = 21;

  private static final int LAYOUT_TDTASKITEM = 22;

  private static final int LAYOUT_TDTASKLISTACTIVITY = 23;

  private static final int LAYOUT_TDTASKTRACKDETAILACTIVITY = 24;

  private static final int LAYOUT_TDTASKTRACKITEM = 25;


  private static final int LAYOUT_TDTASKTRACKREPORTEXECUTORITEM = 27;

  private static final int LAYOUT_TDTASKTRACKREPORTITEM = 28;

  private static final int LAYOUT_TDTASKTRACKREPORTTASKITEM = 29;

  /**
   * Maps R.layout ids, which are arbitrary resource integers, to the dense local constants above.
   * The 29 is only an initial capacity, not a limit; the static block stores 25 pairs.
   * SparseIntArray.get returns 0 for a key it does not hold.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Runs once, when the class is initialized and before any method can read the table. If a
    // layout is left out here, getDataBinder returns null for it even when a matching case exists
    // in the switch, because the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_complete_task_item, LAYOUT_TDCOMPLETETASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_executor_item, LAYOUT_TDEXECUTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_expire_task_list_activity, LAYOUT_TDEXPIRETASKLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_folder_bound_task_item, LAYOUT_TDFOLDERBOUNDTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_folder_item, LAYOUT_TDFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_folder_list_fragment, LAYOUT_TDFOLDERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_folder_select_item, LAYOUT_TDFOLDERSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_folder_select_list_activity, LAYOUT_TDFOLDERSELECTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_folder_title_item, LAYOUT_TDFOLDERTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_loading_state, LAYOUT_TDLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_login_activity, LAYOUT_TDLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_notification_activity, LAYOUT_TDNOTIFICATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_notification_item, LAYOUT_TDNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_search_task_activity, LAYOUT_TDSEARCHTASKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_tag_item, LAYOUT_TDTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_task_create_activity, LAYOUT_TDTASKCREATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_task_detail_activity, LAYOUT_TDTASKDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_task_executor_list_activity, LAYOUT_TDTASKEXECUTORLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_task_item, LAYOUT_TDTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_task_list_activity, LAYOUT_TDTASKLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_task_track_detail_activity, LAYOUT_TDTASKTRACKDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_task_track_item, LAYOUT_TDTASKTRACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_task_track_report_executor_item, LAYOUT_TDTASKTRACKREPORTEXECUTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_task_track_report_item, LAYOUT_TDTASKTRACKREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.td_task_track_report_task_item, LAYOUT_TDTASKTRACKREPORTTASKITEM);
  }

  /**
   * Builds a new list on every call, holding the base adapters mapper and the message module's
   * mapper, in that order. The runtime can then ask them about layouts and property ids that this
   * mapper does not know. The capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written with its full package name because its simple name is the same as this class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new MessageDataBinderMapper());
    return result;
  }

  /**
   * Reads the static BR table directly. SparseArray.get returns null for any id that has no entry,
   * so ids outside 0 to 25 give null rather than an exception. For example, 17 gives "task" and 99
   * gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Returns null for layouts that this module does not map, so another mapper can handle them. For
   * a mapped layout it returns a binding or throws; it never returns null in that case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown resource id comes back as 0 and fails the check below. That 0 is why no local
    // constant may be 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case needs it, and a missing tag is
      // reported the same way for all layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns or throws, so none falls through into the next one. The switch has no
      // default, so a local id without a case drops out and reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_TDCOMPLETETASKITEM: {
          // The call is made on the literal, so a tag that is not a String, or is a different
          // string, simply fails the match and reaches the throw, with no ClassCastException. The
          // trailing _0 must match the key stored in InnerLayoutIdLookup; for example, a root
          // tagged "layout/td_complete_task_item_0" yields a TdCompleteTaskItemBindingImpl.
          if("layout/td_complete_task_item_0".equals(tag)) {
            return new TdCompleteTaskItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_complete_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDEXECUTORITEM: {
          if("layout/td_executor_item_0".equals(tag)) {
            return new TdExecutorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_executor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDEXPIRETASKLISTACTIVITY: {
          if("layout/td_expire_task_list_activity_0".equals(tag)) {
            return new TdExpireTaskListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_expire_task_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TDFOLDERBOUNDTASKITEM: {
          if("layout/td_folder_bound_task_item_0".equals(tag)) {
            return new TdFolderBoundTaskItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_folder_bound_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDFOLDERITEM: {
          if("layout/td_folder_item_0".equals(tag)) {
            return new TdFolderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_folder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDFOLDERLISTFRAGMENT: {
          if("layout/td_folder_list_fragment_0".equals(tag)) {
            return new TdFolderListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_folder_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TDFOLDERSELECTITEM: {
          if("layout/td_folder_select_item_0".equals(tag)) {
            return new TdFolderSelectItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_folder_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDFOLDERSELECTLISTACTIVITY: {
          if("layout/td_folder_select_list_activity_0".equals(tag)) {
            return new TdFolderSelectListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_folder_select_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TDFOLDERTITLEITEM: {
          if("layout/td_folder_title_item_0".equals(tag)) {
            return new TdFolderTitleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_folder_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDLOADINGSTATE: {
          if("layout/td_loading_state_0".equals(tag)) {
            return new TdLoadingStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_TDLOGINACTIVITY: {
          if("layout/td_login_activity_0".equals(tag)) {
            return new TdLoginActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TDNOTIFICATIONACTIVITY: {
          if("layout/td_notification_activity_0".equals(tag)) {
            return new TdNotificationActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_notification_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TDNOTIFICATIONITEM: {
          if("layout/td_notification_item_0".equals(tag)) {
            return new TdNotificationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDSEARCHTASKACTIVITY: {
          if("layout/td_search_task_activity_0".equals(tag)) {
            return new TdSearchTaskActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_search_task_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTAGITEM: {
          if("layout/td_tag_item_0".equals(tag)) {
            return new TdTagItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTASKCREATEACTIVITY: {
          if("layout/td_task_create_activity_0".equals(tag)) {
            return new TdTaskCreateActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_task_create_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTASKDETAILACTIVITY: {
          if("layout/td_task_detail_activity_0".equals(tag)) {
            return new TdTaskDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_task_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTASKEXECUTORLISTACTIVITY: {
          if("layout/td_task_executor_list_activity_0".equals(tag)) {
            return new TdTaskExecutorListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_task_executor_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTASKITEM: {
          if("layout/td_task_item_0".equals(tag)) {
            return new TdTaskItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTASKLISTACTIVITY: {
          if("layout/td_task_list_activity_0".equals(tag)) {
            return new TdTaskListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_task_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTASKTRACKDETAILACTIVITY: {
          if("layout/td_task_track_detail_activity_0".equals(tag)) {
            return new TdTaskTrackDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_task_track_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTASKTRACKITEM: {
          if("layout/td_task_track_item_0".equals(tag)) {
            return new TdTaskTrackItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_task_track_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTASKTRACKREPORTEXECUTORITEM: {
          if("layout/td_task_track_report_executor_item_0".equals(tag)) {
            return new TdTaskTrackReportExecutorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_task_track_report_executor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTASKTRACKREPORTITEM: {
          if("layout/td_task_track_report_item_0".equals(tag)) {
            return new TdTaskTrackReportItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_task_track_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TDTASKTRACKREPORTTASKITEM: {
          if("layout/td_task_track_report_task_item_0".equals(tag)) {
            return new TdTaskTrackReportTaskItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for td_task_track_report_task_item is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local
    // id has no case.
    return null;
  }

  /**
   * Reverses the tag strings into resource ids using InnerLayoutIdLookup. Here 0 means unknown,
   * both for a null tag and for an unmapped tag, so callers must treat 0 as no match. For example,
   * "layout/td_task_item_0" gives R.layout.td_task_item.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup, which triggers that class's initialization,
    // so the map is built on the first call and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check comes before unboxing, because HashMap.get returns null for a
    // missing key and unboxing that null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Used for layouts whose root spans several views. A null or empty array gives null before any
   * lookup. For a mapped layout, only views[0] is examined, and a missing tag throws. Every path
   * that does not throw ends in null, so no binding is ever built from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, so tags on views[1] and later are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Kept in its own nested class so that Java loads this map lazily, on the first getLayoutId
   * call. Its keys must be character for character the same as the strings compared in
   * getDataBinder. Otherwise getLayoutId and getDataBinder would disagree about a layout. The 29
   * is only a sizing hint for the 25 entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, which lets
      // a tag go round trip: the tag gives a resource id here, and that id gives a binding in
      // getDataBinder.
      sKeys.put("layout/td_complete_task_item_0", com.sellelor.tudousdk.R.layout.td_complete_task_item);
      sKeys.put("layout/td_executor_item_0", com.sellelor.tudousdk.R.layout.td_executor_item);
      sKeys.put("layout/td_expire_task_list_activity_0", com.sellelor.tudousdk.R.layout.td_expire_task_list_activity);
      sKeys.put("layout/td_folder_bound_task_item_0", com.sellelor.tudousdk.R.layout.td_folder_bound_task_item);
      sKeys.put("layout/td_folder_item_0", com.sellelor.tudousdk.R.layout.td_folder_item);
      sKeys.put("layout/td_folder_list_fragment_0", com.sellelor.tudousdk.R.layout.td_folder_list_fragment);
      sKeys.put("layout/td_folder_select_item_0", com.sellelor.tudousdk.R.layout.td_folder_select_item);
      sKeys.put("layout/td_folder_select_list_activity_0", com.sellelor.tudousdk.R.layout.td_folder_select_list_activity);
      sKeys.put("layout/td_folder_title_item_0", com.sellelor.tudousdk.R.layout.td_folder_title_item);
      sKeys.put("layout/td_loading_state_0", com.sellelor.tudousdk.R.layout.td_loading_state);
      sKeys.put("layout/td_login_activity_0", com.sellelor.tudousdk.R.layout.td_login_activity);
      sKeys.put("layout/td_notification_activity_0", com.sellelor.tudousdk.R.layout.td_notification_activity);
      sKeys.put("layout/td_notification_item_0", com.sellelor.tudousdk.R.layout.td_notification_item);
      sKeys.put("layout/td_search_task_activity_0", com.sellelor.tudousdk.R.layout.td_search_task_activity);
      sKeys.put("layout/td_tag_item_0", com.sellelor.tudousdk.R.layout.td_tag_item);
      sKeys.put("layout/td_task_create_activity_0", com.sellelor.tudousdk.R.layout.td_task_create_activity);
      sKeys.put("layout/td_task_detail_activity_0", com.sellelor.tudousdk.R.layout.td_task_detail_activity);
      sKeys.put("layout/td_task_executor_list_activity_0", com.sellelor.tudousdk.R.layout.td_task_executor_list_activity);
      sKeys.put("layout/td_task_item_0", com.sellelor.tudousdk.R.layout.td_task_item);
      sKeys.put("layout/td_task_list_activity_0", com.sellelor.tudousdk.R.layout.td_task_list_activity);
      sKeys.put("layout/td_task_track_detail_activity_0", com.sellelor.tudousdk.R.layout.td_task_track_detail_activity);
      sKeys.put("layout/td_task_track_item_0", com.sellelor.tudousdk.R.layout.td_task_track_item);
      sKeys.put("layout/td_task_track_report_executor_item_0", com.sellelor.tudousdk.R.layout.td_task_track_report_executor_item);
      sKeys.put("layout/td_task_track_report_item_0", com.sellelor.tudousdk.R.layout.td_task_track_report_item);
      sKeys.put("layout/td_task_track_report_task_item_0", com.sellelor.tudousdk.R.layout.td_task_track_report_task_item);
    }
  }

  /**
   * Also a lazy holder class; it is initialized on the first convertBrIdToString call. The ids are
   * dense, from 0 to 25 with no gaps, and the capacity of 27 is again only a hint. A SparseArray
   * is used so that keys stay primitive ints, with no boxing.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Each number is looked up exactly as written and nothing is offset, so these 26 pairs are
      // the only ids that convertBrIdToString can name; any other id resolves to null.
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
}
