/*
 * Lets the user walk an organisation tree one level at a time and tick departments into the
 * selection kept in the inherited items collection. Each level's children come from
 * LoadDepartmentTask, which shows the locally stored children first and the server's list
 * afterwards, and every non-empty list shown is kept in childrenMap, a map also held through a
 * static SoftReference so a later fragment can reuse it. spaceList records the path from the root
 * to currentDepartment; once the user has tapped a list row, initContainer draws that path as a
 * breadcrumb bar, and a long press on a breadcrumb opens a popup of that department's children.
 * Ticking or unticking a row calls listener.loadContacts.
 */
package com.sellelor.uc.activity.select;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.ChooseDeptAdapter;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.MainHandler;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.contact.request.ContacterRequester;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DepartmentTagFragment extends BaseSelectFragment implements AdapterView.OnItemClickListener
{
    /**
     * Static, so the department tree outlives this fragment; the SoftReference lets the collector
     * drop it under memory pressure, after which loadTopDepartments starts a fresh map.
     */
    private static SoftReference<Map<Department, List<Department>>> departmentCache;
    
    /**
     * Root taken from the first querySonDepartments(0L) result; static, so a later fragment skips
     * the root query while the root's children are still cached.
     */
    private static Department currentRootDepartment;
    
    /**
     * Department whose children the list shows; only showChildren sets it, and isCurrentDepartment
     * dereferences it, so breadcrumb handling can only run after the first showChildren.
     */
    private Department currentDepartment;
    
    private LinearLayout tagContainer;
    
    private ListView listView;
    
    private DepartmentAdapter adapter;
    
    /**
     * The same map object as the one inside departmentCache, so entries added here also fill the
     * static cache.
     */
    Map<Department, List<Department>> childrenMap;
    
    /**
     * Read from the extra_filter_type argument and passed to every getOrganizationList request.
     */
    private int filterType;
    
    private ImageView homeIcon;
    
    HorizontalScrollView slidePickBar;
    
    /**
     * Breadcrumb path, root first and currentDepartment last; showChildren appends to it and
     * declineToPosition trims it.
     */
    private List<Department> spaceList;
    
    ChooseDeptAdapter popAdapter;
    
    int screenWidth;
    
    /**
     * Stays false until the first list-row tap and is never reset, so the breadcrumb bar is built
     * only after the user has drilled down once; the initial load just fills the list.
     */
    private boolean isClickItem;
    
    private final String tag = "DepartmentTagFragment";
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.high_level_tag_fragment, container, false);
        slidePickBar = (HorizontalScrollView)view.findViewById(R.id.slide_pick_bar);
        tagContainer = (LinearLayout)view.findViewById(R.id.horizontal_slip_container);
        homeIcon = (ImageView)view.findViewById(R.id.iv_home);
        listView = (ListView)view.findViewById(R.id.listview);
        adapter = new DepartmentAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        Bundle arguments = getArguments();
        // getArguments() must be set before the view is created; a fragment without arguments
        // fails here.
        filterType = arguments.getInt("extra_filter_type");
        loadTopDepartments();
        return view;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        isClickItem = true;
        Department item = adapter.getItem(position);
        // A cached child list is shown at once; otherwise a task loads it. A department with no
        // children is never cached, so each tap on it runs a task that ends in the no-child
        // message.
        List<Department> children = childrenMap.get(item);
        if (children != null)
        {
            showChildren(item, children);
        }
        else
        {
            LoadDepartmentTask task = new LoadDepartmentTask();
            task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, item);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Rows are redrawn so each checkbox is read again from items when the fragment returns.
        adapter.notifyDataSetChanged();
    }
    
    /**
     * 默认展示主部门的列表数据
     */
    private void loadTopDepartments()
    {
        // Kept for createChooseDeptDialog, which makes its popup 80% of this width.
        screenWidth = DeviceInfoUtil.getScreenWidth(getActivity());
        spaceList = new ArrayList<Department>();
        // get() returns null once the collector has cleared the map, which is handled like no
        // cache at all.
        Map<Department, List<Department>> cachedMap = departmentCache != null ? departmentCache.get() : null;
        if (cachedMap != null)
        {
            childrenMap = cachedMap;
        }
        else
        {
            childrenMap = new HashMap<Department, List<Department>>();
            departmentCache = new SoftReference<Map<Department, List<Department>>>(childrenMap);
        }
        
        // When the static root and its children are both cached, the list is filled at once and no
        // task runs; isClickItem is still false here, so no breadcrumb is drawn yet.
        if (null != currentRootDepartment && null != childrenMap.get(currentRootDepartment))
        {
            showChildren(currentRootDepartment, childrenMap.get(currentRootDepartment));
            return;
        }
        // 传入空部门表示加载根部门
        LoadDepartmentTask task = new LoadDepartmentTask();
        // A one-slot array carries a single null, because doInBackground reads params[0], which an
        // empty varargs array would not have.
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, new Department[1]);
        
    }
    
    private void initContainer()
    {
        LogUtil.info(tag, "init layout container");
        slidePickBar.setVisibility(View.VISIBLE);
        // The bar is rebuilt from scratch on each call, so it mirrors spaceList afterwards.
        tagContainer.removeAllViews();
        Department dept = null;
        RelativeLayout layout = null;
        LinearLayout.LayoutParams params = null;
        int i = 0, size = spaceList.size();
        ImageView arrow = null;
        for (; i < size; i++)
        {
            dept = spaceList.get(i);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            layout = (RelativeLayout)LayoutInflater.from(getActivity()).inflate(R.layout.addressbook_org_guide_item, null);
            arrow = (ImageView)layout.findViewById(R.id.iv_dept_arrow);
            TextView label = (TextView)layout.findViewById(R.id.tv_dept_name);
            label.setText(dept.deptName);
            label.setOnClickListener(new DepartmentClickListener(dept));
            label.setOnLongClickListener(new DepartmentLongClickListener(dept));
            // The current department, the path's last entry, gets blue text and no trailing arrow.
            if (isCurrentDepartment(dept.deptId))
            {
                label.setTextColor(getResources().getColor(R.color.base_text_color_blue));
                arrow.setVisibility(View.GONE);
            }
            // The root entry is added but hidden, and the home icon runs the same click handling
            // for it. Example: the path [root, Sales, East] shows only Sales and East beside the
            // home icon.
            if (i == 0)
            {
                layout.setVisibility(View.GONE);
                homeIcon.setOnClickListener(new DepartmentClickHideListener(dept));
            }
            
            tagContainer.addView(layout, i, params);
        }
        // Posted rather than run directly so the scroll happens after the new labels are laid out,
        // leaving the newest entry in view.
        MainHandler.getMainHandler().post(new ScrollToPositionRunnable());
    }
    
    boolean isCurrentDepartment(long catId)
    {
        return catId == currentDepartment.deptId;
    }
    
    void handleDepartmentClick(Department dept)
    {
        // Clicking the current entry is a no-op; an entry whose deptId is -1 is also ignored.
        if (isCurrentDepartment(dept.deptId))
        {
            LogUtil.info(tag, "onClick->click current department, nothing to do, depId = %d", dept.deptId);
            return;
        }
        else if (dept.deptId != -1)
        {
            // Example: path [root, A, B, C] and a click on A give index 1, so B and C are removed,
            // leaving [root, A]; showChildren then makes A current without appending it again.
            declineToPosition(spaceList.indexOf(dept));
            // Each path entry got onto the path through showChildren, which also stored its
            // children here, so this lookup normally finds them.
            List<Department> children = childrenMap.get(dept);
            if (children != null)
            {
                showChildren(dept, children);
            }
        }
    }
    
    /** 展示隶属部门的层级 **/
    public Dialog createChooseDeptDialog(Context context, Department currentDept, List<Department> deptList)
    {
        // Returns null and shows nothing when context is null, which is what getActivity() gives
        // for a detached fragment.
        if (context == null)
        {
            LogUtil.error(tag, "showChooseDeptMenuDialog-> execute error, param of context is null!");
            return null;
        }
        
        // The dialog is shown first; its window is then dimmed to 0.4, sized and given the custom
        // layout.
        AlertDialog ad = new AlertDialog.Builder(context, R.style.dialogViewStyle).create();
        ad.show();
        
        WindowManager.LayoutParams params = ad.getWindow().getAttributes();
        params.dimAmount = 0.4f;
        ad.getWindow().setAttributes(params);
        
        LayoutInflater infater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = infater.inflate(R.layout.common_choose_dept_dialog, null);
        
        ListView listView = (ListView)layout.findViewById(R.id.choose_dept_listview);
        int pos = 0;
        // pos is currentDept's place on the path, and the adapter gets the id of the entry after
        // it; pos + 1 exists because the long-press handler never passes the path's last entry.
        pos = spaceList.indexOf(currentDept);
        Department dept = spaceList.get(pos + 1);
        popAdapter = new ChooseDeptAdapter(context, R.layout.addressbook_org_dept_pop_item, deptList, dept.deptId);
        listView.setAdapter(popAdapter);
        // pos lets the item listener trim the path back to currentDept before the chosen child is
        // shown.
        listView.setOnItemClickListener(new DepartmentItemClickListener(ad, pos));
        int deptRealSize = deptList.size();
        int windowHeight = 300;
        // Height in dp is 60 per child for up to five children, otherwise a fixed 300: 3 children
        // give 180dp, 8 give 300dp and the list scrolls.
        if (deptRealSize <= 5)
        {
            windowHeight = 60 * deptRealSize;
        }
        Window window = ad.getWindow();
        // Width is 80% of the screen width read in loadTopDepartments, so 1080px gives 864px.
        double windowWidth = screenWidth * 0.8;
        window.setLayout((int)windowWidth, (int)DeviceInfoUtil.dipToPixels(windowHeight));
        ad.setContentView(layout);
        ad.setCancelable(true);
        
        return ad;
    }
    
    @Override
    public void loadData()
    {
        // adapter is created in onCreateView, so a call before the view exists does nothing.
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 展示部门的下级部门列表
     */
    final void showChildren(Department dept, List<Department> children)
    {
        // A null or empty list only shows the no-child message and leaves currentDepartment, the
        // list, the cache and the path as they were.
        if (children == null || children.isEmpty())
        {
            DialogUtil2.showMessage(getString(R.string.choose_dept_no_child_dept), getActivity(), false);
            return;
        }
        
        currentDepartment = dept;
        adapter.setItems(children);
        adapter.notifyDataSetChanged();
        // Stored after the empty check, so the cache holds only non-empty lists; showing a cached
        // list again just puts the same entry back.
        childrenMap.put(currentDepartment, children);
        
        // contains keeps the path free of duplicates when an entry already on it is shown again,
        // as after declineToPosition; a null department, which map.get gives when org_current_info
        // is absent, is not appended.
        if (currentDepartment != null && !spaceList.contains(currentDepartment))
        {
            spaceList.add(currentDepartment);
        }
        
        if (isClickItem)
        {
            initContainer();
        }
        return;
    }
    
    protected void declineToPosition(int pos)
    {
        if (spaceList == null)
        {
            return;
        }
        
        // Entries to drop are gathered first and removed afterwards, since removing inside the
        // for-each loop would throw ConcurrentModificationException; indexOf finds the first equal
        // entry, which works because the path holds no duplicates.
        List<Department> dataList = new ArrayList<Department>();
        for (Department space : spaceList)
        {
            int index = spaceList.indexOf(space);
            if (index > pos && index <= spaceList.size())
            {
                dataList.add(space);
            }
        }
        
        for (Department data : dataList)
        {
            spaceList.remove(data);
        }
    }
    
    /**
     * 弹窗展示该部门的下级部门
     */
    final void showDeptMenu(Department dept)
    {
        // Nothing opens for a department whose children are not in the cache.
        List<Department> deptData = childrenMap.get(dept);
        if (deptData != null)
        {
            createChooseDeptDialog(getActivity(), dept, deptData);
        }
    }
    
    class DepartmentAdapter extends BaseAdapter
    {
        /**
         * The same list object that showChildren also stores in childrenMap; setItems keeps the
         * reference and copies nothing.
         */
        private List<Department> departments;
        
        public void setItems(List<Department> items)
        {
            this.departments = items;
        }
        
        @Override
        public int getCount()
        {
            // Zero until the first showChildren, so the list starts blank.
            return departments != null ? departments.size() : 0;
        }
        
        @Override
        public Department getItem(int position)
        {
            return departments.get(position);
        }
        
        @Override
        public long getItemId(int position)
        {
            // Every row reports id 0; the click handlers work from the position instead.
            return 0;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            DepartmentViewHolder viewHolder = null;
            View view = convertView;
            // Rows are inflated once and then recycled, with their holder kept in the view's tag.
            if (convertView == null)
            {
                viewHolder = new DepartmentViewHolder();
                
                view = LayoutInflater.from(getActivity()).inflate(R.layout.high_level_fragment_tag_item, null);
                viewHolder.nameView = (TextView)view.findViewById(R.id.content);
                viewHolder.checkBox = (CheckBox)view.findViewById(R.id.checkbox);
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                view.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
                
                view.setTag(viewHolder);
            }
            else
            {
                viewHolder = (DepartmentViewHolder)convertView.getTag();
            }
            
            Department dept = departments.get(position);
            viewHolder.nameView.setText(dept.deptName);
            
            // The old listener is removed before setChecked; otherwise a recycled row's listener
            // for its previous department would fire and add or remove the wrong entry in items.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(DepartmentTagFragment.this.items.contains(dept));
            viewHolder.checkBox.setOnCheckedChangeListener(new DeptCheckListener(dept));
            
            return view;
        }
        
        class DepartmentViewHolder
        {
            TextView nameView;
            
            CheckBox checkBox;
        }
        
    }
    
    class DeptCheckListener implements CompoundButton.OnCheckedChangeListener
    {
        /**
         * Bound each time the row is drawn, so a toggle acts on the department the row shows at
         * that moment.
         */
        final Department department;
        
        DeptCheckListener(Department department)
        {
            this.department = department;
        }
        
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            // items is the fragment's inherited selection, and listener is told after every change
            // to it.
            if (isChecked)
            {
                items.add(department);
            }
            else
            {
                items.remove(department);
            }
            
            if (listener != null)
            {
                listener.loadContacts();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }
    }
    
    /**
     * Loads one department's children in two phases: publishProgress shows the locally stored list
     * while the request runs, and onPostExecute replaces it with the server's list.
     */
    class LoadDepartmentTask extends AsyncTask<Department, List<Department>, ReturnMessage>
    {
        
        /**
         * Written on the background thread before publishProgress so onProgressUpdate knows which
         * department the local list belongs to; onPostExecute later replaces it with the server's
         * current department.
         */
        Department department;
        
        @Override
        protected ReturnMessage doInBackground(Department... params)
        {

            // 第一部分请求刷新，通知到主线程
            if (params[0] == null)
            {
                // Root branch: the first department returned for id 0 becomes the static root. If
                // this query fails nothing is published, yet the organisation request below still
                // runs for id 0.
                ReturnMessage result = SessionManager2.getInstance().querySonDepartments(0L);
                if (result.isSuccess())
                {
                    currentRootDepartment = ((List<Department>)result.body).get(0);
                    department = currentRootDepartment;
                    
                    List<Department> localDeptChildren = ContacterManager.getInstance().getDepartments(currentRootDepartment.deptId);
                    publishProgress(localDeptChildren);
                }
                
                return ContacterRequester.getInstance().getOrganizationList(0, false, filterType,
                                                                                                      1);
            }
            
            department = params[0];
            
            // An empty local list still reaches showChildren and shows the no-child message before
            // the server's answer arrives.
            List<Department> localDeptChildren = ContacterManager.getInstance().getDepartments(department.deptId);
            publishProgress(localDeptChildren);
            
            return ContacterRequester.getInstance().getOrganizationList(department.deptId, false, filterType, 1);
        }
        
        @Override
        protected void onProgressUpdate(List<Department>... values)
        {
            // null means there is no local data, and the list stays as it was until onPostExecute.
            if (null != values[0])
            {
                showChildren(department, values[0]);
            }
            else
            {
                LogUtil.warn(tag, "onProgressUpdate-> the return values is null");
            }
        }
        
        @Override
        protected void onPostExecute(ReturnMessage result)
        {
            // result is dereferenced directly, so getOrganizationList must return a ReturnMessage.
            // Code 0 reads the department and its children from the body map under
            // org_current_info and org_child_list; -1, 170 and every other code each show their
            // own message.
            int errorCode = result.errorCode;
            switch (errorCode)
            {
                case 0:
                    Map<String, Object> map = (Map<String, Object>)result.body;
                    department = (Department)map.get("org_current_info");
                    List<Department> dataList = (List<Department>)map.get("org_child_list");
                    showChildren(department, dataList);
                    break;
                case -1:
                    
                    DialogUtil2.showMessage(getString(R.string.choose_dept_staff_num_less_than_0), getActivity(), false);
                    break;
                case 170:
                    DialogUtil2.showMessage(getString(R.string.common_network_error_msg), getActivity(), false);
                    break;
                default:
                    DialogUtil2.showMessage(getString(R.string.common_query_fail), getActivity(), false);
                    break;
            }
        }
    }
    
    /**
     * Scrolls the breadcrumb bar fully to the right so the newest path entry is visible.
     */
    final class ScrollToPositionRunnable implements Runnable
    {
        public void run()
        {
            slidePickBar.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        }
    }
    
    /**
     * Bound to the home icon for the hidden root entry; it handles the click the same way as a
     * breadcrumb label but makes no tracking call.
     */
    class DepartmentClickHideListener implements View.OnClickListener
    {
        private final Department dept;
        
        public DepartmentClickHideListener(Department dept)
        {
            this.dept = dept;
        }
        
        @Override
        public void onClick(View v)
        {
            handleDepartmentClick(dept);
        }
    }
    
    class DepartmentClickListener implements View.OnClickListener
    {
        private final Department dept;
        
        public DepartmentClickListener(Department dept)
        {
            this.dept = dept;
        }
        
        @Override
        @SensorsDataInstrumented
        public void onClick(View v)
        {
            handleDepartmentClick(dept);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    
    /**
     * 部门长按弹窗
     */
    class DepartmentLongClickListener implements View.OnLongClickListener
    {
        private final Department dept;
        
        public DepartmentLongClickListener(Department department)
        {
            this.dept = department;
        }
        
        @Override
        public boolean onLongClick(View v)
        {
            // As a click, the current department does nothing: it is the path's last entry, and
            // the popup needs the entry that follows.
            if (!isCurrentDepartment(dept.deptId))
            {
                showDeptMenu(dept);
            }
            // Returning true consumes the long press, so the label's click listener does not also
            // fire.
            return true;
        }
    }
    
    class DepartmentItemClickListener implements AdapterView.OnItemClickListener
    {
        final AlertDialog ad;
        
        /**
         * Index of the long-pressed department on the path, the point that declineToPosition trims
         * back to.
         */
        final int pos;
        
        DepartmentItemClickListener(AlertDialog ad, int pos)
        {
            this.ad = ad;
            this.pos = pos;
        }
        
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // Dismissed first. declineToPosition keeps the path up to currentDept, and
            // showChildren then appends the chosen child, at once when its children are cached,
            // else once a task has loaded them.
            ad.dismiss();
            Department dept = popAdapter.getItem(position);
            declineToPosition(pos);
            List<Department> children = childrenMap.get(dept);
            if (children != null)
            {
                showChildren(dept, children);
            }
            else
            {
                LoadDepartmentTask task = new LoadDepartmentTask();
                task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, dept);
            }
        }
    }
}
