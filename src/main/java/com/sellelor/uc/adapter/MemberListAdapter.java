/*
 * Shows a member list made from one List<Object> that holds four kinds of item: MemberInfo rows, a
 * List of HighLevelTag forming a tag panel, String dividers and Integer separator lines.
 * getItemViewType picks the row view from each item's class. The caller supplies the items through
 * setItems and must call notifyDataSetChanged itself, because setItems does not notify. bindMember
 * uses ownerId, selfId and editable to decide each member row's greying, labels and whether its
 * remove icon is active. The tag panel expands and collapses through MemberTagClickListener, which
 * shares the tagsExpanded flag and calls fillTags.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.select.SpanLinkMovementMethod;
import com.sellelor.uc.activity.select.ViewImageSpan;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.widget.ShaderAnimLayout;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sellelor.uc.biz.contact.MemberInfo;

import java.util.List;

public class MemberListAdapter extends ArrayAdapter<Object> {

    private ItemCallback callback;
    /**
     * Passed to each IndexClickListener created for a removable member row.
     */
    private IndexCallback listener;
    private int headerLayoutRes;
    private List<Object> items;
    /**
     * The member with this id is shown as the owner: labelled, greyed and never removable.
     */
    private int ownerId;
    /**
     * When true, members other than the owner and self get an active remove icon, unless their
     * sortIndex is 2.
     */
    private boolean editable;
    private LayoutInflater inflater;
    private int selfId;
    private int whiteColor;
    private int darkGreyColor;
    /**
     * Shown in the tag panel's count text. It is set separately from items, so it need not equal
     * the number of member rows.
     */
    private int memberCount;

    final private int typeMember = 0;
    final private int typeTag = 1;
    final private int typeDivider = 2;
    final private int typeLine = 3;

    /**
     * One flag for the whole adapter. MemberTagClickListener toggles it and fillTags sets it to
     * true; while it is true, getView refills the tags whenever a panel is bound.
     */
    boolean tagsExpanded;

    Context context;

    public MemberListAdapter(Context context, int textViewResourceId, int headerLayout, boolean editable, int ownerId) {
        super(context, textViewResourceId);

        this.context = context;
        this.headerLayoutRes = headerLayout;
        this.ownerId = ownerId;
        this.editable = editable;

        // ArrayAdapter's auto-notify is switched off. The adapter reads its own items list, so
        // changes appear only after an explicit notifyDataSetChanged.
        this.setNotifyOnChange(false);

        inflater = LayoutInflater.from(context);
        // The self id and the two row colors are read once, at construction.
        selfId = SessionManager3.getInstance().getSelfUserId();
        whiteColor = context.getResources().getColor(R.color.white);
        darkGreyColor = context.getResources().getColor(R.color.base_bg_dark_grey);
    }
    
    public void setMemberCount(int count){
        memberCount = count;
    }

    /**
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return (null != items) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check here, unlike getCount: items must be set and the position must
        // be in range.
        return items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the four values getItemViewType returns, 0 to 3, so that recycling hands back
        // the right kind of row.
        return 4;
    }


    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);
        // Classes are checked in order; an Integer gives 3, and an object of any other class falls
        // back to 0.
        return obj instanceof MemberInfo ? 0 :
                obj instanceof List ? 1 :
                        obj instanceof String ? 2 :
                                obj instanceof Integer ? 3 : 0;
    }


    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View view = null;

        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                MessageViewHolder viewHolder = null;
                if (null == convertView) {
                    viewHolder = new MessageViewHolder();
                    // Member rows cache their holder under the tag_member key.
                    convertView = inflater.inflate(R.layout.chat_member_item, null);

                    viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.chat_member_avatar_iv);
                    viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.chat_member_name_tv);
                    viewHolder.nameView = (TextView) convertView.findViewById(R.id.chat_position_tv);
                    viewHolder.countView = (TextView) convertView.findViewById(R.id.chat_dept_name_tv);
                    // statusIcon and badgeIcon are found by the same id, so they are one view:
                    // bindMember sets its visibility through one field and its click listener
                    // through the other.
                    viewHolder.statusIcon = (ImageView) convertView.findViewById(R.id.delete_iv);
                    viewHolder.muteIcon = (ImageView) convertView.findViewById(R.id.chat_member_owner_tag_iv);
                    viewHolder.muteIcon.setVisibility(View.INVISIBLE);
                    viewHolder.shaderLayout = (ShaderAnimLayout) convertView.findViewById(R.id.delLayout);
                    viewHolder.rightContainer = (FrameLayout) convertView.findViewById(R.id.member_info_area);
                    viewHolder.leftContainer = (FrameLayout) convertView.findViewById(R.id.avatar_ly);
                    viewHolder.badgeIcon = (ImageView) convertView.findViewById(R.id.delete_iv);
                    viewHolder.extraView = (TextView) convertView.findViewById(R.id.status);

                    convertView.setTag(R.id.tag_member, viewHolder);
                } else {
                    viewHolder = (MessageViewHolder) convertView.getTag(R.id.tag_member);
                }

                MemberInfo userInfo = (MemberInfo) this.getItem(position);
                bindMember(convertView, viewHolder, userInfo, position);

                return convertView;

            case 1:
                List<HighLevelTag> tags = null;
                HighLevelHolder holder = null;
                
                if (convertView == null) {
                    holder = new HighLevelHolder();
                    convertView = inflater.inflate(R.layout.member_list_high_level_item, null);
                    holder.countText = (TextView) convertView.findViewById(R.id.count);
                    holder.seeTagText = (TextView) convertView.findViewById(R.id.see_tag);
                    holder.tagLayout = (LinearLayout) convertView.findViewById(R.id.tag_ll);
                    holder.arrowImage = (ImageView) convertView.findViewById(R.id.arrow);
                    convertView.setTag(holder);
                    // The panel row itself is disabled; clicks come only from the see-tag text and
                    // the arrow.
                    convertView.setEnabled(false);
                } else {
                    holder = (HighLevelHolder) convertView.getTag();
                }
                
                holder.countText.setText(context.getString(R.string.uc_member_tag_members, memberCount));
                tags = (List<HighLevelTag>) getItem(position);
                // Each bind gives the text and the arrow two new listeners that share this holder
                // and tag list.
                holder.seeTagText.setOnClickListener(createTagClickListener(holder, tags));
                holder.arrowImage.setOnClickListener(createTagClickListener(holder, tags));
                // While the panel is expanded, a recycled panel is refilled so its tags match the
                // list being bound.
                if (tagsExpanded) {
                    fillTags(holder.tagLayout, tags);
                }

                return convertView;

            case 2:
                if (convertView == null) {
                    View lv = new View(context);
                    // Divider rows are built in code as a full-width 0.5dp grey view. Recycled
                    // divider and line rows are returned unchanged because they carry no data.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.dpToPx(context, 0.5f));
                    lv.setLayoutParams(params);
                    lv.setBackgroundColor(context.getResources().getColor(R.color.base_divider_bg_grey));
                    return lv;
                } else {
                    return convertView;
                }

            case 3:
                if (convertView == null) {
                    LayoutInflater lyInflater = LayoutInflater.from(context);
                    View lv = lyInflater.inflate(R.layout.line, null);
                    return lv;
                } else {
                    return convertView;
                }

        }

        return view;
    }

    

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Removes the first MemberInfo with the given id, skipping the other item kinds, and then
     * notifies. Nothing happens when items is null.
     */
    public void removeMember(int userId) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            Object obj = items.get(i);

            if (obj instanceof MemberInfo) {
                if (((MemberInfo) obj).userId == userId) {
                    items.remove(i);
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Rebuilds the tag layout. Each tag becomes a row showing "name:" followed by its non-null
     * value names, appended as clickable spans, and each span is tagged with its
     * HighLevelTag.Value.
     */
    void fillTags(LinearLayout tagLayout, List<HighLevelTag> tags) {
        tagLayout.removeAllViews();
        tagsExpanded = true;
        
        int myId = this.selfId;
        int ownerId = this.ownerId;

        for (HighLevelTag tag : tags) {
            LinearLayout tagItem = (LinearLayout) inflater.inflate(R.layout.selected_high_level_item_tag_item, null);
            TextView tagTitleTV = (TextView) tagItem.findViewById(R.id.tag_title_tv);
            tagTitleTV.setText(tag.name + ":");
            // measure(0, 0) measures the title without constraints, so its measured width plus
            // 50dp can be passed to each value span.
            tagTitleTV.measure(0, 0);
            TextView tagValueTV = (TextView) tagItem.findViewById(R.id.tag_value_tv);
            tagValueTV.setMovementMethod(new SpanLinkMovementMethod());
            
            for(HighLevelTag.Value value : tag.values){
				String text = value.name;
                if (text == null)
					continue;

                ViewImageSpan span = ViewImageSpan.createFull(context, text, R.color.light_blue, false, null, tagTitleTV.getMeasuredWidth() + DeviceInfoUtil.dpToPx(MyApplication.getAppContext(), 50.0F));
                SpannableString spannString = new SpannableString(text);
                
                span.setTag(value);
                spannString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tagValueTV.append(spannString);
            }

            tagLayout.addView(tagItem);
        }
    }


    private void bindMember(final View convertView, final MessageViewHolder viewHolder, final MemberInfo value, int pos) {
        // The owner row is labelled with the owner title, greyed and disabled, and it has no
        // remove icon even when the list is editable.
        if (value.userId == ownerId) {
            viewHolder.extraView.setText(context.getString(R.string.uc_group_owner_title));
            viewHolder.extraView.setVisibility(View.VISIBLE);
            viewHolder.extraView.setTextColor(context.getResources().getColor(R.color.base_comments_text_color));
            viewHolder.extraView.setBackgroundColor(context.getResources().getColor(R.color.base_tab_bg_grey));
            viewHolder.statusIcon.setVisibility(View.GONE);
            viewHolder.badgeIcon.setOnClickListener(null);
            convertView.setEnabled(false);
            convertView.setBackgroundColor(darkGreyColor);
        } else {
            // Example with editable true and selfId 200: member 300 with sortIndex 1 gets a
            // visible, clickable remove icon. Member 200 stays disabled, with the icon INVISIBLE
            // so the layout keeps its space.
            if (editable && value.sortIndex != 2) {

                if (value.userId == selfId) {
                    viewHolder.statusIcon.setVisibility(View.INVISIBLE);
                    viewHolder.badgeIcon.setOnClickListener(null);
                    convertView.setEnabled(false);
                } else {
                    viewHolder.statusIcon.setVisibility(View.VISIBLE);
                    // The listener holds the row position, which is the index in items at bind
                    // time.
                    viewHolder.badgeIcon.setOnClickListener(new IndexClickListener(pos, listener));
                    convertView.setEnabled(true);
                }

                viewHolder.extraView.setVisibility(View.GONE);
                convertView.setBackgroundColor(whiteColor);
            } else {

                viewHolder.statusIcon.setVisibility(View.GONE);
                viewHolder.badgeIcon.setOnClickListener(null);
                convertView.setEnabled(false);

                // Rows with sortIndex 2 are greyed, and those with online 1 also show the has-quit
                // label.
                if (value.sortIndex == 2) {
                    convertView.setBackgroundColor(darkGreyColor);

                    if (value.online == 1) {
                        viewHolder.extraView.setText(context.getString(R.string.uc_group_has_quit));
                        viewHolder.extraView.setVisibility(View.VISIBLE);
                        viewHolder.extraView.setTextColor(context.getResources().getColor(R.color.common_search_text_color));
                        viewHolder.extraView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    } else {
                        viewHolder.extraView.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.extraView.setVisibility(View.GONE);
                    convertView.setBackgroundColor(whiteColor);
                }
            }
        }

        // A row with no real name is completed from the contact cache: realName, department, email
        // and account take the contact's realName, email, avatarUrl and officePhone. The
        // MemberInfo itself is updated, so once a real name is filled in, later binds skip the
        // lookup.
        if (TextUtils.isEmpty(value.realName)) {
            ContacterManager cm = ContacterManager.getInstance();

            Contacter contacter = cm.findContacter(value.userId);

            if (contacter != null) {
                value.realName = contacter.realName;
                value.department = contacter.email;
                value.email = contacter.avatarUrl;
                value.account = contacter.officePhone;
            }
        }

        // These fields go to subtitleView, nameView and countView in that order. account is passed
        // as the avatar argument, with a null first argument.
        viewHolder.subtitleView.setText(value.realName);
        viewHolder.nameView.setText(value.department);
        viewHolder.countView.setText(value.email);
        AvatarUtil.setAvatarByUrl(viewHolder.avatarView, (String) null, value.account);
    }

    /**
     * Keeps the given list object itself, without copying it or notifying.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setListener(IndexCallback callback){
        this.listener = callback;
    }

    public void setCallback(ItemCallback itemCallback){
        this.callback = itemCallback;
    }

    public boolean isEditable(){
        return this.editable;
    }

    //辅助HighLevelTag展开与收缩
    class HighLevelHolder {
        TextView countText;
        TextView seeTagText;
        LinearLayout tagLayout;
        ImageView arrowImage;
    }

    /**
     * Makes a new listener on every call; the shared state is the adapter's tagsExpanded flag.
     */
    private View.OnClickListener createTagClickListener(HighLevelHolder holder, List<HighLevelTag> tags) {
        return new MemberTagClickListener(this, tags, holder);
    }

}
