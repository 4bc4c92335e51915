/*
 * Shows conference-room devices with a selection circle per row. setDevices fills the list,
 * skipping null and unavailable entries. A device's online flag serves as its selection state, and
 * getView picks the circle drawable from sortIndex, deviceStatus and that flag. Clicks on the
 * check box and on the row both go to toggleSelection, which flips the flag and redraws, or shows
 * a toast for locked devices.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sellelor.uc.activity.conf.ConferenceRoomInfo.DeviceInfoBean;
import com.sellelor.uc.base.util.DialogUtil2;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

    private Context context;
    private List<DeviceInfoBean> devices = new ArrayList<DeviceInfoBean>();
    private List<Integer> selectedIndexes = new ArrayList<Integer>();
    /**
     * When false, devices with sortIndex 1 or 2 are locked: they are drawn selected with grey text
     * and cannot be toggled.
     */
    private boolean selectionEnabled;

    public DeviceListAdapter(Context context, boolean selectionEnabled) {
        this.context = context;
        this.selectionEnabled = selectionEnabled;
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceInfoBean meetingPartiData = (DeviceInfoBean) getItem(position);
        DeviceHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.device_list_data_item, null);
            holder = new DeviceHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.select_status_cb);
            holder.nameText = (TextView) convertView.findViewById(R.id.conf_device_name_tv);
            convertView.setTag(holder);
        } else {
            //convertView已经设置过了
            holder = (DeviceHolder) convertView.getTag();
        }
        // Locked devices only get the selected drawable and grey text; the check box's checked
        // state is left unchanged.
        if (!selectionEnabled && (meetingPartiData.sortIndex == 1 || meetingPartiData.sortIndex == 2)) {
            holder.checkBox.setBackgroundResource(R.drawable.uc_circle_selected_icon);
            holder.nameText.setTextColor(context.getResources().getColor(R.color.warm_grey));
        } else {
            // deviceStatus 2 shows the selected drawable whatever the online flag is, and also
            // leaves the checked state unchanged.
            if (meetingPartiData.deviceStatus == 2) {
                holder.checkBox.setBackgroundResource(R.drawable.uc_circle_selected_icon);
            } else {
                // The online flag drives both the checked state and the drawable, so toggling it
                // changes what this row shows.
                if (meetingPartiData.online) {
                    holder.checkBox.setChecked(true);
                    holder.checkBox.setBackgroundResource(R.drawable.uc_circle_select_icon);
                } else {
                    holder.checkBox.setChecked(false);
                    holder.checkBox.setBackgroundResource(R.drawable.uc_circle_unselect_icon);
                }
            }
        }
        holder.nameText.setText(meetingPartiData.deviceName);
        // Both listeners are rebuilt on every bind so that a recycled row acts on its current
        // device and position.
        holder.checkBox.setOnClickListener(new DeviceCheckClickListener(DeviceListAdapter.this, meetingPartiData, position));
        convertView.setOnClickListener(new DeviceItemClickListener(DeviceListAdapter.this, meetingPartiData, position));
        return convertView;
    }

    public List<DeviceInfoBean> getDevices() {
        return devices;
    }

    /**
     * A null list is ignored and the current devices stay. Otherwise the same internal list is
     * refilled, so a list obtained earlier from getDevices sees the new contents.
     */
    public void setDevices(List<DeviceInfoBean> dList) {
        if (dList == null) {
            return;
        }
        devices.clear();
        DeviceInfoBean dBean = null;
        for (int i = 0; i < dList.size(); i++) {
            dBean = dList.get(i);
            if (dBean != null && !ConferenceRoomInfo.isDeviceUnavailable(dBean)) {
                devices.add(dBean);
            }
        }
        notifyDataSetChanged();
    }


    private class DeviceHolder {
        private CheckBox checkBox;
        private TextView nameText;
    }

    /**
     * Flips the device's online flag and redraws; a locked device in non-selection mode only shows
     * a toast.
     */
    final void toggleSelection(DeviceInfoBean device, int position) {
        if (!selectionEnabled && (device.sortIndex == 1 || device.sortIndex == 2)) {
            DialogUtil2.showToast(context.getString(R.string.conf_room_only_gnet_can_box_or_hardware), false);
        } else {
            device.online = !device.online;
            notifyDataSetChanged();
        }
    }
}
