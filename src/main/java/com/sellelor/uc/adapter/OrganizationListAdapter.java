/*
 * Lists the contents of an organization level: sub-departments, members and video rooms, each with
 * its own row layout chosen by item type. In selection mode it also draws a check state for each
 * department and member. That state comes from three sources, checked in this order: select-all
 * mode, the shared SelectedDataStore selection (isIdSelected), and the preset checkedIds together
 * with the current user (isChecked). Department rows in selection mode pass clicks on their check
 * and info areas to PositionViewClickListener and PositionClickListener along with the row
 * position. Data enters through setItems, which copies the list and notifies the view.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.select.SelectFromTudouExecutor;
import com.sellelor.uc.activity.select.SelectFromWhere;
import com.sellelor.uc.activity.select.SelectFromWikiShare;
import com.sellelor.uc.activity.select.SelectFromWikiTask;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.conf.VideoRoom;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录组织目录条目适配器
 */
public class OrganizationListAdapter extends ArrayAdapter<Object>
{

    private final String logTag = "OrganizationListAdapter";

    /** 上下文 */
    private Context context;

    private LayoutInflater inflater;

    /** 数据列表 */
    private List<Object> items;

    /** 是否可以选择的模式 */
    private boolean checkable;

    /** 当前已有成员id列表 */
    public int[] checkedIds;

    /** 选择范围 */
    private int selfDeptLimit;

    /** 是否全选 */
    private boolean selectAll;

    /** 是否隐藏checkbox */
    private boolean hideCheckBox;

    /** 是否disable checkbox */
    private boolean selectDisabled = false;

    /** 选择来源 */
    public SelectFromWhere selectFrom;

    /** 在线状态 **/
    private Map<Integer, PresenceType> presenceMap = new HashMap<Integer, PresenceType>();

    /** item按钮动作监听 */
    OnItemActionListener itemActionListener;

    /**
     * selectFrom must not be null whenever checkable is true, since getView reads selectFrom.scope
     * for department rows. super receives no objects, and the overridden getCount and getItem read
     * only items.
     */
    public OrganizationListAdapter(Context context, int resource, boolean checkable, int[] checkedIds,
                                   int selfDeptLimit, boolean selectAll, SelectFromWhere selectFrom,
                                   boolean disabled)
    {
        super(context, resource);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.checkable = checkable;
        this.checkedIds = checkedIds;
        this.selfDeptLimit = selfDeptLimit;
        this.selectAll = selectAll;
        this.selectFrom = selectFrom;
        this.selectDisabled = disabled;
    }

    /**
     * Tells whether an id is preset as checked. The current user counts as checked when
     * selfDeptLimit is 0 or less; otherwise the id is looked up linearly in checkedIds, and a null
     * checkedIds gives false. Example: with selfDeptLimit 1 and checkedIds {3, 7}, id 7 gives
     * true, and the user's own id gives false unless it is 3 or 7.
     */
    public boolean isChecked(int id)
    {
        // disable的情况下全部返回没选中
        if (selectDisabled)
        {
            return false;
        }

        if (id == SessionManager3.getInstance().getUserId())
        {
            if (selfDeptLimit <= 0)
            { // 自己部门可以选择的情况下，自己默认选中！
                return true;
            }
        }
        if (checkedIds == null)
        {
            return false;
        }
        for (int checked : checkedIds)
        {
            if (checked == id)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount()
    {
        // items stays null until setItems or getItems runs, and that state counts as empty.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // A position out of range gives null instead of throwing.
        return (position >= 0 && position < getCount()) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        // Three view types, matching the codes 0, 1 and 2 from getItemViewType, so ListView hands
        // back a recycled row only of the same type.
        return 3;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Department gives 0, Contacter 1 and VideoRoom 2. Any other object also gives 0 and is
        // then cast to Department in getView, so items must hold only these three types.
        int result = 0;
        Object item = items.get(position);
        if (item instanceof Department)
        {
            result = 0;
        }
        else if (item instanceof Contacter)
        {
            result = 1;
        }
        else if (item instanceof VideoRoom)
        {
            result = 2;
        }
        return result;
    }

    @Override
    public int getPosition(Object item)
    {
        // Uses the equals-based indexOf on items; a null item or no data gives -1.
        return (item != null && items != null) ? items.indexOf(item) : -1;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent)
    {

        // getView branches on the same type code as the recycler, so any view passed in was built
        // for this type.
        int type = getItemViewType(position);
        switch (type)
        {
            // 部门类型
            case 0:
            {
                final Department dept = (Department) items.get(position);
                DeptViewHolder deptHolder = null;
                // A recycled view that already carries a department holder is reused as it is; the
                // layout chosen when it was inflated stays with it.
                if (view != null && view.getTag(R.id.tag_org_dept) != null)
                {
                    deptHolder = (DeptViewHolder) view.getTag(R.id.tag_org_dept);
                }
                else
                {
                    // The selectable layout, with its check and info areas, is used only when
                    // selection is on and the selection scope allows departments. Otherwise a
                    // view-only layout without a checkbox or click areas is inflated.
                    if (checkable && this.selectFrom.scope.isDeptSelectable())
                    { // 可以多选能选择部门
                        view = inflater.inflate(R.layout.org_dept_select_item, null);
                        deptHolder = new DeptViewHolder();
                        deptHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.dept_item_rl);
                        deptHolder.checkAreaLayout = (RelativeLayout) view.findViewById(R.id.dept_checkbox_area);
                        deptHolder.infoAreaLayout = (RelativeLayout) view.findViewById(R.id.dept_info_area);
                        deptHolder.dividerView = view.findViewById(R.id.dept_item_devider_view);
                        deptHolder.checkBox = (CheckBox) view.findViewById(R.id.check_ck);
                        deptHolder.nameText = (TextView) view
                                .findViewById(R.id.addressbook_org_dept_item_name_tv);
                        deptHolder.staffNoText = (TextView) view
                                .findViewById(R.id.addressbook_org_dept_item_staffno_tv);
                        deptHolder.checkBox.setBackgroundResource(R.drawable.app_radio_not_checked);
                        deptHolder.checkBox.setChecked(false);
                        // Checkbox visibility for department rows is set only here at inflate
                        // time, so a later setHideCheckBox changes only department rows inflated
                        // after it.
                        deptHolder.checkBox.setVisibility(hideCheckBox ? View.GONE : View.VISIBLE);
                    }
                    else
                    { // 只能查看
                        view = LayoutInflater.from(context).inflate(R.layout.addressbook_organization_dept_item,
                                null);
                        deptHolder = new DeptViewHolder();
                        deptHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.dept_item_rl);
                        deptHolder.dividerView = view.findViewById(R.id.dept_item_devider_view);
                        deptHolder.nameText = (TextView) view
                                .findViewById(R.id.addressbook_org_dept_item_name_tv);
                        deptHolder.staffNoText = (TextView) view
                                .findViewById(R.id.addressbook_org_dept_item_staffno_tv);
                    }

                    view.setTag(R.id.tag_org_dept, deptHolder);
                }
                if (dept != null)
                {

                    // For these three selection sources, a department with no staff (staffNum 0 or
                    // less) is hidden. For any other source the item layout's visibility is not
                    // touched.
                    if ((selectFrom instanceof SelectFromTudouExecutor)
                            || (selectFrom instanceof SelectFromWikiShare)
                            || (selectFrom instanceof SelectFromWikiTask))
                    {

                        if (dept.staffNum <= 0)
                        {

                            deptHolder.itemLayout.setVisibility(View.GONE);
                        }
                        else
                        {

                            deptHolder.itemLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // The divider is hidden on every department row.
                    deptHolder.dividerView.setVisibility(View.GONE);
                    // boss departments are labelled with the string resource
                    // contact_organization_mydept instead of their own name.
                    if (dept.boss)
                    {
                        deptHolder.nameText.setText(R.string.contact_organization_mydept);
                    }
                    else
                    {
                        deptHolder.nameText.setText(dept.deptName);
                    }

                    // Same condition as the layout choice above, so the checkbox and area views
                    // used here exist in the holder.
                    if (checkable && this.selectFrom.scope.isDeptSelectable())
                    {
                        // Select-all shows the default-checked drawable, a department in the
                        // shared selection shows the checked drawable, and any other department is
                        // unchecked. The background and the checked flag are both set on every
                        // bind because a recycled row keeps the previous row's state.
                        if (selectAll)
                        { // 全选模式
                            deptHolder.checkBox.setBackgroundResource(R.drawable.app_radio_default_checked);
                            deptHolder.checkBox.setChecked(true);
                        }
                        else if (isIdSelected(dept.deptId))
                        {
                            deptHolder.checkBox.setBackgroundResource(R.drawable.app_radio_checked);
                            deptHolder.checkBox.setChecked(true);
                        }
                        else
                        {
                            deptHolder.checkBox.setBackgroundResource(R.drawable.app_radio_not_checked);
                            deptHolder.checkBox.setChecked(false);
                        }

                        // The listeners are rebuilt on every bind so they carry this row's
                        // position rather than the position the view was first bound to.
                        deptHolder.checkAreaLayout.setOnClickListener(new PositionViewClickListener(this,
                                position, view));

                        deptHolder.infoAreaLayout.setOnClickListener(new PositionClickListener(this, position));
                    }
                }
                else
                {
                	LogUtil.info(logTag, "data is null " + position + "/" + getCount());
                }
            }
            break;
            // 成员类型
            case 1:
            {
                StaffViewHolder staffHolder = null;
                // Staff rows reuse any view that carries a staff holder. The layout is chosen by
                // checkable alone, without the department scope check.
                if (view != null && view.getTag(R.id.tag_org_staff) != null)
                {
                    staffHolder = (StaffViewHolder) view.getTag(R.id.tag_org_staff);
                }
                else
                {

                    if (checkable)
                    {
                        view = inflater.inflate(R.layout.addressbook_contacter_select_item, null);
                        staffHolder = new StaffViewHolder();
                        staffHolder.portrait = (ImageView) view.findViewById(R.id.common_portrait_iv);
                        staffHolder.portraitText = (TextView) view.findViewById(R.id.common_portrait_tv);
                        staffHolder.userStateIcon = (ImageView) view.findViewById(R.id.common_userstate_iv);
                        staffHolder.nameText = (TextView) view.findViewById(R.id.contact_add_item_name_tv);
                        staffHolder.deptText = (TextView) view.findViewById(R.id.contact_add_item_dep_tv);
                        staffHolder.postText = (TextView) view.findViewById(R.id.contact_add_item_post_tv);
                        staffHolder.checkBox = (CheckBox) view.findViewById(R.id.contact_add_item_check_ck);
                        staffHolder.checkBox.setBackgroundResource(R.drawable.app_radio_not_checked);
                        staffHolder.checkBox.setChecked(false);

                        // The catalog header of the select layout is hidden once at inflate time
                        // and is not kept in the holder.
                        RelativeLayout headRl = (RelativeLayout) view.findViewById(R.id.swipe_item_head);
                        TextView headTv = (TextView) view.findViewById(R.id.contact_add_item_catalog_tv);
                        headRl.setVisibility(View.GONE);
                        headTv.setVisibility(View.GONE);
                        view.setTag(R.id.tag_org_staff, staffHolder);

                    }
                    else
                    {

                        view = LayoutInflater.from(context).inflate(R.layout.addressbook_org_item, null);
                        staffHolder = new StaffViewHolder();
                        staffHolder.portrait = (ImageView) view.findViewById(R.id.common_portrait_iv);
                        staffHolder.portraitText = (TextView) view.findViewById(R.id.common_portrait_tv);
                        staffHolder.userStateIcon = (ImageView) view.findViewById(R.id.common_userstate_iv);
                        staffHolder.nameText = (TextView) view.findViewById(R.id.contact_add_item_name_tv);
                        staffHolder.deptText = (TextView) view.findViewById(R.id.contact_add_item_dep_tv);
                        staffHolder.postText = (TextView) view.findViewById(R.id.contact_add_item_post_tv);

                        view.setTag(R.id.tag_org_staff, staffHolder);
                    }

                }
                // Avatar, name and email are set again on every call, the state icon is always
                // hidden, and deptText keeps whatever the layout holds.
                final Contacter staff = (Contacter) items.get(position);
                AvatarUtil.setAvatarAndName(staffHolder.portrait, staff.avatarUrl, staffHolder.portraitText,
                        staff.realName);
                staffHolder.userStateIcon.setVisibility(View.GONE);
                staffHolder.nameText.setText(staff.realName);
                staffHolder.postText.setText(staff.email);
                staffHolder.postText.setVisibility(View.VISIBLE);
                // Check priority: select-all (default-checked drawable), then the shared selection
                // (checked drawable), then preset members through isChecked (default-checked
                // drawable), and otherwise unchecked. For example, with selectAll off, a member in
                // checkedIds but not in SelectedDataStore shows the default-checked drawable,
                // while a member just picked shows the checked drawable.
                if (checkable)
                {
                    if (selectAll)
                    {
                        staffHolder.checkBox.setBackgroundResource(R.drawable.app_radio_default_checked);
                        staffHolder.checkBox.setChecked(true);
                    }
                    // 在已选列表中
                    else if (isIdSelected(staff.userID))
                    {
                        staffHolder.checkBox.setBackgroundResource(R.drawable.app_radio_checked);
                        staffHolder.checkBox.setChecked(true);
                    }
                    else if (isChecked(staff.userID))
                    { // 在已有列表中
                        staffHolder.checkBox.setBackgroundResource(R.drawable.app_radio_default_checked);
                        staffHolder.checkBox.setChecked(true);
                    }
                    else
                    {
                        staffHolder.checkBox.setBackgroundResource(R.drawable.app_radio_not_checked);
                        staffHolder.checkBox.setChecked(false);
                    }
                    // Unlike department rows, staff rows apply hideCheckBox on every bind.
                    staffHolder.checkBox.setVisibility(hideCheckBox ? View.GONE : View.VISIBLE);

                }
            }
            break;

            case 2:
            {
                DeptViewHolder roomHolder;
                // Video room rows keep their holder under the plain tag. Any non-null convertView
                // is taken to be a room row, which holds because view types keep rows of different
                // kinds apart.
                if (view == null)
                {
                    roomHolder = new DeptViewHolder();
                    view = inflater.inflate(R.layout.org_video_room_item, null);
                    roomHolder.nameText = (TextView) view.findViewById(R.id.title);
                    view.setTag(roomHolder);
                }
                else
                {
                    roomHolder = (DeptViewHolder) view.getTag();
                }
                VideoRoom room = (VideoRoom) items.get(position);
                // confName is parsed as HTML, so its markup is rendered rather than shown as
                // literal text.
                roomHolder.nameText.setText(Html.fromHtml(room.confName));
                break;
            }
        }
        return view;
    }

    /**
     * Affects only rows bound after this call; it does not trigger notifyDataSetChanged.
     */
    public void setHideCheckBox(boolean hideCheckBox)
    {
        this.hideCheckBox = hideCheckBox;
    }

    /**
     * 设置列表数据
     * items
     */
    public void setItems(List<Object> items)
    {
        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list don't reach the adapter; null clears the data. The view is notified afterwards.
        if (this.items == null)
        {
            this.items = new ArrayList<Object>();
        }
        this.items.clear();
        this.items.addAll((items == null) ? new ArrayList<Object>(0) : items);
        notifyDataSetChanged();
    }

    public List<Object> getItems()
    {
        // Returns the live backing list, creating an empty one on the first call. Changes made
        // through it alter the adapter's data without notifying the view.
        if (items == null)
        {
            items = new ArrayList<Object>();
        }
        return items;
    }

    public void setDataList(List<Object> items)
    {
        // Behaves exactly like setItems.
        setItems(items);
    }

    /** A preset member (already in, shown default-checked) can't be picked or dropped. */
    public boolean isDisabled(int userId)
    {
        return isChecked(userId);
    }

    /** A department is wholly checked in select-all mode or when it stands in the selection itself. */
    public boolean isAllChecked(long deptId)
    {
        return selectAll || isIdSelected(deptId);
    }

    /**
     * 设置成员点击监听接口
     * itemActionListener
     */
    public void setOnItemActionListener(OnItemActionListener itemActionListener)
    {
        this.itemActionListener = itemActionListener;
    }

    /**
     * 判断给定id在已选列表中是否选中
     * id
     * @return true:已选中，false:未选中
     */
    public boolean isIdSelected(long id)
    {
        // Scans the shared selection linearly: a Contacter matches on userID, a Department matches
        // on deptId, and any other entry is ignored. An empty selection gives false.
        List<Object> selectDatas = SelectedDataStore.getInstance().getSelectedItems();
        if (CollectionUtil.isEmpty(selectDatas))
        {
            return false;
        }

        Object it = null;
        for (Object o : selectDatas)
        {
            it = o;
            if (it instanceof Contacter)
            {
                if (((Contacter) it).userID == id)
                {
                    return true;
                }
            }
            else if (it instanceof Department)
            {
                if (((Department) it).deptId == id)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 通讯录成员holder
     */
    public class StaffViewHolder
    {

        /** 头像 */
        public ImageView portrait;

        /**
         * Filled in both staff layouts; checkBox is filled only by the selectable layout.
         */
        public TextView portraitText;

        /** 状态 */
        public ImageView userStateIcon;

        /** 名称 */
        public TextView nameText;

        /** 部门 */
        public TextView deptText;

        /** 职位 */
        public TextView postText;

        /** 选择框 */
        public CheckBox checkBox;
    }

    /**
     * 通讯录部门holder
     */
    public class DeptViewHolder
    {
        /** item整体负责显示/隐藏的view */
        private RelativeLayout itemLayout;

        /** checkbox区域 */
        public RelativeLayout checkAreaLayout;

        /** 右侧信息区域 */
        public RelativeLayout infoAreaLayout;

        /** 分割线View */
        public View dividerView;

        /** 选择框 */
        public CheckBox checkBox;

        /** 名称 */
        public TextView nameText;

        /** xx人数 */
        public TextView staffNoText;
    }

    /**
     * item按钮动作监听器
     */
    public interface OnItemActionListener
    {
        /**
         * The listener is set through setOnItemActionListener and kept in itemActionListener.
         */
        void onCheckAreaClick(int position, View view);

        void onInfoAreaClick(int position);
    }

}
