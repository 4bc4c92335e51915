/*
 * Renders search results as a list of contacts grouped into sections. Each BeanSearchItem's type
 * is also its section: type 1 rows hold a BeanContact, type 2 rows hold a ContactData, and the
 * first row of each type shows a header. Each row's checkmark shows whether the shared
 * ContactCollection singleton contains a BeanCollection built from that row's data. In
 * non-invitation mode the checkmark is hidden and contacts without a phone number are dimmed. Taps
 * are passed to the listener by position, and the listener changes the selection itself.
 */
package com.cydelix.tangmeeting.invitation.Search;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.db.bean.BeanContact;
import com.cydelix.net.http.resp.bean.ContactData;
import com.cydelix.reference.skin.manager.utils.SkinResourcesUtils;
import com.cydelix.reference.util.StringUtils;
import com.cydelix.tangmeeting.OnRecyclerViewItemClickListener;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.invitation.ContactCollection.BeanCollection;
import com.cydelix.tangmeeting.invitation.ContactCollection.ContactCollection;
import com.cydelix.tangmeeting.invitation.Util.ThemeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClick;

    private List<BeanSearchItem> mDatas = null;
    /**
     * Stays true until init is called; SearchFragment calls init with its isInvite argument, which
     * defaults to false.
     */
    private boolean mIsInvitation = true;

    public SearchAdapter(Context context, List<BeanSearchItem> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Sends no change notification, so the new mode only reaches rows bound after this call.
     */
    public void init(boolean isInvitation) {
        this.mIsInvitation = isInvitation;
    }

    /**
     * Keeps the caller's list as the backing data instead of copying it, then rebinds every row.
     */
    public void updateListView(List<BeanSearchItem> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnRecyclerViewItemClickListener onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gnet_layout_invitation_search_item, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BeanSearchItem recentItem = mDatas.get(holder.getAdapterPosition());
        final SearchViewHolder mViewHolder = (SearchViewHolder) holder;
        // A row gets a header when it is the first item of its type. For example, types [1,1,2,2]
        // put headers at positions 0 and 2 only. Items of the same type must be contiguous, or a
        // type that appears again later gets no header. getPositionForSection scans from the start
        // on every bind.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            mViewHolder.tv_catalog.setVisibility(View.VISIBLE);
            mViewHolder.catalogDivide.setVisibility(View.VISIBLE);
            mViewHolder.vDevide.setVisibility(View.GONE);
            if (recentItem.getType() == 1) {
                mViewHolder.tv_catalog.setText(mContext.getString(R.string.gnet_meeting_invitation_personal_address));
            } else if (recentItem.getType() == 2) {
                mViewHolder.tv_catalog.setText(mContext.getString(R.string.gnet_meeting_invitation_company_address));
            } else {
                mViewHolder.tv_catalog.setText("");
            }
        } else {
            mViewHolder.tv_catalog.setVisibility(View.GONE);
            mViewHolder.catalogDivide.setVisibility(View.GONE);
            mViewHolder.vDevide.setVisibility(View.VISIBLE);
        }

        if (recentItem.getType() == 1) {
            BeanContact contact = recentItem.getContact();
            if (contact != null) {
                String name = contact.getName();
                mViewHolder.tv_contact.setText(name);
                // A blank name leaves the head text empty, but the avatar is still applied in both
                // branches.
                if (StringUtils.isNotBlank(name)) {
                    String head = StringUtils.substring(name, 0, 1);
                    mViewHolder.tv_head.setText(head);
                    ThemeUtil.setHeadImage(contact.getAvatar(), mViewHolder.tv_head);
                } else {
                    mViewHolder.tv_head.setText("");
                    ThemeUtil.setHeadImage(contact.getAvatar(), mViewHolder.tv_head);
                }

                // The fields go in the same order SearchFragment uses when it toggles a type 1
                // row, so this check and that toggle work on equivalent BeanCollection values.
                ContactData contactData = new ContactData(contact.getUserId(), contact.getName(), contact.getPhone(), contact.getEmail(), contact.getAvatar(), "", contact.getCompany());
                BeanCollection beanCollection = new BeanCollection(contactData);
                if (ContactCollection.getInstance().haveContact(beanCollection)) {
                    mViewHolder.image_select.setImageDrawable(SkinResourcesUtils.getDrawable(R.drawable.gnet_check_bg_checked));
                } else {
                    mViewHolder.image_select.setImageDrawable(SkinResourcesUtils.getDrawable(R.drawable.gnet_check_bg_uncheck));
                }
            }
        } else if (recentItem.getType() == 2) {
            ContactData contactData = recentItem.getContactData();
            if (contactData != null) {
                String name = contactData.getName();
                mViewHolder.tv_contact.setText(name);
                if (StringUtils.isNotBlank(name)) {
                    String head = StringUtils.substring(name, 0, 1);
                    mViewHolder.tv_head.setText(head);
                    ThemeUtil.setHeadImage(contactData.getAvatar(), mViewHolder.tv_head);
                } else {
                    mViewHolder.tv_head.setText("");
                    ThemeUtil.setHeadImage(contactData.getAvatar(), mViewHolder.tv_head);
                }
                BeanCollection beanCollection = new BeanCollection(contactData);
                if (ContactCollection.getInstance().haveContact(beanCollection)) {
                    mViewHolder.image_select.setImageDrawable(SkinResourcesUtils.getDrawable(R.drawable.gnet_check_bg_checked));
                } else {
                    mViewHolder.image_select.setImageDrawable(SkinResourcesUtils.getDrawable(R.drawable.gnet_check_bg_uncheck));
                }
            }
        }

        // A row is dimmed when the source object that is present has an empty phone: the text
        // turns the disabled colour and the head background alpha drops to 76 of 255, about 30%.
        // The else branch restores full colour and alpha, so a recycled holder does not keep the
        // dimming from an earlier row.
        if (!mIsInvitation) {
            if ((recentItem.getContact() != null && TextUtils.isEmpty(recentItem.getContact().getPhone()))
                    || (recentItem.getContactData() != null && TextUtils.isEmpty(recentItem.getContactData().getPhone()))) {
                mViewHolder.tv_contact.setTextColor(SkinResourcesUtils.getColor(R.color.gnet_text_disable));
                mViewHolder.tv_head.getBackground().setAlpha(76);
            } else {
                mViewHolder.tv_contact.setTextColor(SkinResourcesUtils.getColor(R.color.gnet_secondary_text_color));
                mViewHolder.tv_head.getBackground().setAlpha(255);
            }

        }
        // Invitation mode shows the checkmark. Otherwise the row is display only and its checkmark
        // is removed from layout.
        mViewHolder.image_select.setVisibility(mIsInvitation ? View.VISIBLE : View.GONE);


        // The listener is attached on every bind and reads getLayoutPosition when tapped, so it
        // reports the current position. setOnItemViewClickListener must be called before any tap,
        // because mOnItemClick is used without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                mOnItemClick.onItemClick(view, mViewHolder.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Returns Object, so callers cast the result to BeanSearchItem.
     */
    public Object getItemAtPosition(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        // mDatas must never be null. SearchFragment passes an empty list at construction, and
        // updateListView replaces it.
        return mDatas.size();
    }

    /**
     * Returns the index of the first item whose type equals section, or -1 if there is none.
     */
    private int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mDatas.get(i).getType() == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The section number is the item's type, 1 or 2 for the known kinds.
     */
    public int getSectionForPosition(int position) {
        return mDatas.get(position).getType();
    }

}
