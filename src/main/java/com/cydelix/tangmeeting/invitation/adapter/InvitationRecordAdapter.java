/*
 * List adapter for past invitation records, where one record holds several people as name, email
 * and phone strings, each joined by "、". Each row shows up to three names, an overlapping-heads
 * view, a count when more than one name is present, and a check mark. The check mark is on only
 * when every contact that getContactList derives from the record is already in the shared
 * ContactCollection. Clicks are not handled here: the check area reports the position and the
 * check state seen at bind time to the InvitationListener, and the arrow area, shown only for
 * multi-name records, asks the listener to open the record.
 */
package com.cydelix.tangmeeting.invitation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.core.base.BaseAdapter;
import com.cydelix.db.bean.BeanContactInvitation;
import com.cydelix.reference.skin.manager.utils.SkinResourcesUtils;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.invitation.ContactCollection.BeanCollection;
import com.cydelix.tangmeeting.invitation.ContactCollection.ContactCollection;
import com.cydelix.tangmeeting.widget.OverLapHeadView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.LinkedList;
import java.util.List;

public class InvitationRecordAdapter extends BaseAdapter<BeanContactInvitation> {

    static class ViewHolder {
        ImageView cb;

        /**
         * The Plhv.
         */
        OverLapHeadView plhv;
        LinearLayout nextLl;

        LinearLayout checkLl;

        TextView nameTv;

        TextView countTv;
    }

    private InvitationListener mListener;
    /**
     * Taken once from the ContactCollection singleton when the adapter is created, then consulted
     * at each bind for the check state.
     */
    private List<BeanCollection> collectionList = ContactCollection.getInstance().getContacts();

    /**
     * Instantiates a new Invitation record adapter.
     *
     * @param context  the context
     * @param dataList the data list
     */
    public InvitationRecordAdapter(Context context, List<BeanContactInvitation> dataList) {
        super(context, dataList);
    }

    /**
     * Sets invitation listener.
     *
     * @param listener the listener
     */
    public void setInvitationListener(InvitationListener listener) {
        // May be null; both click handlers check for null and then only log the click.
        this.mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Final so the check-area listener can capture it. The listener reports the state as of
        // this bind, so the adapter must be refreshed after the collection changes for the
        // reported state to stay current.
        final boolean isChecked;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflate(R.layout.gnet_item_invitation_record, null);
            holder.cb = (ImageView) convertView.findViewById(R.id.id_item_invitation_cb);
            holder.plhv = (OverLapHeadView) convertView.findViewById(R.id.id_invitation_record_olv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.id_item_invitation_name_tv);
            holder.nextLl = (LinearLayout) convertView.findViewById(R.id.id_item_invitation_ll);
            holder.checkLl = (LinearLayout) convertView.findViewById(R.id.id_invitation_record_ll);
            holder.countTv = (TextView) convertView.findViewById(R.id.id_item_invitation_name_count_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BeanContactInvitation invitation = (BeanContactInvitation) getItem(position);
        holder.nameTv.setText(getNames(invitation.getName()));
        // Splits on the same separator as getNames; a record named "A、B、C" gives three heads and
        // the count "(3)".
        String[] headsStr = invitation.getName().split("、");
        holder.plhv.setTwoIv(headsStr);
        if (headsStr.length > 1) {
            holder.countTv.setVisibility(View.VISIBLE);
            holder.countTv.setText("(" + headsStr.length + ")");
        } else {
            holder.countTv.setVisibility(View.GONE);
        }
        List<BeanCollection> contactList = getContactList(position);
        // Uses List.containsAll, so the result depends on how BeanCollection defines equality. A
        // record whose phone field is empty yields an empty list, and containsAll of an empty list
        // is true, so such a row shows as checked.
        isChecked = collectionList.containsAll(contactList);
        if (isChecked) {
            holder.cb.setImageDrawable(SkinResourcesUtils.getDrawable(R.drawable.gnet_check_bg_checked));
        } else {
            holder.cb.setImageDrawable(SkinResourcesUtils.getDrawable(R.drawable.gnet_check_bg_uncheck));
        }
        holder.checkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.chooseItem(position, isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The arrow is hidden for single-name records. Its listener is attached only when the
        // arrow is shown; a recycled row may keep an earlier listener, but its arrow stays hidden.
        if (onlyOne(invitation.getName())) {
            holder.nextLl.setVisibility(View.GONE);
        } else {
            holder.nextLl.setVisibility(View.VISIBLE);
            holder.nextLl.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.gotoNext(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return convertView;
    }

    /**
     * Gets contact list.
     *
     * @param position the position
     * @return the contact list
     */
    public List<BeanCollection> getContactList(int position) {
        List<BeanCollection> list = null;
        // Reads getList() directly, so position must be valid for the current data list or get
        // throws.
        BeanContactInvitation invitation = (BeanContactInvitation) getList().get(position);
        list = new LinkedList<>();
        String name = invitation.getName();
        String email = invitation.getEmail();
        String phone = invitation.getPhone();
        // Starting as empty arrays means a null or empty field contributes no parts. With no
        // phones the loop does not run and the list is empty.
        String[] names = new String[0];
        String[] emails = new String[0];
        String[] phones = new String[0];
        if (!TextUtils.isEmpty(name)) {
            names = name.split("、");
        }
        if (!TextUtils.isEmpty(email)) {
            emails = email.split("、");
        }
        if (!TextUtils.isEmpty(phone)) {
            phones = phone.split("、");
        }
        // Driven by the number of phones. The name string must split into at least as many parts,
        // or indexing it throws; missing emails are left empty. For example, name "A、B", phone "1、2" and email
        // "e1、e2" give two contacts: (A, 1, e1) and (B, 2, e2).
        for (int i = 0; i < phones.length; i++) {
            BeanCollection collection = new BeanCollection("", names[i], phones[i], i < emails.length ? emails[i] : "", "");
            list.add(collection);
        }
        return list;
    }

    /**
     * Gets names.
     *
     * @param nameStr the name str
     * @return the names
     */
    public String getNames(String nameStr) {
        String name = "";
        // Shows at most the first three names: "A、B、C、D" becomes "A、B、C", and "A" stays "A". An
        // empty string splits into one empty part, so the result is empty.
        String[] names = nameStr.split("、");
        if (names.length >= 3) {
            name = names[0] + "、" + names[1] + "、" + names[2];
        } else if (names.length == 2) {
            name = names[0] + "、" + names[1];
        } else {
            name = names[0];
        }
        return name;
    }

    private boolean onlyOne(String nameStr) {
        // String.split drops trailing empty parts, so "A" and "A、" both count as one name, while
        // "A、B" counts as two.
        String[] names = nameStr.split("、");
        return names.length == 1;
    }

}
