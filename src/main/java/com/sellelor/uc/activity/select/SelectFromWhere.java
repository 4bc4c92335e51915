/*
 * Base for picker configurations: each subclass fixes a select type and scope and overrides hooks
 * that decide multi-selection, confirmation, closing on done, listener mode and the member cap.
 * The final entry points first enforce the cap through isOverMaximumMemberCount. In listener mode
 * they route the selection to the topmost activity implementing SelectCallbackListener, or to
 * targetActivity through ContactCache; otherwise they route it to the subclass's doneSelect. Each
 * entry point closes screens differently, walking ActivityStack from top to bottom. loadExtraData
 * fills the preselected ids and must run before anything reads them.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.contact.OrganizationActivity;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.ContactCache;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.Discussion;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class SelectFromWhere implements Serializable{
    private static String TAG = "SelectFromWhere";
    /**
     * An explicit id keeps the serialized form stable when the class is recompiled with changes.
     */
    private static final long serialVersionUID = 6345148611847852440L;
    public SelectScope scope;
    protected int selectType;

    /**
     * When set, dispatchSelect forwards results by starting this activity; when null, it searches
     * for a callback activity instead.
     */
    public Class targetActivity;
    /**
     * Null unless loadExtraData found the extra in the intent.
     */
    protected int[] defaultUserIds;
    protected int[] defaultGroupIds;

    protected SelectFromWhere() {

    }

    protected SelectFromWhere(int pType, SelectScope pScope) {
        selectType = pType;
        scope = pScope;
    }

    /**
     * Walks from the top, finishing each activity until it reaches one whose simple class name
     * matches; that activity and those below it stay open. If nothing matches, every activity in
     * the stack is finished.
     */
    protected void finishActivitiesUntil(String activity) {
        List<Activity> activityStack = ActivityStack.getInstance().getActivities();
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity ac = activityStack.get(i);
            String clsName = ac.getClass().getSimpleName();
            if (clsName.equals(activity)) {
                break;
            }

            ac.finish();
        }
    }

    /**
     * 选择讨论组后的处理，默认不做任何事
     */
    public void onSelectDiscussion(Context context, Discussion group) {
    }

    /**
     * 多选
     */
    public boolean isMultiSelectable(){
        return true;
    }

    /**
     * 完成选择前是否要弹出确认窗口
     */
    public boolean isConfirmRequired() {
        return true;
    }

    public boolean isFinishOnDone() {
        return true;
    }

    /**
     * 是否监听回调方式
     */
    public boolean isListenerMode() {
        return false;
    }

    /**
     * 是否超出了人数
     * @param context
     * @param selected
     */
    public <T> boolean isOverMaximumMemberCount(Context context, ArrayList<T> selected) {
        // A null selection never counts as over the limit.
        if (selected == null)
            return false;

        int maximumCount = getMaximumCount();
        // A negative maximum, such as the default −1, means unlimited.
        if (maximumCount < 0) {
            return false;
        }

        // For example, with a maximum of 1 and 2 selected, this logs, toasts getOverLimitMessage()
        // and returns true so that callers abort.
        if (selected.size() > maximumCount) {
            LogUtil.info(TAG, "isOverMaximumMemberCount->selected size: %d, maximumCount: %d", selected.size(), maximumCount);
            Toast.makeText(context, getOverLimitMessage(), Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * 超出人数的提示
     */
    public String getOverLimitMessage() {
        return "";
    }

    /**
     * 支持选择的最大成员数
     */
    public int getMaximumCount() {
        return -1;
    }

    /**
     * 完成选择
     * @param context
     * @param selected
     */
    public abstract <T> void doneSelect(Context context, ArrayList<T> selected);

    private SelectCallbackListener findSelectCallbackListener() {
        SelectCallbackListener selectCallbackListener = null;
        List<Activity> activityStack = ActivityStack.getInstance().getActivities();
        // Searches top-down, so the most recently opened callback activity wins; returns null if
        // there is none.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity ac = activityStack.get(i);

            if (ac instanceof SelectCallbackListener) {
                selectCallbackListener = (SelectCallbackListener) ac;
                break;
            }
        }

        return selectCallbackListener;
    }

    public final <T> void finishSelect(Context context, ArrayList<T> selected, boolean exitAll) {
        // doneSelect receives the application context, not the caller, so subclass branches that
        // require an Activity do not run on this path; no limit check happens here unless
        // doneSelect makes one itself.
        doneSelect(MyApplication.getAppContext().getApplicationContext(), selected);

        // From the selected-list screen, this closes every such screen and every
        // OrganizationActivity instance.
        if (context instanceof SelectedListActivity) {
            ActivityStack.getInstance().finishActivitiesOf(SelectedListActivity.class);

            List<Activity> activities = ActivityStack.getInstance().getActivities();
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity.getClass() == OrganizationActivity.class) {
                    activity.finish();
                }
            }
        } else if (exitAll && context instanceof OrganizationActivity) {
            // Reached with exitAll from an OrganizationActivity: closes every OrganizationActivity
            // and SelectContacterActivity instance.
            List<Activity> activities = ActivityStack.getInstance().getActivities();
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity.getClass() == OrganizationActivity.class
                        || activity.getClass() == SelectContacterActivity.class) {
                    activity.finish();
                }
            }
        } else {
            // Any other case closes only the caller.
            ActivityStack.getInstance().finishActivity(context);
        }
    }

    /**
     * 派发选择
     * @param context
     * @param selected
     */
    public final <T> void dispatchSelect(Context context, ArrayList<T> selected) {
        if (isOverMaximumMemberCount(context, selected))
            return;

        if (isListenerMode()) {
            // Inline equivalent of findSelectCallbackListener.
            if(targetActivity == null) {
                SelectCallbackListener selectCallbackListener = null;
                List<Activity> activityStack = ActivityStack.getInstance().getActivities();
                for (int i = activityStack.size() - 1; i >= 0; i--) {
                    Activity ac = activityStack.get(i);

                    if (ac instanceof SelectCallbackListener) {
                        selectCallbackListener = (SelectCallbackListener) ac;
                        break;
                    }
                }

                if (selectCallbackListener != null) {
                    selectCallbackListener.onSelected(context, selected);
                } else {
                    LogUtil.error(TAG, "not found SelectCallbackListener instance");
                }

                // The caller is closed even when no listener was found.
                ActivityStack.getInstance().finishActivity(context);
            } else {
                Intent intent = new Intent(context, targetActivity);

                // CLEAR_TOP with SINGLE_TOP brings an existing target instance forward and drops
                // the activities above it, instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // The items go into ContactCache, and the intent carries only the stored count
                // plus the phone contacts from SelectedDataStore.
                int storeCount = ContactCache.getInstance().storeItems(selected);
                intent.putExtra("extra_large_data_sync_count", storeCount);
                intent.putExtra("extra_phone_contacter_list", (Serializable) SelectedDataStore.getInstance()
                        .getPhoneContacters());

                context.startActivity(intent);
                // Closes anything still left above the target.
                ActivityStack.getInstance().finishActivitiesAbove(targetActivity);
            }
        } else {
            // Outside listener mode, the subclass handles the result with the caller's own
            // context.
            doneSelect(context, selected);
        }
    }

    public final <T> void notifyListener(Context context, ArrayList<T> selected) {
        if (isOverMaximumMemberCount(context, selected))
            return;

        if (isListenerMode()) {
            SelectCallbackListener selectCallbackListener = findSelectCallbackListener();

            if (selectCallbackListener != null) {
                selectCallbackListener.onSelected(context, selected);
            } else {
                LogUtil.error(TAG, " listener  is null ");
            }

            // Closes only the caller, unlike notifyListenerAndCloseSelector.
            if(context instanceof Activity){
                Activity result = (Activity)context;
                result.finish();
            }
        } else {
            doneSelect(context, selected);
        }
    }

    public final <T> void notifyListenerAndCloseSelector(Context context, ArrayList<T> selected) {
        if (isOverMaximumMemberCount(context, selected))
            return;

        if (isListenerMode()) {
            SelectCallbackListener selectCallbackListener = findSelectCallbackListener();

            if (selectCallbackListener != null) {
                selectCallbackListener.onSelected(context, selected);
            } else {
                LogUtil.error(TAG, " listener  is null ");
            }

            // Closes every activity above SelectContacterActivity and leaves that one open; if it
            // is not in the stack, all activities are closed.
            finishActivitiesUntil("SelectContacterActivity");

        } else {
            doneSelect(context, selected);
        }
    }

    public int[] getDefaultUserIds() {
        return defaultUserIds;
    }

    public int[] getDefaultGroupIds() {
        return defaultGroupIds;
    }

    /**
     * 加载 Intent 中传递的参数
     * @param extras
     */
    public void loadExtraData(Intent extras) {
        // getIntArrayExtra returns null for a missing key, so both arrays may be null; subclasses
        // call this after reading their own extras.
        defaultUserIds = extras.getIntArrayExtra("extra_userid_list");
        defaultGroupIds = extras.getIntArrayExtra("extra_groupid_list");

        LogUtil.info(TAG, "loadExtraData->defaultSelectedUserIds = %s, defaultSelectedGroupIds = %s",
                TextHelper.joinIntArray(defaultUserIds),
                TextHelper.joinIntArray(defaultGroupIds));
    }
}
