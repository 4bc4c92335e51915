/*
 * List adapter for the contacts currently chosen for invitation, one row per BeanCollection. Each
 * row shows the name and either a department icon (type 1) or a colored text avatar built from the
 * name through ThemeUtil. Tapping a row's delete area removes the item from this adapter's list
 * and from the shared ContactCollection, then posts EventBus events so other screens can refresh
 * their counts and records. That click handler is the only code here that keeps the two lists in
 * step.
 */
package com.cydelix.tangmeeting.invitation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.core.base.BaseAdapter;
import com.cydelix.reference.util.StringUtils;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.CircleFillIcon;
import com.cydelix.tangmeeting.invitation.ContactCollection.BeanCollection;
import com.cydelix.tangmeeting.invitation.ContactCollection.ContactCollection;
import com.cydelix.tangmeeting.invitation.Util.ThemeUtil;
import com.cydelix.tangmeeting.rxbus.event.DelInvitationEvent;
import com.cydelix.tangmeeting.rxbus.event.DelInvitationRecordEvent;
import com.cydelix.tangmeeting.rxbus.event.InvitationCountEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The type All selected contacts adapter.
 */
public class AllSelectedContactsAdapter extends BaseAdapter<BeanCollection> {

    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        /**
         * The Del layout.
         */
        LinearLayout delLayout;
        /**
         * The Head civ.
         */
        TextView headCiv;
        /**
         * The Name tv.
         */
        TextView nameTv;

        /**
         * The Department cel.
         */
        CircleFillIcon departmentCel;
    }

    /**
     * Instantiates a new All selected contacts adapter.
     *
     * @param context  the context
     * @param dataList the data list
     */
    public AllSelectedContactsAdapter(Context context, List<BeanCollection> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when no recycled row is offered; otherwise the holder stored in the row's
        // tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflate(R.layout.gnet_item_all_selected_contacts, null);
            holder.delLayout = (LinearLayout) convertView.findViewById(R.id.id_item_all_selected_del_ll);
            holder.headCiv = (TextView) convertView.findViewById(R.id.id_item_all_selected_head_civ);
            holder.nameTv = (TextView) convertView.findViewById(R.id.id_item_all_selected_name_tv);
            holder.departmentCel = (CircleFillIcon) convertView.findViewById(R.id.id_item_all_selected_head_cfi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BeanCollection bean = getItem(position);
        holder.nameTv.setText(bean.getName());
        // Both branches set both views' visibility, because a recycled row may still show the
        // other kind of avatar.
        if (bean.getType() == 1) {
            holder.headCiv.setVisibility(View.GONE);
            holder.departmentCel.setVisibility(View.VISIBLE);
        } else {
            holder.headCiv.setVisibility(View.VISIBLE);
            holder.departmentCel.setVisibility(View.GONE);
            // 头像显示姓名后两位
            String name = StringUtils.substring(bean.getName(), bean.getName().length() - 2, bean.getName().length());
            holder.headCiv.setText(name);
            ThemeUtil.setHeadImage(ThemeUtil.getRandomAvator(bean.getName()), holder.headCiv);
        }
        holder.delLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // position is captured when the row is bound; notifyDataSetChanged, called right
                // after the removal, rebinds the rows so each listener gets the new positions.
                AllSelectedContactsAdapter.this.getList().remove(position);
                AllSelectedContactsAdapter.this.notifyDataSetChanged();
                // The shared collection is what other screens read, for example
                // ThemeUtil.controlInvitation's count, so it is updated along with this adapter's
                // list.
                ContactCollection.getInstance().removeContact(bean);
                //更新页面邀请人数
                EventBus.getDefault().post(new InvitationCountEvent());
                EventBus.getDefault().post(new DelInvitationEvent());
                //刷新邀请人界面
                EventBus.getDefault().post(new DelInvitationRecordEvent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return convertView;
    }
}
