/*
 * Shows one organisation level as a list of child departments followed by the video rooms attached
 * to that level, with a breadcrumb header of the department path. onCreate reads the intent,
 * builds the views, then starts LoadOrgTask, which first publishes local database data and then
 * returns the server result. Both results pass through handleResult, which fills the adapter,
 * extends navigationDepts, builds the breadcrumb once and starts LoadRoomListTask when the current
 * department id changes. Tapping a department opens a new instance of this activity carrying the
 * path, tapping a room opens VideoRoomDetailActivity, and tapping a breadcrumb trims the path and
 * reloads in place.
 */
package com.sellelor.uc.activity.conf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.select.SelectFromWhere;
import com.sellelor.uc.adapter.DepartmentAdapter;
import com.sellelor.uc.adapter.OrganizationListAdapter;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.MainHandler;
import com.sellelor.uc.biz.conf.VideoRoom;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.conf.parser.ConferenceApiClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoRoomActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, android.view.View.OnTouchListener, GestureDetector.OnGestureListener,
        OrganizationListAdapter.OnItemActionListener
{
    final static String TAG = VideoRoomActivity.class.getSimpleName();
    private boolean isShowMain;
    TextView titleView;
    ImageView backButton;
    ListView listView;
    OrganizationListAdapter adapter;
    long orgId;
    boolean isFirstPage;
    Department currentDept;
    SelectFromWhere selectFrom;
    LinearLayout searchBar;
    EditText searchEdit;
    /**
     * Time of the last accepted list click, used by onItemClick to drop clicks that come within
     * 800 ms of it.
     */
    private long lastClickTime = 0l;
    /**
     * Points at the running LoadOrgTask: it is set in onPreExecute and cleared when the task is
     * cancelled.
     */
    LoadOrgTask loadTask;
    RelativeLayout guideLayout;
    HorizontalScrollView slidePickBar;
    /** 部门导航路径信息 */
    List<Department> navigationDepts;
    /**
     * 通讯录选择器分享对象ID, 默认为0
     */
    private int shareId;
    private LinearLayout hiddenBar;
    private LinearLayout containerLayout;
    /**
     * Set once the breadcrumb has been built; later handleResult calls leave the breadcrumb as it
     * is.
     */
    private boolean navInited;
    /**
     * Starts at 0, so the first non-null current department with a non-zero id always triggers a
     * room list load.
     */
    private long lastLoadedOrgId;
    /**
     * Most recently loaded room list; handleResult appends it again whenever it replaces the
     * adapter items, so rooms stay after the departments.
     */
    private List<VideoRoom> rooms;
    DepartmentAdapter deptAdapter;

    /**
     * Walks the ActivityStack from the top down, examining at most currActivityCount entries, and
     * finishes each one whose class name matches context's class until the first entry with a
     * different class. Example: stack [A, V, V, V] with count 2 finishes the two topmost V entries
     * and leaves the other V.
     */
    public void finishActivities(Context context, int currActivityCount)
    {
        List<Activity> activityList = ActivityStack.getInstance().getActivityList();
        int total = activityList.size();

        for (int i = total - 1; i > total - currActivityCount - 1; i--)
        {
            Activity activity = activityList.get(i);
            if (activity.getClass().getName().equals(context.getClass().getName()))
            {
                activity.finish();
            }
            else
            {
                break;
            }
        }
    }

    boolean isCurrentOrg(long orgId)
    {
        // Dereferences currentDept, so it may only run after handleResult has set a non-null
        // current department, which is the only path into initLayoutContainer.
        return orgId == currentDept.deptId;
    }

    private void loadOrgData(Department department)
    {
        DepartmentLoadTask organizationLoadTask =
                new DepartmentLoadTask(this, department);
        // Reloads the clicked breadcrumb department in this instance instead of opening a new
        // activity, passing its id as the task parameter.
        organizationLoadTask.executeOnExecutor(ExecutorUtil.defaultExecutor, department.deptId);
    }

    private void handleResult(ReturnMessage result)
    {
        // Expects the body to be a map with the "org_current_info" and "org_child_list" keys that
        // queryOrgData builds.
        Map<String, Object> map = (Map<String, Object>) result.body;
        currentDept = (Department) map.get("org_current_info");
        List list = (List) map.get("org_child_list");
        if (adapter != null)
        {
            // Rooms from an earlier LoadRoomListTask are appended to the new department list so a
            // reload does not drop them.
            if(rooms!=null){
                list.addAll(rooms);
            }
            adapter.setItems(list);
        }

        if (currentDept != null)
        {
            if (navigationDepts == null)
            {
                navigationDepts = new ArrayList<Department>();
            }
            // Local and server results usually report the same department, so contains keeps it
            // from being added to the path twice.
            if (!navigationDepts.contains(currentDept))
            {
                navigationDepts.add(currentDept);
            }
            initLayoutContainer();

            // Example: the local result sets lastLoadedOrgId from 0 to the department id and
            // starts the room load; the server result for the same department then skips a second
            // load.
            if (lastLoadedOrgId != currentDept.deptId)
            {
                lastLoadedOrgId = currentDept.deptId;
                new LoadRoomListTask().executeOnExecutor(ExecutorUtil.defaultExecutor, lastLoadedOrgId);
            }
        }
        else
        {
            LogUtil.info(TAG, "handleResult->invalid curOrg: %s", currentDept);
        }
    }

    private void initViews()
    {
        titleView = (TextView) findViewById(R.id.common_title_tv);
        titleView.setMaxWidth((int) DeviceInfoUtil.dipToPixels(200));//限定TitleLabel的最大宽度为200dp
        titleView.setText(getString(R.string.videoroom_title));
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        backButton.setVisibility(isShowMain ? View.GONE : View.VISIBLE);
        backButton.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.addressbook_organization_list_view);
        searchBar = (LinearLayout) getLayoutInflater().inflate(R.layout.common_search_bar, null);
        // hiddenBar gates onItemClick: list clicks are ignored while it is GONE, and onResume
        // makes it visible.
        hiddenBar = (LinearLayout) searchBar.findViewById(R.id.hidden_bar);
        searchEdit = (EditText) searchBar.findViewById(R.id.common_search_btn);

        guideLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.addressbook_org_guide_scroll_view, null);
        slidePickBar = (HorizontalScrollView) guideLayout.findViewById(R.id.slide_pick_bar);
        containerLayout = (LinearLayout) guideLayout.findViewById(R.id.horizontal_slip_container);
        listView.setOnItemClickListener(this);
        // The breadcrumb header is added before initData sets the adapter, which the onCreate
        // order guarantees. It stays hidden until initLayoutContainer has filled it.
        listView.addHeaderView(guideLayout);
        guideLayout.setVisibility(View.GONE);

    }

    private void refreshAdapter()
    {
        adapter.notifyDataSetChanged();
    }

    private void readIntentExtras()
    {
        selectFrom = (SelectFromWhere) getIntent().getSerializableExtra("extra_select_from");
        // A missing extra gives orgId 0, and a missing navigation extra leaves navigationDepts
        // null, which handleResult replaces with a new list.
        orgId = getIntent().getLongExtra("extra_organization_id", 0);
        isFirstPage = getIntent().getBooleanExtra("is_first_page", false);
        shareId = getIntent().getIntExtra("extra_share_id", 0);
        navigationDepts = (List<Department>) getIntent().getSerializableExtra("extra_navigation_entity");
        isShowMain = this.getIntent().getBooleanExtra("extra_is_show_main", false);
    }

    private void initData()
    {
        // The adapter must exist before LoadOrgTask starts, because handleResult and
        // LoadRoomListTask write into it.
        adapter = new OrganizationListAdapter(this, R.layout.addressbook_contacter_pure_item, false, null, shareId, false, selectFrom, false);
        adapter.setOnItemActionListener(this);
        listView.setAdapter(adapter);
        new LoadOrgTask().executeOnExecutor(ExecutorUtil.defaultExecutor, orgId);
    }

    class LoadOrgTask extends AsyncTask<Long, ReturnMessage, ReturnMessage>
    {
        @Override
        protected ReturnMessage doInBackground(Long... params)
        {
            // On the first page the local preview shows the first top-level department, found by
            // querying children of department 0, instead of orgId.
            if (isFirstPage)
            {
                ReturnMessage result = SessionManager2.getContacterDao().querySonDepartmentList(0);
                if (result.isSuccess())
                {
                    // Only the first returned department is used; this assumes the success body is
                    // a non-empty List<Department>.
                    long organizationId = ((List<Department>) result.body).get(0).deptId;
                    queryOrgData(organizationId);
                }
            }
            else
            {
                queryOrgData(params[0]);
            }

            // The server request always uses the passed orgId, even on the first page where the
            // local preview used a top-level department id.
            return ContacterManager.getInstance().loadOrgListFromServer(params[0], false, false);
        }

        @Override
        protected void onCancelled()
        {
            loadTask = null;
            super.onCancelled();
        }

        @Override
        protected void onPreExecute()
        {
            // Runs on the main thread before doInBackground, so loadTask is set before any result
            // can arrive.
            loadTask = this;
            super.onPreExecute();
        }

        private void queryOrgData(long orgId)
        {
            ReturnMessage resultDept = SessionManager2.getContacterDao().querySonDepartmentList(orgId); // 其子部门信息
            ReturnMessage resultCurrDept = SessionManager2.getContacterDao().queryDepartmentInfo(orgId); // 其自身信息
            // Local data is published only when both queries succeed; otherwise it is logged and
            // the screen waits for the server result.
            if (resultDept.isSuccess() && resultCurrDept.isSuccess())
            {
                ReturnMessage r = new ReturnMessage();
                // Error code 0 marks the local result as successful, matching the code
                // onPostExecute treats as success.
                r.errorCode = 0;

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("org_current_info", resultCurrDept.body);
                params.put("org_child_list", resultDept.body);
                r.body = params;
                // publishProgress delivers the local result to onProgressUpdate on the main
                // thread, so cached data shows before the server answers.
                publishProgress(r);
            }
            else
            {
                LogUtil.warn(TAG, "doInBackground-> query fail :" + resultDept.toString() + resultCurrDept.toString());
            }
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... values)
        {
            super.onProgressUpdate(values);
            if (values[0].body != null)
            {
                handleResult(values[0]);
            }
            else
            {
                LogUtil.warn(TAG, "onProgressUpdate-> the return values is null");
            }
        }

        @Override
        protected void onPostExecute(ReturnMessage result)
        {
            // Code 0 renders the server result; -1, 170 and any other code only show a toast,
            // leaving whatever local data was published on screen.
            int resultCode = result.errorCode;
            switch (resultCode)
            {
                case 0: // 请求成功
                    handleResult(result);
                    // handleResult already calls setItems, and this notify makes sure the list
                    // redraws after the server data is applied.
                    refreshAdapter();
                    break;
                case -1:
                    DialogUtil2.showToast(getString(R.string.choose_dept_staff_num_less_than_0), VideoRoomActivity.this, false);
                    break;
                case 170: // 网络异常
                    DialogUtil2.showToast(getString(R.string.common_network_error_msg), VideoRoomActivity.this, false);
                    break;
                default:
                    DialogUtil2.showToast(getString(R.string.login_network_timeout_msg), VideoRoomActivity.this, false);
            }
        }
    }

    public Dialog showChooseDeptDialog(Context context, Department currentDept, List<Department> list)
    {

        if (context == null)
        {
            LogUtil.error(TAG, "showChooseDeptMenuDialog-> execute error, param of context is null!");
            return null;
        }

        //create alertDialog
        AlertDialog relationChooseDialog = new AlertDialog.Builder(context, R.style.dialogViewStyle).create();

        // The dialog is shown before its window attributes and content view are set, so the window
        // already exists and the custom layout replaces the default AlertDialog content.
        relationChooseDialog.show();

        WindowManager.LayoutParams lp = relationChooseDialog.getWindow().getAttributes();
        // Dims what lies behind the dialog to 40 % instead of the theme default.
        lp.dimAmount = 0.4f;
        relationChooseDialog.getWindow().setAttributes(lp);
        //load view
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View linearLayout = layoutInflater.inflate(R.layout.common_choose_dept_dialog, null);
        ListView listView = (ListView) linearLayout.findViewById(R.id.choose_dept_listview);

        deptAdapter = new DepartmentAdapter(context, R.layout.addressbook_org_dept_pop_item, list, orgId);

        listView.setAdapter(deptAdapter);
        listView.setOnItemClickListener(new DepartmentItemClickListener(this, relationChooseDialog, currentDept));

        int windowWidth = DeviceInfoUtil.getScreenWidth(this);
        int listViewHeight; //列表高度(dp)
        // Each row is given 60 dp, capped at five rows: 3 departments give 180 dp, while 8 give
        // 300 dp with scrolling; an empty list gives height 0.
        if (list.size() <= 5)
            listViewHeight = list.size() * 60;
        else
            listViewHeight = 300;

        // The width is 80 % of the screen, for example 864 px on a 1080 px wide screen; the height
        // is converted from dp to pixels.
        relationChooseDialog.getWindow().setLayout((int) ((double) windowWidth * 0.8),
                (int) DeviceInfoUtil.dipToPixels(listViewHeight));
        relationChooseDialog.setContentView(linearLayout);
        relationChooseDialog.setCancelable(true);

        return relationChooseDialog;
    }


    /**
     * Builds the breadcrumb header from navigationDepts, one item per department in path order,
     * highlighting the current department and hiding its arrow. It runs at most once per activity
     * instance because navInited is set at the end.
     */
    private void initLayoutContainer()
    {
        if (navInited)
        {
            LogUtil.info(TAG, "initLayoutContainer->navigation bar already inited");
            return;
        }
        LogUtil.info(TAG, "init layout container");
        // Existing views are cleared before rebuilding, so a rebuild never leaves stale crumbs
        // behind.
        containerLayout.removeAllViews();// 清除已有视图

        if (navigationDepts == null)
        {
            LogUtil.warn(TAG, "initLayoutContainer->invalid navigationDeptEntity null");
            // Returns before navInited is set, so a later handleResult call can still build the
            // bar.
            return;
        }
        int mSize = navigationDepts.size();

        LogUtil.info(TAG, "initLayoutContainer->size of navigationDeptEntity: %d", mSize);
        for (int i = 0; i < mSize; i++)
        {
            Department department = navigationDepts.get(i);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater
                    .from(this).inflate(R.layout.addressbook_org_guide_item, null);
            ImageView ivArrow = (ImageView) relativeLayout.findViewById(R.id.iv_dept_arrow);
            TextView tvDeptName = (TextView) relativeLayout.findViewById(R.id.tv_dept_name);
            tvDeptName.setText(department.deptName);
            tvDeptName.setOnClickListener(new VideoRoomActivity.DepartmentClickListener(department));
            tvDeptName.setOnLongClickListener(new VideoRoomActivity.DepartmentLongClickListener(department));

            // Only the current department's crumb gets the highlight colour and loses its trailing
            // arrow.
            if (isCurrentOrg(department.deptId))
            {
                tvDeptName.setTextColor(getResources().getColor(R.color.btn_dept_guide_current_text));
                ivArrow.setVisibility(View.GONE);
            }

            // Inserting at index i keeps the crumbs in the same order as navigationDepts.
            containerLayout.addView(relativeLayout, i, params);
        }

        guideLayout.setVisibility(View.VISIBLE);//显示列表头部视图
        // With more than three crumbs the bar is scrolled to its right end so the current
        // department is visible; the scroll is posted so it runs after this method returns and the
        // new views can be laid out.
        if (mSize > 3)
        {
            // 滚动至最右侧
            ScrollRunnable scrollTask = new VideoRoomActivity.ScrollRunnable();
            MainHandler.getMainHandler().post(scrollTask);
        }
        navInited = true;
    }

    protected class DepartmentClickListener implements View.OnClickListener
    {
        Department department;

        protected DepartmentClickListener(Department department)
        {
            this.department = department;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v)
        {
            // If the department is no longer in the path, indexOf returns -1 and trimNavigation
            // removes every entry.
            int index = navigationDepts.indexOf(department);
            trimNavigation(index);
            loadOrgData(department);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Keeps the path entries up to and including index and removes the rest. Example: [A, B, C, D]
     * with index 1 leaves [A, B]. Positions come from indexOf, so a repeated department is judged
     * by its first occurrence.
     */
    protected void trimNavigation(int index)
    {
        if (navigationDepts == null)
            return;

        Iterator<Department> iter = navigationDepts.iterator();
        while (iter.hasNext())
        {
            int k = navigationDepts.indexOf(iter.next());
            if (k > index)
            {
                iter.remove();
            }
        }

    }

    protected class DepartmentLongClickListener implements View.OnLongClickListener
    {
        Department department;

        protected DepartmentLongClickListener(Department department)
        {
            this.department = department;
        }

        @Override
        public boolean onLongClick(final View view)
        {
            // Returning false leaves the long press unconsumed, so normal click handling still
            // applies.
            return false;
        }
    }

    /**
     * 滚动执行器
     */
    private class ScrollRunnable implements Runnable
    {

        @Override
        public void run()
        {
            slidePickBar.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_room);
        // readIntentExtras must run before initViews, which reads isShowMain, and initViews before
        // initData, which needs listView.
        readIntentExtras();
        initViews();
        initData();
        // The video room reminder dialog is shown only on the first visit; the flag is stored
        // right after showing it.
        if (!ConfigManager.getInstance().getBooleanValue("video_room_remind"))
        {
            DialogUtil2.showVideoRoomRemindDialog(this);
            ConfigManager.getInstance().setBoolean("video_room_remind", true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        if (view.getId() == R.id.common_back_btn)
        {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed()
    {
        // When hosted inside a parent activity, back handling is passed to the parent.
        if (this.getParent() != null)
        {
            this.getParent().onBackPressed();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (hiddenBar.getVisibility() == View.GONE)
        {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        long now = System.currentTimeMillis();
        // Example: an accepted click at 1000 ms sets lastClickTime, so a click at 1500 ms returns
        // here and one at 1900 ms goes through.
        if ((now - lastClickTime) < 800)
        {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // The breadcrumb header row reports a negative id and has no item behind it.
        if (id < 0)
        {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // lastClickTime is updated only for clicks that pass every check, so ignored clicks do not
        // extend the debounce window.
        lastClickTime = now;
        // The row id is used directly as an index into the adapter items.
        Object item = adapter.getItems().get((int) id);
        if (item instanceof Department)
        {
            Department organization = (Department) item;
            openDepartment(organization);
        }
        else if (item instanceof VideoRoom)
        {
            Intent intent = new Intent(VideoRoomActivity.this, VideoRoomDetailActivity.class);
            // The room travels as a serialized extra, which VideoRoomDetailActivity reads back
            // under the same key.
            intent.putExtra("extra_data", (Serializable) item);
            startActivity(intent);
        }
        // Every path through this method, including the early returns, reports the click to the
        // analytics helper.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent)
    {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent)
    {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent)
    {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v2)
    {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v2)
    {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent)
    {

    }

    @Override
    protected void onResume()
    {
        // Making hiddenBar visible here is what allows onItemClick to accept clicks.
        hiddenBar.setVisibility(View.VISIBLE);
        super.onResume();
    }

    @Override
    public void onInfoAreaClick(int position)
    {
        // The item at this position must be a Department, or the cast throws.
        openDepartment((Department) adapter.getItems().get(position));
    }

    @Override
    public void onCheckAreaClick(int position, View v)
    {

    }

    final void openDepartment(Department department)
    {
        // Opens a new instance for the sub-department carrying the current path. isFirstPage and
        // extra_is_show_main are not passed, so the new instance loads the given id and shows its
        // back button.
        Intent intent = new Intent(VideoRoomActivity.this, VideoRoomActivity.class);
        intent.putExtra("extra_organization_id", department.deptId);
        intent.putExtra("extra_select_from", selectFrom);
        intent.putExtra("extra_share_id", shareId);
        intent.putExtra("extra_navigation_entity", (Serializable) navigationDepts);
        startActivity(intent);
    }

    class LoadRoomListTask extends AsyncTask<Long, Void, ReturnMessage>
    {

        @Override
        protected ReturnMessage doInBackground(Long... params)
        {
            LogUtil.info(TAG, "get room list, orgId :" + params[0]);
            // Rooms are fetched from the server for the department id handed over by handleResult.
            return ConferenceApiClient.getInstance().getRoomListByOrgId(params[0]);
        }

        @Override
        protected void onPostExecute(ReturnMessage result)
        {
            // On failure the list is left as it is; on success the rooms are stored for later
            // handleResult calls and appended after the current items.
            if (result.isSuccess())
            {
                rooms = (List<VideoRoom>) result.body;
                adapter.getItems().addAll(rooms);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
