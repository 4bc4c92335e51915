/*
 * Shows one level of the ecosystem address book: the departments and contacters under an
 * organization id taken from the intent, fetched page by page off the UI thread. LoadOrgTask asks
 * ContacterManager for a page, then on the UI thread either passes the result to showOrgData,
 * which appends the children to the shared items list, or shows an error dialog, and afterwards
 * moves the page counter. OrgAdapter draws items as department rows or contacter rows, and
 * onItemClick opens another instance of this activity for a department or the contact card for a
 * contacter. The is_first_page extra turns off pulling and puts a total count in the title.
 * onDestroy clears the adapter and context, and the task checks both so that late results are
 * dropped.
 */
package com.sellelor.uc.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Department;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.pulltorefresh.library.PullToRefreshBase.Mode;
import external.pulltorefresh.library.PullToRefreshListView;

import java.util.List;
import java.util.Map;

// 通讯录-生态圈
public class EcosystemActivity extends BaseActivity
    implements OnClickListener, OnItemClickListener, OnTouchListener, OnGestureListener
{

    static final String TAG = "EcosystemActivity";

    /**
     * Set to this in onCreate and cleared in onDestroy; null means the activity is gone, and both
     * the task and late callbacks test it.
     */
    Context context;

    TextView titleView;

    ImageView backBtn;

    PullToRefreshListView refreshList;

    ListView listView;

    OrgAdapter adapter;

    LinearLayout searchBar;

    LinearLayout hiddenBar;

    EditText searchInput;

    /**
     * Organization whose children are listed; 0 when the intent carries no id.
     */
    long orgId;

    String orgName;

    /**
     * Info for the listed organization from the latest successful response; its totalNum fills the
     * first-page title.
     */
    Department currentDept;

    /**
     * Rows shared by the adapter and the click handler, each a Department or a Contacter; null
     * until a response brings a child list, after which that list object is kept and later pages
     * are appended to it.
     */
    List<Object> items;

    /**
     * Next page number to request; starts at 1 and is moved by onPostExecute after each load.
     */
    int page = 1;

    boolean firstPage;

    RelativeLayout loadingArea;

    ImageView progressBar;// 软件正在加载显示的图标

    /**
     * Started before every load but stopped only when a load returns code 0.
     */
    AnimationDrawable progressAnim;

    /**
     * Must run after setContentView because it looks views up in that layout; it ends by starting
     * the first load of page 1 as load type 1.
     */
    private void initViews() {
        titleView = (TextView)findViewById(R.id.common_title_tv);
        titleView.setMaxWidth((int)DeviceInfoUtil.dipToPixels(200.0F));
        backBtn = (ImageView)findViewById(R.id.common_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        // Inflated without a parent so it can be added below as a list header instead of into the
        // layout.
        searchBar = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.common_search_bar, null);
        hiddenBar = (LinearLayout)searchBar.findViewById(R.id.hidden_bar);
        searchInput = (EditText)searchBar.findViewById(R.id.common_search_btn);
        loadingArea = (RelativeLayout)findViewById(R.id.common_loading_area);
        progressBar = (ImageView)loadingArea.findViewById(R.id.common_progress_bar);
        // The progress image's background must be an animation drawable, or this cast throws.
        progressAnim = (AnimationDrawable)progressBar.getBackground();
        searchInput.setOnTouchListener(new EcosystemTouchListener(this));

        refreshList = (PullToRefreshListView)findViewById(R.id.addressbook_ecosystem_list_view);
        listView = refreshList.getRefreshableView();
        listView.addHeaderView(searchBar);
        listView.setOnItemClickListener(this);
        orgId = getIntent().getLongExtra("extra_organization_id", 0L);
        orgName = getIntent().getStringExtra("extra_organization_name");
        adapter = new OrgAdapter(this, R.layout.addressbook_contacter_pure_item);
        listView.setAdapter(adapter);
        // 是否是生态圈首页
        firstPage = getIntent().getBooleanExtra("is_first_page", false);
        // On the first page pulling is off entirely; on deeper levels only pulling from the bottom
        // end is allowed.
        refreshList.setMode(firstPage ? Mode.DISABLED : Mode.PULL_FROM_END);
        new LoadOrgTask(orgId, page, 1).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    // 刷新适配器的数据源
    private void refreshAdapter() {
        // Needed after every change to items, because getCount and getView read items directly
        // rather than ArrayAdapter's own storage.
        adapter.notifyDataSetChanged();
    }

    // 列表刷新加载完毕的操作
    private void postRefreshDone() {
        // Completion is posted 100 ms later on the list's queue rather than run immediately.
        refreshList.postDelayed(new EcosystemRefreshCompleter(this), 100L);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick->view.id = %d", v.getId());
        switch (v.getId()) {
        case R.id.common_back_btn:
            super.onBackPressed();
            break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressbook_ecosystem);
        context = this;
        initViews();
        // Attached after initViews, which has already started the first load.
        refreshList.setOnRefreshListener(new EcosystemRefreshListener(this));
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        super.onDestroy();
        // Clearing and nulling the adapter lets a still-running task see in onPostExecute that the
        // activity was destroyed.
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
        context = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a header view the list wraps the adapter, so position counts the search bar while
        // id is the adapter's own position; the first item has id 0, which indexes items directly.
        int idx = (int)id;
        if (items.get(idx) instanceof Department) { // 为部门项
            Department dept = (Department)items.get(idx);
            Intent intent = new Intent(EcosystemActivity.this, EcosystemActivity.class);
            intent.putExtra("extra_organization_id", dept.deptId);
            intent.putExtra("extra_organization_name", dept.deptName);
            startActivity(intent);
        } else if (items.get(idx) instanceof Contacter) { // 为员工项
            Intent intent = new Intent(EcosystemActivity.this, ContacterCardActivity.class);
            Contacter contacter = (Contacter)items.get(idx);
            intent.putExtra("extra_contacter_id", contacter.userID);
            intent.putExtra("extra_cardversion", contacter.updateTime);
            // SINGLE_TOP reuses the card activity when it is already at the top of the task
            // instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    protected void onResume() {
        // The search bar's hidden part is shown again on every resume, before the base class
        // handles it.
        hiddenBar.setVisibility(View.VISIBLE);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Loads one page of one organization's children; loadType decides how page moves afterwards,
     * and initViews uses type 1.
     */
    class LoadOrgTask extends AsyncTask<Long, Integer, ReturnMessage> {

        long orgId;

        int pageNo;

        int loadType;

        /**
         * The id is a boxed Long unboxed into the field, so a null argument throws here.
         */
        public LoadOrgTask(Long orgId, int pageNo, int loadType) {
            this.orgId = orgId;
            this.pageNo = pageNo;
            this.loadType = loadType;
        }

        @Override
        protected ReturnMessage doInBackground(Long... orgIds) {
            // Uses the constructor's id and page; the values passed to execute are not read.
            return ContacterManager.getInstance().getEcosystemList(orgId, pageNo);
        }

        @Override
        protected void onPreExecute() {
            progressAnim.start();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            // After onDestroy both are null, so the result is only logged and no view is touched.
            if (context == null || adapter == null) {
                LogUtil.error(TAG, "This Acitvity has been destroyed ~ ");
                return;
            }
            // Ends the pull-refresh state whether or not the load succeeded.
            postRefreshDone();

            switch (loadType) {
            case 1:
                handleResult(result);
                // Type 1: on the first page, page stays at pageNo (1) even on success; on a deeper
                // level, success from page 1 moves page to 2, and failure sets it back to pageNo.
                if (result.isSuccess() && !firstPage) {
                    page++;
                } else {
                    page = pageNo;
                }
                break;
            case 2:
                handleResult(result);
                // Type 2 advances on every success, e.g. loading page 2 successfully leaves page
                // at 3, while a failure leaves it at 2.
                if (result.isSuccess()) {
                    page++;
                } else {
                    page = pageNo;
                }
                break;
            }
        }

        private void handleResult(ReturnMessage result) {
            // Code 0 shows the data; 170 shows the network error text with 170 as its code; any
            // other code shows the timeout text with -1.
            switch (result.errorCode) {
            case 0:
                loadingArea.setVisibility(View.GONE);
                // Only this branch stops the loading animation; the error branches hide its area
                // through updateTitle.
                progressAnim.stop();
                showOrgData(result);
                break;
            case 170:
                updateTitle();
                DialogUtil2.showErrorMessage(context, context.getString(R.string.common_network_error_msg),
                    170, null);
                break;
            default:
                updateTitle();
                DialogUtil2.showErrorMessage(context, context.getString(R.string.login_network_timeout_msg),
                    -1, null);
                break;
            }
        }

        /**
         * After a failure the title becomes the fixed ecosystem title on the first page, or the
         * intent's organization name when that is not empty; otherwise it is left as it was.
         */
        private void updateTitle() {
            loadingArea.setVisibility(View.GONE);
            if (firstPage) {
                titleView.setText(R.string.contact_ecosystem_title);
            } else {
                if (!TextUtils.isEmpty(orgName)) {
                    titleView.setText(orgName);
                }
            }
        }
    }

    public void showOrgData(ReturnMessage result) {
        // The body must be a map holding org_current_info as a Department and org_child_list as a
        // list of rows.
        Map<String, Object> map = (Map<String, Object>)result.body;
        if (map != null) {
            currentDept = (Department)map.get("org_current_info");
            List<Object> appList = (List<Object>)map.get("org_child_list");
            // A missing or empty child list switches pulling off, so no further page can be
            // requested.
            if (appList == null || appList.size() == 0) {
                refreshList.setMode(Mode.DISABLED);
            }

            // The first list received becomes items itself; if it was null, items stays null until
            // a later response brings a list.
            if (items == null) {
                items = appList;
            } else if (appList != null) {
                items.addAll(appList);
            }
            if (firstPage) {
                // Formats the organization's totalNum into the count string.
                titleView.setText(String.format(getString(R.string.contact_eco_count), currentDept.totalNum));
            } else {
                if (currentDept != null && !TextUtils.isEmpty(currentDept.deptName)) {
                    titleView.setText(currentDept.deptName);
                }
            }
            refreshAdapter();
        } else {
            // With no body the no-data message is shown and items and the list stay unchanged.
            DialogUtil2.showMessage(getString(R.string.contact_eco_nodata), context, false);
        }
    }

    /**
     * Takes count, row types and row data from the activity's items list; the ArrayAdapter's own
     * item storage is never filled.
     */
    public class OrgAdapter extends ArrayAdapter<Object>
    {

        private Context context;

        public OrgAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            this.context = context;
        }

        @Override
        public int getCount() {
            int count = 0;
            if (items != null) {
                count = items.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the row object; the click handler reads items
            // instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // The id equals the position, which onItemClick uses as the index into items.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            int type = 1;
            // Departments are type 0; every other row, a Contacter, is type 1.
            if (items != null && items.get(position) instanceof Department) {
                type = 0;
            }
            return type;
        }

        @Override
        public int getViewTypeCount() {
            // Two types let the list hand back only views of the same type, so the tag read below
            // always matches the row.
            return 2;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are inflated only when none is recycled, and each keeps its holder under a tag
            // id specific to its type.
            if (convertView == null) {
                switch (getItemViewType(position)) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.addressbook_organization_dept_item, null);
                    DeptViewHolder holder = new DeptViewHolder();
                    holder.deptNameView = (TextView)convertView.findViewById(R.id.addressbook_org_dept_item_name_tv);
                    holder.staffNoView = (TextView)convertView.findViewById(R.id.addressbook_org_dept_item_staffno_tv);
                    convertView.setTag(R.id.tag_org_dept, holder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.addressbook_org_item, null);
                    StaffViewHolder holder2 = new StaffViewHolder();
                    holder2.portraitView = (ImageView)convertView.findViewById(R.id.common_portrait_iv);
                    holder2.deptView = (TextView)convertView.findViewById(R.id.contact_add_item_dep_tv);
                    holder2.stateView = (ImageView)convertView.findViewById(R.id.common_userstate_iv);
                    holder2.nameView = (TextView)convertView.findViewById(R.id.contact_add_item_name_tv);
                    holder2.postView = (TextView)convertView.findViewById(R.id.contact_add_item_post_tv);
                    // The state icon is made visible once, when the staff row is created.
                    holder2.stateView.setVisibility(View.VISIBLE);
                    convertView.setTag(R.id.tag_org_staff, holder2);
                    break;
                }
            }
            // Binding runs for new and recycled views alike, so every row shows its current item.
            switch (getItemViewType(position)) {
            case 0:
                final Department dept = (Department)items.get(position);
                DeptViewHolder holder = (DeptViewHolder)convertView.getTag(R.id.tag_org_dept);
                holder.deptNameView.setText(dept.deptName);
                break;
            case 1:
                final Contacter contacter = (Contacter)items.get(position);
                StaffViewHolder holder2 = (StaffViewHolder)convertView.getTag(R.id.tag_org_staff);
                AvatarUtil.setAvatarByUrl(holder2.portraitView, (String)null, contacter.avatarUrl);
                holder2.nameView.setText(contacter.realName);
                // The post line is filled with the contacter's email.
                holder2.postView.setText(contacter.email);
                holder2.deptView.setVisibility(View.VISIBLE);
                holder2.deptView.setText(contacter.deptName);
                break;
            }
            return convertView;
        }
    }

    public static class DeptViewHolder {

        public TextView deptNameView;

        public TextView staffNoView;
    }

    public static class StaffViewHolder {

        public ImageView portraitView;

        public TextView nameView;

        public ImageView stateView;

        public TextView postView;

        public TextView deptView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
