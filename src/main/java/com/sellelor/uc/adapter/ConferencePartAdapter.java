/*
 * Feeds a list view with conference participants, one row per entry of the parts list, using one
 * row layout whose child views are looked up once and kept in a MessageViewHolder tag. getView
 * reuses or creates a row and bindView fills it. A header text appears above the first row of each
 * run of equal level; getPartStatusText builds it from countMap. Avatar, name and extra lines are
 * then chosen by participant type. Missing names are filled from ContacterManager and written back
 * into the ConferencePart objects, so binding also changes the shared data.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.widget.ShaderAnimLayout;
import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.PhoneContacter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConferencePartAdapter extends BaseAdapter {
    private final String logTag = "ConferencePartAdapter";
    private Context context;
    private List<ConferencePart> parts;
    private boolean deletable;
    private int itemLayoutId;
    /**
     * userId of the conference host; 0 means no host, and then no row shows the host marker icon.
     */
    private int hostId;
    /**
     * Captured into each row's IndexClickListener at bind time, so only rows bound after
     * setDeleteListener carry the new listener.
     */
    private IndexCallback deleteListener;
    /**
     * Maps a participant level to the count shown in its header text; while empty, every header
     * text is "".
     */
    private Map<Integer, Integer> countMap = new HashMap<Integer, Integer>();

    /**
     * For participants with an account, true loads the avatar by URL and false uses the hybrid
     * avatar with the contact name.
     */
    boolean useAvatarUrl;

    /**
     * The list is kept by reference, so later changes to it by the caller show on the next
     * notifyDataSetChanged.
     */
    public ConferencePartAdapter(Context context, int hostId, boolean deletable, List<ConferencePart> parts, int itemLayoutId, boolean useAvatarUrl) {
        this.context = context;
        this.parts = parts;
        this.deletable = deletable;
        this.itemLayoutId = itemLayoutId;
        this.hostId = hostId;
        this.useAvatarUrl = useAvatarUrl;
    }

    /**
     * Returns the group header for the row's level, or "" when countMap has no entry for that
     * level. For example, level 2 with count 3 formats the reject string with 3, level 1 the
     * accept string, and any other level the undo string.
     */
    private String getPartStatusText(int pos) {
        ConferencePart part = (ConferencePart) getItem(pos);
        if (!countMap.containsKey(part.level)) {
            return "";
        }
        // The level is read before the host branch below can overwrite part.level, so the
        // containsKey check and the count use the original level.
        int level = part.level;
        int resId = R.string.cond_detail_part_undo;
        int count = countMap.get(level);
        // The host is always shown as accepted with a count of at least 1. Setting part.level to 1
        // also changes the value that bindView compares with the next row.
        if (part.userId == hostId) {
            part.level = 1;
            if (count <= 0) {
                count = 1;
            }
            return context.getString(R.string.cond_detail_part_accept, count);
        }

        if (level == 2) {
            resId = R.string.cond_detail_part_reject;
        } else if (level == 1) {
            resId = R.string.cond_detail_part_accept;
        }

        return context.getString(resId, count);
    }

    @Override
    public int getCount() {
        return parts.size();
    }

    @Override
    public Object getItem(int position) {
        return parts.get(position);
    }

    /**
     * Uses the participant's userId as the row id; an out-of-range position gives 0 instead of
     * throwing.
     */
    @Override
    public long getItemId(int position) {
        if (position >= parts.size() || position < 0) {
            return 0;
        }
        return parts.get(position).userId;
    }

    /**
     * Every row comes from createItemView, so a recycled convertView always carries a
     * MessageViewHolder tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView();
        }

        MessageViewHolder holder = (MessageViewHolder) convertView.getTag();
        bindView(holder, position);

        return convertView;
    }

    /**
     * Replaces the list reference and redraws at once.
     */
    public void setParts(List<ConferencePart> parts) {
        this.parts = parts;
        notifyDataSetChanged();
    }

    /**
     * Inflates with no parent, so the row's root layout params come from the list rather than from
     * the layout file.
     */
    private View createItemView() {
        View view = LayoutInflater.from(context).inflate(itemLayoutId, null);
        MessageViewHolder holder = new MessageViewHolder();
        holder.avatarView = (ImageView) view.findViewById(R.id.chat_member_avatar_iv);
        holder.titleView = (TextView) view.findViewById(R.id.common_portrait_tv);
        holder.subtitleView = (TextView) view.findViewById(R.id.chat_member_name_tv);
        holder.nameView = (TextView) view.findViewById(R.id.chat_position_tv);
        holder.countView = (TextView) view.findViewById(R.id.chat_dept_name_tv);
        // statusIcon and badgeIcon both resolve to delete_iv, so they are the same ImageView and a
        // visibility set through one applies to the other.
        holder.statusIcon = (ImageView) view.findViewById(R.id.delete_iv);
        holder.muteIcon = (ImageView) view.findViewById(R.id.chat_member_owner_tag_iv);
        holder.shaderLayout = (ShaderAnimLayout) view.findViewById(R.id.delLayout);
        holder.rightContainer = (FrameLayout) view.findViewById(R.id.member_info_area);
        holder.leftContainer = (FrameLayout) view.findViewById(R.id.avatar_ly);
        holder.badgeIcon = (ImageView) view.findViewById(R.id.delete_iv);
        holder.contentView = (TextView) view.findViewById(R.id.head_index_tv);
        holder.rootLayout = (RelativeLayout) view.findViewById(R.id.chat_dept_name_ly);
        holder.timeView = (TextView) view.findViewById(R.id.phone_member_name_tv);
        holder.footerView = (TextView) view.findViewById(R.id.chat_phone_info_tv);
        view.setTag(holder);
        return view;
    }

    private void bindView(MessageViewHolder holder, int position) {
        String text = "";
        // titleView is hidden on every bind because rows are recycled; only the hybrid avatar path
        // below is handed this view.
        TextView showV = holder.titleView;
        if (showV != null) {
            showV.setVisibility(View.GONE);
        }

        // Out-of-range positions leave the row with its header and other fields as they were from
        // earlier use, and only log.
        if (position < 0 || position >= parts.size()) {
            LogUtil.info(logTag, "invalid position " + position);
            return;
        }
        ConferencePart part = parts.get(position);
        // A header is shown only where the level differs from the previous row, so parts must be
        // sorted by level to get one header per group. For example, levels 1, 1, 2 give headers at
        // rows 0 and 2.
        if (position > 0) {
            ConferencePart prePart = (ConferencePart) getItem(position - 1);
            if (prePart.level == part.level) {
                holder.contentView.setVisibility(View.GONE);
            } else {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(getPartStatusText(position));
            }
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(getPartStatusText(position));
        }
        // The delete click is bound to the row's current position, which is why it is set again on
        // every bind.
        if (deletable) {
            holder.statusIcon.setVisibility(View.GONE);
            holder.badgeIcon.setOnClickListener(new IndexClickListener(position, deleteListener));
        } else {
            // In non-deletable mode the header text is hidden as well, so group headers appear
            // only when deletable is true.
            holder.statusIcon.setVisibility(View.GONE);
            holder.contentView.setVisibility(View.GONE);
        }

        // The marker icon is shown only on the host's row, and never when hostId is 0.
        if (hostId == 0 || part.userId != hostId) {
            holder.muteIcon.setVisibility(View.GONE);
        } else {
            holder.muteIcon.setVisibility(View.VISIBLE);
        }

        // type 2: external (e-mail) participant, type 3: phone participant
        if (part.type == 2) {
            // External rows show only the name and a fixed icon; the tag under
            // BitmapUtil.imageTagKey is cleared before the icon is set on the avatar view.
            LogUtil.info(logTag, "email part: " + part.name);
            text = part.name;

            holder.avatarView.setTag(BitmapUtil.imageTagKey, null);
            holder.avatarView.setImageResource(R.drawable.external_cont_icon);

            holder.rootLayout.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
            holder.footerView.setVisibility(View.GONE);
        } else if (part.type == 3) {
            PhoneContacter phoneContacter = part.phoneContacter;
            if (phoneContacter != null) {
                text = phoneContacter.getDisplayName();

                // The normalized phone number is preferred and the e-mail is the fallback; when
                // both are blank the footer line and its container are hidden.
                String phone = null;
                if (!TextUtils.isEmpty(part.phoneContacter.getNormalizedPhone())) {
                    phone = part.phoneContacter.getNormalizedPhone();
                } else {
                    phone = part.phoneContacter.getEmail();
                }
                if (!TextHelper.isNullOrBlank(phone)) {
                    holder.rootLayout.setVisibility(View.VISIBLE);
                    holder.footerView.setVisibility(View.VISIBLE);
                    holder.footerView.setText(phone);
                } else {
                    holder.rootLayout.setVisibility(View.GONE);
                    holder.footerView.setVisibility(View.GONE);
                }

                holder.timeView.setVisibility(View.VISIBLE);
                // The avatar is the name's abbreviation over a solid color taken from the name's
                // pinyin, so equal names get equal colors.
                String nameAbbr = AvatarUtil.getNameAbbreviation(text);
                holder.timeView.setText(nameAbbr);

                String pinyin = TextHelper.toPinyin(text, false);
                ColorDrawable drawable = new ColorDrawable(AvatarUtil.getHeadPortraitColor(pinyin));
                holder.avatarView.setImageDrawable(drawable);
            }

        } else {
            // Internal contacts show the info area and hide the phone-only lines.
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.footerView.setVisibility(View.GONE);

            // With no account, a default avatar shows while the contact is loaded on the file
            // executor; the callback receives this adapter and the part.
            if (TextUtils.isEmpty(part.account)) {
                holder.avatarView.setImageResource(R.drawable.uc_single_default_avatar);
                AvatarUtil.loadContacterInBackground(holder, part.userId, new ConferencePartSelectCallback(this, part),
                        ExecutorUtil.fileExecutor);
            } else {
                if (useAvatarUrl) {
                    AvatarUtil.setAvatarByUrl(holder.avatarView, null, part.account);
                } else {
                    AvatarUtil.setHybridAvatar(holder.avatarView, null, holder.titleView, part.contacterName, false, false);
                }
            }
            // contacterName may still be empty here; the lookup below fills it.
            text = part.contacterName;
        }
        LogUtil.debug(logTag, "[" + position + "], name = " + text + ", position: " + part.nickname + ", deptName = " + part.subAccount);

        // When the name or subAccount is empty, both are copied from the ContacterManager entry
        // into the part. Later binds of the same part then skip the lookup. subAccount takes the
        // contact's avatarUrl and is shown in countView.
        holder.subtitleView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(part.subAccount)) {
            Contacter contacter = ContacterManager.getInstance().findContacter(part.userId);
            if (contacter != null) {
                part.contacterName = contacter.realName;
                text = part.contacterName;

                part.subAccount = contacter.avatarUrl;
            }
        }
        holder.subtitleView.setText(text);
        holder.countView.setText(part.subAccount);
        holder.nameView.setText(part.nickname);
    }

    /**
     * Call before the rows are bound, or refresh the list afterward, because each row keeps the
     * listener it was bound with.
     */
    public void setDeleteListener(IndexCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Replaces the map without redrawing; call notifyDataSetChanged afterward for headers to
     * update.
     */
    public void setCountMap(Map<Integer, Integer> countMap) {
        this.countMap = countMap;
    }
}
