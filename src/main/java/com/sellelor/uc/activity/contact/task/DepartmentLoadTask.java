/*
 * Loads the staff of one department in the background and merges them into the contact cache, with
 * a wait dialog shown for the duration. doInBackground picks the source by freshness: when
 * department.sortOrder falls on today and type is positive, staff ids come from ContacterDAO, and
 * otherwise they come from the server. The id array then goes to loadContacterListMixed, and when
 * that succeeds with a type other than 1, the current time in seconds is saved as the department's
 * cache time. onPostExecute closes the dialog, maps the error code to a message, copies the new
 * time into matching entries of members, and then hands the result to the callback if one was
 * given.
 */
package com.sellelor.uc.activity.contact.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.db.ContacterDAO;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Department;

import java.util.List;

/**
 * 异步任务:用来加载部门类信息
 *
 */
public class DepartmentLoadTask extends AsyncTask<Void, Void, ReturnMessage> {
    /** 上下文*/
    private Context context;
    /** 加载类型*/
    private int type;
    /** 是否包含子部门信息*/
    private boolean includeSub;
    /** 强制刷新信息*/
    private boolean forceRefresh;
    /** 加载等待框*/
    private Dialog dialog;
    
    private ItemCallback callback;
    private Department department;
    /**
     * This is the caller's list of mixed entries. Department items whose deptId matches get their
     * sortOrder overwritten after a successful load, so the caller's list carries the new cache
     * time.
     */
    private List<Object> members;
    
    /**
     * Holds epoch seconds set only by a successful load with a type other than 1; the zero default
     * means none and skips the members update.
     */
    private long lastUpdateTime;
    
    
    public DepartmentLoadTask(Context context, int type, Department department, List<Object> members, ItemCallback callback) {
        super();
        this.context = context;
        this.type = type;
        this.department = department;
        this.members = members;
        this.callback = callback;
    }

    /** Sets includeSub (the product-id filter of the caller), read by doInBackground. */
    public void setFilterProductId(boolean filterProductId) {
        // This setter shares includeSub with setIncludeSub, so whichever of the two runs last
        // before execute decides the value.
        this.includeSub = filterProductId;
    }

    /** Sets forceRefresh (adding conference parts), read by doInBackground. */
    public void setAddConfPart(boolean addConfPart) {
        // This setter shares forceRefresh with setForceRefresh, so the last of the two calls
        // before execute wins.
        this.forceRefresh = addConfPart;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        // -1 is returned when no department is set; it has no case of its own in onPostExecute, so
        // it goes to the generic network error handler.
        ReturnMessage returnMessage2 = new ReturnMessage(-1);
        if (department == null) {
            return returnMessage2;
        }

        // Here sortOrder serves as the department's cache time, since updateDepartmentTime writes
        // seconds into it. A load earlier today with type above zero therefore reuses the local
        // ids instead of calling the server.
        if (DateTimeUtil.isToday(department.sortOrder) && type > 0) {//如果从本地缓存load
            returnMessage2 = SessionManager2.getDAO(ContacterDAO.class).queryStaffUserIdsByDept(department.deptId);
        } else {
            returnMessage2 = ContacterManager.getInstance().loadStaffIdsFromServer(department.deptId, 10000, type, includeSub);
        }

        if (!returnMessage2.isSuccess()) {
            return returnMessage2;
        }
        int[] deptIds = (int[]) returnMessage2.body;
        // A null or empty id array becomes code 158, which onPostExecute shows as the no-staff
        // toast.
        if (deptIds == null || deptIds.length <= 0) {
            return new ReturnMessage(158);
        }

        returnMessage2 = ContacterManager.getInstance().loadContacterListMixed(deptIds, forceRefresh);
        // Example: a clock of 12,345,678 ms stores 12,345 s. With type 1 this step is skipped and
        // lastUpdateTime stays 0.
        if (returnMessage2.isSuccess() && type != 1) {
            lastUpdateTime = System.currentTimeMillis() / 1000;
            SessionManager2.getDAO(ContacterDAO.class).updateDeptCacheTime(department.deptId, lastUpdateTime);
        }

        return returnMessage2;
    }
    
    /**
     * 设置是否强制刷新
     *
     * @param forceRefresh forceRefresh
     */
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is created on the UI thread before the background work starts, and it is kept
        // so onPostExecute can close it.
        dialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context, null);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        super.onPostExecute(result);
        // The dismiss is skipped when the context is already destroyed, but the result handling
        // below still runs.
        if (!ViewUtil2.isContextDestroyed(context)) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        switch (result.errorCode) {
            case 0:
                // Only a load that also saved a cache time updates members; a type 1 success
                // leaves them untouched.
                if (lastUpdateTime > 0) {
                    updateDepartmentTime(department.deptId, lastUpdateTime);
                }
                break;
            case 158:
                DialogUtil2.showToast(context.getString(R.string.choose_dept_staff_num_less_than_0), false);
                break;
            case 10465:
                DialogUtil2.showToast(context.getString(R.string.org_member_reach_limit_msg), false);
                break;
            default:
                CommonErrorHandler.showNetworkError(context, result.errorCode, null);
                break;
        }

        // The callback runs for every result, after any toast, so callers also see failures.
        if (callback != null) {
            callback.onItem(result);
        }
    }

    public void setIncludeSub(boolean includeSub) {
        this.includeSub = includeSub;
    }

    /**
     * 更新指定部门的更新时间信息
     * 
     * @param deptId 部门id
     * @param updateTime 更新时间
     */
    private void updateDepartmentTime(long deptId, long updateTime) {
        // An empty members list leaves nothing to update.
        if (CollectionUtil.isEmpty(members)) {
            return;
        }

        // Every matching entry is updated, not only the first, so all copies of the department get
        // the new time.
        for (Object val : members) {
            if (val instanceof Department) {
                // Within the loop, this local name hides the field of the same name.
                Department department = (Department) val;
                if (department.deptId == deptId) {
                    department.sortOrder = updateTime;
                }
            }
        }
    }
}
