/*
 * Backs the list on the selected-items screen. It keeps its own list of mixed objects: contacts,
 * discussions, departments, external and phone contacts, header strings, user ids and a tag set.
 * getItemViewType maps each object's runtime type to one of eleven view types. getView inflates or
 * reuses a row, caches its holder in a view tag, binds the item and attaches a delete listener
 * built with this adapter and the row position. The selected contacts from SelectedDataStore's
 * query result live in selectedContacters; while tags are shown they are spliced into items from
 * index 2, and reloadSelected swaps them for a fresh result.
 */
package com.sellelor.uc.adapter;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.contact.ContacterInfoTask;
import com.sellelor.uc.activity.select.SelectFromWhere;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.activity.select.SelectedListActivity;
import com.sellelor.uc.activity.select.SpanLinkMovementMethod;
import com.sellelor.uc.activity.select.ViewImageSpan;
import com.sellelor.uc.activity.search.PhoneContacterItemView;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BaseViewHolder2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.CircleImageView;
import com.sellelor.uc.base.widget.ShaderAnimLayout;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.contact.SortableContact;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectedListAdapter extends ArrayAdapter<Object> {
    /**
     * Owning screen, used as the context for inflation, string lookups and dialogs.
     */
    SelectedListActivity activity;
    /**
     * Last position whose external or phone contact row stays deletable; -1 turns the limit off.
     * With maxPosition 5, the row at position 6 loses its delete area and is disabled.
     */
    public int maxPosition = -1;
    /**
     * Count of leading rows ahead of the deletable entries. When items holds exactly headerCount +
     * 1 entries, the single external or phone contact row hides its delete area.
     */
    public int headerCount = 0;
    /**
     * Backing list read by getCount and getItem instead of ArrayAdapter's own storage, because the
     * super constructor is given no items. restoreSelectedContacters and removeSelectedContacters
     * change it in place.
     */
    List<Object> items;
    // 默认为已经查询的已选联系人
    List<Contacter> selectedContacters;
    /**
     * Callback that takes the position of a row to remove; set through setOnRemoveListener.
     */
    public interface OnRemoveListener {
        void onRemove(int pos);
    }

    OnRemoveListener listener;
    /**
     * When true, reloadSelected treats the selected contacts as already sitting in items from
     * index 2 and replaces them there.
     */
    boolean showingTags;
    SelectFromWhere source;
    
    /**
     * Only the context and layout id go to ArrayAdapter; the rows come from items. The query
     * result read here may be null, and the code below guards against that.
     */
    public SelectedListAdapter(SelectedListActivity activity, int textViewResourceId, List<Object> items, SelectFromWhere source) {
        super(activity, textViewResourceId);
        this.activity = activity;
        this.items = items;
        this.source = source;
        // 默认为已经查询的已选联系人
        selectedContacters = SelectedDataStore.getInstance().getQueryResult();
    }

    @Override
    public int getCount() {
        // A null backing list counts as an empty adapter rather than throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Out-of-range positions return null instead of throwing.
        if (i < 0 || i >= getCount()) {
            return null;
        }
        return items.get(i);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, 0 through 10, so the ListView keeps a
        // separate recycle pool per type and only hands a type its own views.
        return 11;
    }

    @Override
    public int getItemViewType(int i) {
        // The first matching instanceof check wins, so the order of checks decides the type of an
        // object that matches several. Anything unmatched falls back to 0, and getView then casts
        // it to Contacter. This lookup reads items directly, without getItem's range check.
        Object object = items.get(i);
        if (object instanceof Contacter) {
            return 0;
        } else if (object instanceof Discussion) {
            Discussion discussion = (Discussion) object;
            // Group discussions use the project layout (1). Private discussions use the conference
            // layout (9). Any other discussion uses the multichat layout (2).
            if (discussion.isGroupType()) {
                return 1;
            } else if (discussion.isPrivateType()) {
                return 9;
            } else {
                return 2;
            }
        } else if (object instanceof Department) {
            return 3;
        } else if (object instanceof ExternalContact) {
            return 4;
        } else if (object instanceof PhoneContacter) {
            return 8;
        } else if (object instanceof String) {
            return 5;
        } else if (object instanceof Integer) {
            return 6;
        } else if (object instanceof Set) {
            return 7;
        } else if (object instanceof PhoneContacter) {
            return 8;
        } else if (object instanceof SortableContact) {
            return 10;
        }
        return 0;
    }

    @SuppressLint("CutPasteId")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each case reuses the recycled view when it carries its holder, otherwise inflates its
        // layout with no parent. It then rebinds the holder to the item at i, including a new
        // click listener that captures i, because one view is rebound to different positions as
        // the list scrolls.
        int type = getItemViewType(i);
        Object object = getItem(i);

        
        DepartmentHolder department;
        
    
        
        switch (type) {
            case 0:
                ContacterHolder holder;
                // Checking the keyed tag as well as null makes a view without this holder
                // re-inflate instead of being cast to the wrong holder type.
                if (view == null || view.getTag(R.id.tag_contacter) == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.selected_contacter_item, null);
                    holder = new ContacterHolder();
                    holder.avatarIv = (ImageView) view.findViewById(R.id.contacter_avatar_iv);
                    holder.portraitTv = (TextView) view.findViewById(R.id.common_portrait_tv);
                    holder.nameTv = (TextView) view.findViewById(R.id.contacter_name_tv);
                    holder.deptNameTv = (TextView) view.findViewById(R.id.contacter_dept_name_tv);
                    holder.positionTv = (TextView) view.findViewById(R.id.contacter_position_tv);
                    holder.delLayout = (ShaderAnimLayout) view.findViewById(R.id.contacter_delLayout);
                    holder.deleteArea = (RelativeLayout) view.findViewById(R.id.contacter_delete_btn_area);
                    view.setTag(R.id.tag_contacter, holder);
                }
                else {
                    holder = (ContacterHolder) view.getTag(R.id.tag_contacter);
                }
                
                Contacter contacter = (Contacter) getItem(i);
                // An online contact cannot be removed: its delete area is hidden and the row
                // disabled. Its avatar and text come from ContacterManager's record for the same
                // userID when one exists, otherwise from the list item itself.
                if (contacter.online) {
                    holder.deleteArea.setVisibility(View.INVISIBLE);
                    Contacter c = ContacterManager.getInstance().findContacter(contacter.userID);
                    if (c != null) {
                        contacter = c;
                    }
                    view.setEnabled(false);
                }
                else {
                    // Offline contacts get a delete listener for this position, and the area and
                    // row are switched back on in case a recycled view was last used for an online
                    // contact.
                    holder.deleteArea.setOnClickListener(new RemoveClickListener(this , i));
                    holder.deleteArea.setVisibility(View.VISIBLE);
                    view.setEnabled(true);
                }
                
                AvatarUtil.setAvatarAndName(holder.avatarIv, contacter.avatarUrl, holder.portraitTv, contacter.realName);
                holder.nameTv.setText(contacter.realName);
                holder.deptNameTv.setText(contacter.deptName);
                // The third text line shows the contact's email address.
                holder.positionTv.setText(contacter.email);
                break;
            case 1:
                ProjectHolder project;
                // Group discussion row: name plus a project avatar from the discussion's URL, with
                // a delete listener bound to this position.
                if (view == null || view.getTag(R.id.tag_project) == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.selected_project_item, null);
                    project = new ProjectHolder();
                    project.avatarIv = (ImageView) view.findViewById(R.id.project_avatar_iv);
                    project.nameTv = (TextView) view.findViewById(R.id.project_name_tv);
                    project.delLayout = (ShaderAnimLayout) view.findViewById(R.id.project_delLayout);
                    project.deleteArea = (RelativeLayout) view.findViewById(R.id.project_delete_btn_area);
                    view.setTag(R.id.tag_project, project);
                }
                else {
                    project = (ProjectHolder) view.getTag(R.id.tag_project);
                }
                Discussion d = (Discussion) object;
                project.nameTv.setText(d.name);
                AvatarUtil.setProjectDefaultAvatar(project.avatarIv, d.avatarUrl);
                
                project.deleteArea.setOnClickListener(new SelectedItemClickListener(this , i));
                
                break;
            case 2:
                MultichatHolder multichat;
                if (view == null || view.getTag(R.id.tag_multichat) == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.selected_multichat_item, null);
                    multichat = new MultichatHolder();
                    multichat.ownerAvatarIv = (ImageView) view.findViewById(R.id.group_owner_avatar);
                    multichat.firstMemberAvatarIv = (ImageView) view.findViewById(R.id.group_first_member_avatar);
                    multichat.avatarIv = (ImageView) view.findViewById(R.id.project_avatar_iv);
                    multichat.nameTv = (TextView) view.findViewById(R.id.multichat_name_tv);
                    multichat.delLayout = (ShaderAnimLayout) view.findViewById(R.id.multichat_delLayout);
                    multichat.deleteArea = (RelativeLayout) view.findViewById(R.id.multichat_delete_btn_area);
                    view.setTag(R.id.tag_multichat, multichat);
                }
                else {
                    multichat = (MultichatHolder) view.getTag(R.id.tag_multichat);
                }
                Discussion dis = (Discussion) object;
                multichat.nameTv.setText(dis.name);
                // The multichat avatar is drawn across the owner, first-member and composite image
                // views, from the discussion's avatar URL and id.
                AvatarUtil.setMultiChatAvatar(multichat.ownerAvatarIv, multichat.firstMemberAvatarIv, multichat.avatarIv, dis.avatarUrl, dis.discussionId);
                multichat.deleteArea.setOnClickListener(new ContactRemoveClickListener(this , i));
                break;
            case 3:
                // Department rows always show the fixed department icon rather than a loaded
                // image.
                if (view == null || view.getTag(R.id.tag_department) == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.selected_department_item, null);
                    department = new DepartmentHolder();
                    department.avatarIv = (ImageView) view.findViewById(R.id.dept_avatar_iv);
                    department.nameTv = (TextView) view.findViewById(R.id.dept_name_tv);
                    department.delLayout = (ShaderAnimLayout) view.findViewById(R.id.dept_delLayout);
                    department.deleteArea = (RelativeLayout) view.findViewById(R.id.dept_delete_btn_area);
                    view.setTag(R.id.tag_department, department);
                }
                else {
                    department = (DepartmentHolder) view.getTag(R.id.tag_department);
                }
                Department d1 = (Department) object;
                department.nameTv.setText(d1.deptName);
                department.avatarIv.setImageResource(R.drawable.dept_icon);
                
                department.deleteArea.setOnClickListener(new IndexClickListener3(this , i));
                
                break;
            case 4:
                ExternalHolder externalHolder;
                // External contacts reuse the department layout but keep their holder under their
                // own tag key. A department row's view therefore fails this check and is
                // re-inflated instead of being shared.
                if (view == null || view.getTag(R.id.tag_external_cont) == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.selected_department_item, null);
                    externalHolder = new ExternalHolder();
                    externalHolder.avatarIv = (ImageView) view.findViewById(R.id.dept_avatar_iv);
                    externalHolder.nameTv = (TextView) view.findViewById(R.id.dept_name_tv);
                    externalHolder.delLayout = (ShaderAnimLayout) view.findViewById(R.id.dept_delLayout);
                    externalHolder.deleteArea = (RelativeLayout) view.findViewById(R.id.dept_delete_btn_area);
                    view.setTag(R.id.tag_external_cont, externalHolder);
                }
                else {
                    externalHolder = (ExternalHolder) view.getTag(R.id.tag_external_cont);
                }
                ExternalContact externalcon = (ExternalContact) object;
                externalHolder.nameTv.setText(externalcon.getContent());
                externalHolder.avatarIv.setImageResource(R.drawable.external_cont_icon);

                // With exactly one entry past the headers (headerCount 1, items size 2), the
                // delete area is hidden so the last entry cannot be removed. In that branch no
                // listener is attached and the enabled state is left as it was.
                if (items != null && items.size() == headerCount + 1) {
                    externalHolder.deleteArea.setVisibility(View.INVISIBLE);
                } else {
                    // 如果位置大于最多选择条数 则禁用
                    if (maxPosition > -1 && i > maxPosition) {
                        externalHolder.deleteArea.setVisibility(View.INVISIBLE);
                        view.setEnabled(false);
                    }else {
                        externalHolder.deleteArea.setVisibility(View.VISIBLE);
                        view.setEnabled(true);
                    }
                    // The listener is attached even when the delete area was just hidden for a row
                    // past maxPosition.
                    externalHolder.deleteArea.setOnClickListener(new PositionClickListener3(this, i));
                }
                break;
            case 5:
                ContacterHolder childHolder;
                // Header rows use the untagged slot and only check for null, relying on per-type
                // recycling to hand back a subgroup bar view. Only nameTv is filled in this
                // holder.
                if (view == null) {
                    childHolder = new ContacterHolder();
                    view = LayoutInflater.from(activity).inflate(R.layout.select_contact_subgroup_bar, null);
                    childHolder.nameTv = (TextView) view.findViewById(R.id.title);
                    view.setTag(childHolder);
                }
                else {
                    childHolder = (ContacterHolder) view.getTag();
                }
                childHolder.nameTv.setText((String) object);
                // Section titles are disabled like the other non-removable rows.
                view.setEnabled(false);
                break;
            case 6:
                // Delete area hiding and row disabling happen only on first inflation. A recycled
                // view of this type keeps those settings because only this case creates views of
                // type 6.
                if (view == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.selected_contacter_item, null);
                    holder = new ContacterHolder();
                    holder.avatarIv = (ImageView) view.findViewById(R.id.contacter_avatar_iv);
                    holder.portraitTv = (TextView) view.findViewById(R.id.common_portrait_tv);
                    holder.nameTv = (TextView) view.findViewById(R.id.contacter_name_tv);
                    holder.deptNameTv = (TextView) view.findViewById(R.id.contacter_dept_name_tv);
                    holder.positionTv = (TextView) view.findViewById(R.id.contacter_position_tv);
                    holder.delLayout = (ShaderAnimLayout) view.findViewById(R.id.contacter_delLayout);
                    holder.deleteArea = (RelativeLayout) view.findViewById(R.id.contacter_delete_btn_area);
                    holder.deleteArea.setVisibility(View.INVISIBLE);
                    view.setEnabled(false);
                    view.setTag(R.id.tag_contacter, holder);
                }
                else {
                    holder = (ContacterHolder) view.getTag(R.id.tag_contacter);
                }
                // The item is a bare user id. ContacterInfoTask loads the contact's details on the
                // shared default executor and fills the holder, with ContactLoadCallback receiving
                // this adapter and the id. Every bind of this row starts a new task.
                int userId = (Integer) getItem(i);
                ContacterInfoTask<ContacterHolder> askForInfo = new ContacterInfoTask<ContacterHolder>(holder, userId,
                        new ContactLoadCallback(SelectedListAdapter.this, userId));
                askForInfo.executeOnExecutor(ExecutorUtil.defaultExecutor);
                break;
            case 7:
                // The inflater is kept in a local because it is used again below for each tag
                // line.
                LayoutInflater inflater = LayoutInflater.from(activity);
                HighLevelHolder highLevelHolder;
                if (view == null) {
                    highLevelHolder = new HighLevelHolder();
                    view = inflater.inflate(R.layout.selected_high_level_item, null);
                    highLevelHolder.tagTitleTv = (TextView) view.findViewById(R.id.textView);
                    highLevelHolder.tagContainer = (LinearLayout) view.findViewById(R.id.tag_ll);
                    highLevelHolder.avatarContainer = (FrameLayout) view.findViewById(R.id.avater_ll);
                    highLevelHolder.arrowIv = (ImageView) view.findViewById(R.id.arrow);
                    view.setTag(highLevelHolder);
                }
                else {
                    highLevelHolder = (HighLevelHolder) view.getTag();
                }
                
                // The arrow toggle gets this row's holder so it can act on the row's own views.
                highLevelHolder.arrowIv.setOnClickListener(new ArrowToggleListener(SelectedListAdapter.this, highLevelHolder));
                
                
                
                
                // The title shows the size of the selected contacts, or 0 when the query result is
                // null.
                highLevelHolder.tagTitleTv.setText(activity.getString(R.string.uc_selected_tag_members,
                        selectedContacters != null ? selectedContacters.size() : 0));
                // Both containers are cleared first because a recycled view still holds the tag
                // lines and avatars from its previous bind.
                highLevelHolder.tagContainer.removeAllViews();
                highLevelHolder.avatarContainer.removeAllViews();
                
                // 生成已选联系人头像，最多显示3个
                if (selectedContacters != null) {
                    // At most three avatars are drawn, each a 26dp circle shifted 20dp × j from
                    // the left: j=0 at 0, j=1 at 20dp, j=2 at 40dp. Each one overlaps the previous
                    // by 6dp.
                    for (int j = 0; j < selectedContacters.size(); j++) {
                        if (j == 3) {
                            break;
                        }
                        CircleImageView iv = new CircleImageView(activity);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DeviceInfoUtil.dpToPx(activity, 26f), DeviceInfoUtil.dpToPx(activity, 26f));
                        params.leftMargin = DeviceInfoUtil.dpToPx(activity, 20 * j);
                        iv.setLayoutParams(params);
                        iv.setBorderWidth(DeviceInfoUtil.dpToPx(activity, 1f));
                        AvatarUtil.setContacterAvatarById(iv, selectedContacters.get(j).userID);
                        highLevelHolder.avatarContainer.addView(iv);
                    }
                }
                
                // The Set item is the entry set of a tag-to-values map. Entries whose value list
                // is null or empty are skipped, so no empty tag line is drawn.
                Set<Map.Entry<HighLevelTag, List<Object>>> tags = (Set<Map.Entry<HighLevelTag, List<Object>>>) object;
                for (final Map.Entry<HighLevelTag, List<Object>> entry : tags) {
                    final List<Object> objects = entry.getValue();
                    if (objects == null || objects.isEmpty()) {
                        continue;
                    }
                    LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.selected_high_level_item_tag_item,null);
                    
                    final TextView tagNameView = (TextView) ll.findViewById(R.id.tag_title_tv);
                    tagNameView.setText(entry.getKey().name + ":");
                    // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth returns the
                    // label's natural width. That width plus 50dp is passed to every value span of
                    // this tag line.
                    tagNameView.measure(0, 0);
                    
                    TextView tagValueView = (TextView) ll.findViewById(R.id.tag_value_tv);
                    // This movement method is what routes taps on the appended spans to their
                    // click listeners.
                    tagValueView.setMovementMethod(new SpanLinkMovementMethod());
                    for (Object object2 : objects) {
                        String name = null;
                        // A value is either a HighLevelTag.Value or is cast to Department. Any
                        // other type would fail the cast.
                        if (object2 instanceof HighLevelTag.Value) {
                            name = ((HighLevelTag.Value) object2).name;
                        }
                        else {
                            name = ((Department) object2).deptName;
                        }
                        if (name != null) {
                            // Newlines become spaces so a multi-line name stays one run of text
                            // inside its span.
                            name = name.replaceAll("\n", " ");
                        }
                        if (name != null) {
                            // Each value becomes a SpannableString whose single span covers the
                            // whole name and is tagged with the value object. The TagClickListener
                            // gets the name, the tag entry and the value, so a tap knows which
                            // value of which tag was hit.
                            final ViewImageSpan component = ViewImageSpan.create(activity, name, new TagClickListener(SelectedListAdapter.this, name, entry, object2),
                                    tagNameView.getMeasuredWidth() + DeviceInfoUtil.dpToPx(MyApplication.getAppContext(), 50f));
                            component.setTag(object2);
                            final SpannableString spannableString = new SpannableString(name);
                            spannableString.setSpan(component, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tagValueView.append(spannableString);
                        }
                    }
                    highLevelHolder.tagContainer.addView(ll);
                }
                // The row itself is disabled; interaction happens through the value spans and the
                // arrow.
                view.setEnabled(false);
                break;
            case 8:
                PhoneContacterItemView phoneHolder;
                // PhoneContacterItemView builds its own row view and also serves as the holder
                // stored in the tag.
                if (view == null) {
                    phoneHolder = new PhoneContacterItemView();
                    View v = phoneHolder.createView(activity);
                    view = v;
                    view.setTag(phoneHolder);
                } else {
                    phoneHolder = (PhoneContacterItemView)view.getTag();
                }
                phoneHolder.bindView(activity, (PhoneContacter) object);
                // The delete listener is attached on every bind, before the visibility rules below
                // decide whether its area shows.
                phoneHolder.setDeleteClickListener(new PositionClickListener2(this, i));
                
                // Uses the same last-entry and maxPosition rules as the external contact rows.
                if (items != null && items.size() == headerCount + 1) {
                    // 只剩一条时隐藏删除按钮
                    phoneHolder.deleteButtonArea.setVisibility(View.INVISIBLE);
                } else {
                    // 如果位置大于最多选择条数 则禁用
                    if (maxPosition > -1 && i > maxPosition) {
                        phoneHolder.deleteButtonArea.setVisibility(View.INVISIBLE);
                        view.setEnabled(false);
                    } else {
                        phoneHolder.deleteButtonArea.setVisibility(View.VISIBLE);
                        view.setEnabled(true);
                    }
                }
                break;
            case 9:
                ConferenceHolder conference;
                // Private discussions are shown as conferences. The name and delete area are found
                // under the multichat view ids inside the conference layout.
                if (view == null) {
                    conference = new ConferenceHolder();
                    view = LayoutInflater.from(activity).inflate(R.layout.selected_conference_item, null);
                    conference.avatarIv = (ImageView) view.findViewById(R.id.conf_avatar_iv);
                    conference.phoneIv = (ImageView) view.findViewById(R.id.conf_avatar_phone_iv);
                    conference.startDateTv = (TextView) view.findViewById(R.id.conf_start_date_tv);
                    conference.nameTv = (TextView) view.findViewById(R.id.multichat_name_tv);
                    conference.delLayout = (ShaderAnimLayout) view.findViewById(R.id.multichat_delLayout);
                    conference.deleteArea = (RelativeLayout) view.findViewById(R.id.multichat_delete_btn_area);
                    view.setTag(conference);
                } else {
                    conference = (ConferenceHolder)view.getTag();
                }
                Discussion discussion = (Discussion) object;
                conference.nameTv.setText(discussion.name);
                // The conference avatar helper also receives the start-date and name views along
                // with the two image views.
                AvatarUtil.setConferenceAvatar(discussion.avatarUrl, conference.avatarIv, conference.phoneIv, conference.startDateTv, conference.nameTv);
                conference.deleteArea.setOnClickListener(new ContactAddClickListener(this, i));
                break;
            case 10:
                DepartmentHolder psDepartment;
                // Sortable contacts reuse the department layout with the phone contact icon and an
                // IndexClickListener2 bound to this position.
                if (view == null) {
                    psDepartment = new DepartmentHolder();
                    view = LayoutInflater.from(activity).inflate(R.layout.selected_department_item, null);
                    psDepartment.avatarIv = (ImageView) view.findViewById(R.id.dept_avatar_iv);
                    psDepartment.nameTv = (TextView) view.findViewById(R.id.dept_name_tv);
                    psDepartment.delLayout = (ShaderAnimLayout) view.findViewById(R.id.dept_delLayout);
                    psDepartment.deleteArea = (RelativeLayout) view.findViewById(R.id.dept_delete_btn_area);
                    view.setTag(psDepartment);
                } else {
                    psDepartment = (DepartmentHolder)view.getTag();
                }
                SortableContact psSortContact = (SortableContact) object;
                psDepartment.nameTv.setText(psSortContact.name);
                psDepartment.avatarIv.setImageResource(R.drawable.phone_contacter_icon);
                
                psDepartment.deleteArea.setOnClickListener(new IndexClickListener2(this , i));
                break;
        }
        
        return view;
    }
    
    /**
     * Views of the tag summary row; its tag lines and avatars are rebuilt on every bind.
     */
    class HighLevelHolder {
        TextView tagTitleTv;
        LinearLayout tagContainer;
        FrameLayout avatarContainer;
        ImageView arrowIv;
    }
    
    /**
     * Fields shared by the removable row holders; not every layout fills portraitTv.
     */
    public class BaseHolder extends BaseViewHolder2 {
        public RelativeLayout deleteArea;
        public TextView portraitTv;
        public ShaderAnimLayout delLayout;
    }
    
    public class ContacterHolder extends BaseHolder {
        public ImageView avatarIv;
        public TextView nameTv;
        public TextView deptNameTv;
        public TextView positionTv;
    }
    
    public class ProjectHolder extends BaseHolder {
        public ImageView avatarIv;
        public TextView nameTv;
    }
    
    public class MultichatHolder extends BaseHolder {
        public ImageView ownerAvatarIv;
        public ImageView firstMemberAvatarIv;
        public ImageView avatarIv;
        public TextView nameTv;
    }
    
    public class ConferenceHolder extends BaseHolder {
        public ImageView avatarIv;
        public ImageView phoneIv;
        public TextView startDateTv;
        public TextView nameTv;
    }
    public class ExternalHolder extends BaseHolder {
    	public ImageView avatarIv;
    	public TextView nameTv;
    }

    
    public class DepartmentHolder extends BaseHolder {
        public ImageView avatarIv;
        public TextView nameTv;
    }
    
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
    
    /**
     * Inserts the selected contacts at index 2, after the first two rows. items must hold at least
     * two entries and selectedContacters must be non-null; reloadSelected checks the latter before
     * calling.
     */
    public final void restoreSelectedContacters() {
        items.addAll(2, selectedContacters);
    }
    
    /**
     * Removes by position, not by identity. It skips the first two items, then deletes as many
     * following items as selectedContacters holds, so it has to run while the field still matches
     * what was inserted. With 3 contacts, the items at indices 2, 3 and 4 are removed. Too few
     * items makes iterator.next throw NoSuchElementException.
     */
    final void removeSelectedContacters() {
        if (selectedContacters != null && !selectedContacters.isEmpty()) {
            Iterator<Object> iter = items.iterator();
            iter.next();
            iter.next();
            // remove all in selectedContacters by position
            for (int i = 0; i < selectedContacters.size(); i++) {
                iter.next();
                iter.remove();
            }
        }
    }
    
    /**
     * Shows a confirmation dialog naming the tag. Confirming runs a HighLevelRemoveListener with
     * the tag and the value object; closing the dialog goes to a DialogDismissListener.
     */
    final void showDeleteTagDialog(final String tagName, HighLevelTag highLevelTag, Object object) {
        DialogUtil2.showConfirmDialog(null, activity.getString(R.string.uc_selected_tag_delete, tagName), activity.getString(R.string.setting_base_status_confirm),
                null, activity, new HighLevelRemoveListener(SelectedListAdapter.this, highLevelTag, object), new DialogDismissListener(this), false);
    }
    
    
    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnRemoveListener(OnRemoveListener listener){
        this.listener = listener;
    }

    /**
     * showingTags 为 true 时，先移除列表中原有的已选联系人项，再按最新查询结果重新插入
     */
    public void reloadSelected() {
        // Removal has to run before the field is refreshed, because it counts rows from the old
        // list. With 3 old and 5 new contacts, indices 2 to 4 are removed and then the 5 new ones
        // are inserted at index 2. This method does not notify the list of the change itself.
        if (showingTags) {
            removeSelectedContacters();
        }
        selectedContacters = SelectedDataStore.getInstance().getQueryResult();
        if (selectedContacters != null && !selectedContacters.isEmpty() && showingTags) {
            restoreSelectedContacters();
        }
    }
}
