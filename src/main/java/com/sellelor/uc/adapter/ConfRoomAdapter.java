/*
 * Feeds a list view with conference rooms, and each row is either a room row or a "show all" row,
 * chosen by the room's itemType. setRooms copies the non-null rooms and builds a parallel
 * selectedStates list, marking 1 for each room whose id equals currentRoomId. selectPosition later
 * moves the mark to a single row. getView reads these states to draw each row's circle and
 * attaches per-row click listeners that hold this adapter, the room and its position. Since
 * currentRoomId is compared only inside setRooms, changing it takes effect on the next setRooms
 * call.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfRoomAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds only non-null rooms, in the caller's order, and row positions index this list and
     * selectedStates together.
     */
    private List<ConferenceRoomInfo> rooms = new ArrayList();
    // 1 = selected, 0 = not selected, one entry per room
    private List<Integer> selectedStates = new ArrayList();
    private boolean expanded = false;
    /**
     * Compared with each room's roomId in setRooms to pick the rows that start out selected.
     */
    private long currentRoomId;
    OnRoomActionListener roomSelectListener;
    OnPositionSelectedListener positionListener;
    OnRoomClickListener clickListener;
    /**
     * Holder of the row most recently bound by getView; it is reassigned on every call, so it only
     * means something during one getView.
     */
    RoomViewHolder holder = null;

    public ConfRoomAdapter(Context context, long currentRoomId) {
        this.context = context;
        this.currentRoomId = currentRoomId;
    }

    public int getCount() {
        return this.rooms.size();
    }

    /**
     * Ids are just positions, so they change when setRooms drops null rooms or supplies a new
     * order.
     */
    public long getItemId(int index) {
        return index;
    }

    public Object getItem(int position) {
        if (position >= 0 && position < this.getCount()) {
            return this.rooms.get(position);
        }

        return null;
    }

    /**
     * Type 0 is a room row and type 1 is the "show all" row; getViewTypeFor maps itemType to
     * these.
     */
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Passes getItem's result straight to getViewTypeFor, which reads its itemType; the list view
     * calls this only for positions within getCount.
     */
    public int getItemViewType(int position) {
        ConferenceRoomInfo room = (ConferenceRoomInfo) this.getItem(position);

        return this.getViewTypeFor(room);
    }


    public View getView(final int position, final View convertView, ViewGroup parent) {
        final ConferenceRoomInfo room = (ConferenceRoomInfo) this.getItem(position);
        View view = null;
        int type = this.getViewTypeFor(room);
        // A recycled view already carries the holder of its own type, because the list hands back
        // only views with the same getItemViewType.
        if (convertView != null) {
            view = convertView;
            this.holder = (RoomViewHolder)convertView.getTag();
        } else {
            this.holder = new RoomViewHolder();
            // Only room rows need the name, capacity, device and detail views; the show-all row
            // holds just its button.
            if (type == 0) {
                view = LayoutInflater.from(this.context).inflate(R.layout.conf_room_status_list_item, (ViewGroup)null);
                this.holder.itemLayout = (RelativeLayout)view.findViewById(R.id.room_guide_item_layout);
                this.holder.selectCheckBox = (CheckBox)view.findViewById(R.id.select_status_cb);
                this.holder.nameView = (TextView)view.findViewById(R.id.conf_room_name_tv);
                this.holder.approveView = (TextView)view.findViewById(R.id.need_approve_tv);
                this.holder.capacityView = (TextView)view.findViewById(R.id.capacity_tv);
                this.holder.deviceView = (TextView)view.findViewById(R.id.conf_room_device_detail_tv);
                this.holder.detailIcon = (ImageView)view.findViewById(R.id.conf_room_detail_iv);
                view.setTag(this.holder);
            } else if (type == 1) {
                view = LayoutInflater.from(this.context).inflate(R.layout.conf_room_spread_item_layout, (ViewGroup)null);
                this.holder.showAllButton = (ImageButton)view.findViewById(R.id.show_all_ib);
                view.setTag(this.holder);
            }
        }

        if (type == 0) {
            if (room == null) {
                return null;
            }

            // Rooms with priority 1 always show the fixed selected icon and ignore selectedStates.
            if (room.priority == 1) {
                this.holder.selectCheckBox.setBackgroundResource(R.drawable.uc_circle_selected_icon);
            } else if (!CollectionUtil.isEmpty(this.selectedStates) && position < this.selectedStates.size()) {
                int state = this.selectedStates.get(position);
                switch (state) {
                    case 0:
                        this.holder.selectCheckBox.setBackgroundResource(R.drawable.uc_circle_unselect_icon);
                        this.holder.selectCheckBox.setChecked(false);
                        break;
                    case 1:
                        this.holder.selectCheckBox.setBackgroundResource(R.drawable.uc_circle_select_icon);
                        this.holder.selectCheckBox.setChecked(true);
                }
            }

            String roomDesc = room.roomName;
            // A real room with a non-blank host shows "host—room", so host "A" and room "101" give
            // "A—101"; otherwise only roomName is shown.
            if (room.isReal()) {
                if (!TextHelper.isNullOrBlank(room.hostName)) {
                    roomDesc = room.hostName + "—" + room.roomName;
                }
            }

            this.holder.nameView.setText(roomDesc);
            if (room.isReal()) {
                // The approval notice shows only for real rooms whose state is 1 or 2.
                if (room.state != 1 && room.state != 2) {
                    this.holder.approveView.setVisibility(View.GONE);
                } else {
                    this.holder.approveView.setVisibility(View.VISIBLE);
                }
            } else {
                this.holder.approveView.setVisibility(View.GONE);
            }

            // Remote-free rooms and a negative rank hide the capacity. Otherwise the rank goes
            // into the capacity format: rank 20 shows the 20-person text, while rank 1500 (1000 or
            // more) is replaced by the max-capacity text.
            if (room.isRemoteFree() || room.rank < 0) {
                this.holder.capacityView.setVisibility(View.GONE);
            } else {
                String capacityFormat = this.context.getString(R.string.uc_meeting_res_people_capacity_num);
                String capacity = String.format(capacityFormat, room.rank);
                this.holder.capacityView.setText(capacity);
                if (room.rank >= 1000) {
                    this.holder.capacityView.setText(this.context.getString(R.string.conf_room_max_capacity_text));
                }
            }

            List<String> deviceNames = new ArrayList();
            // Sorts room.deviceList in place, so the room object's own list order changes too;
            // DeviceInfoBean must be Comparable for this.
            Collections.sort(room.deviceList);

            // Keeps only named, available devices and joins them with "、", so devices "TV" and
            // "Mic" give "TV、Mic".
            for (int i = 0; i < room.deviceList.size(); ++i) {
                ConferenceRoomInfo.DeviceInfoBean device = room.deviceList.get(i);
                if (!TextHelper.isNullOrBlank(device.deviceName)) {
                    if (!ConferenceRoomInfo.isDeviceUnavailable(device)) {
                        deviceNames.add(device.deviceName);
                    }
                }
            }

            String deviceDesc = TextHelper.joinList(deviceNames, "、");
            // Non-real rooms hide the device line. Real rooms show the no-device label, or the
            // joined names placed into the list-label format.
            if (room.isReal()) {
                this.holder.deviceView.setVisibility(View.VISIBLE);
                if (TextHelper.isNullOrBlank(deviceDesc)) {
                    this.holder.deviceView.setText(R.string.conf_room_no_device_label);
                } else {
                    String deviceDescFormat = this.context.getString(R.string.conf_room_device_list_label);
                    deviceDesc = String.format(deviceDescFormat, deviceDesc);
                    this.holder.deviceView.setText(deviceDesc);
                }
            } else {
                this.holder.deviceView.setVisibility(View.GONE);
            }

            // INVISIBLE still reserves the icon's space, unlike GONE.
            if (room.isRemoteFree()) {
                this.holder.detailIcon.setVisibility(View.INVISIBLE);
            } else {
                this.holder.detailIcon.setVisibility(View.VISIBLE);
            }

            // New listeners are made on every bind with the current position, replacing those of
            // the recycled view, so clicks report the row now shown.
            this.holder.selectCheckBox.setOnClickListener(new RoomInfoClickListener(this, room, position));
            this.holder.itemLayout.setOnClickListener(new RoomInfoActionListener(this, room, position));
        } else if (type == 1) {
            // The show-all row's listener goes on the whole view, not on showAllButton.
            view.setOnClickListener(new RoomMoreClickListener(this));
        }

        return view;
    }

    private boolean isCurrentRoom(long roomId) {
        return currentRoomId == roomId;
    }

    /**
     * A null list leaves the current rooms and states as they are. Null entries are skipped, so
     * [a, null, b] gives rooms [a, b] with states [0, 0], or [1, 0] if a's roomId equals
     * currentRoomId. Every room with a matching id is marked.
     */
    public void setRooms(List<ConferenceRoomInfo> rooms, boolean expended) {
        if (rooms == null) {
            return;
        }

        this.rooms.clear();
        this.selectedStates.clear();

        for (int index = 0; index < rooms.size(); ++index) {
            ConferenceRoomInfo room = rooms.get(index);
            if (room == null) {
                continue;
            }

            this.rooms.add(room);
        }

        for (int index = 0; index < this.rooms.size(); ++index) {
            // Adding at an index equal to the list's size appends, so both lists grow in step.
            this.selectedStates.add(index, 0);
            ConferenceRoomInfo room = this.rooms.get(index);
            if (isCurrentRoom(room.roomId)) {
                this.selectedStates.set(index, 1);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Positions outside the list are ignored; otherwise roomSelectListener is called without a
     * null check, so it must be set first.
     */
    public void notifyRoomClick(int position) {
        ConferenceRoomInfo room = (ConferenceRoomInfo)this.getItem(position);
        if (room == null) {
            return;
        }

        this.roomSelectListener.onRoomAction(room, position);
    }

    /**
     * Marks the given position 1 and every other 0, so position 2 of 4 gives [0, 0, 1, 0]; a
     * position outside the list clears every mark.
     */
    public void selectPosition(int position) {
        int index = 0;
        while (index < this.selectedStates.size()) {
            if (index == position) {
                this.selectedStates.set(index, 1);
            } else {
                this.selectedStates.set(index, 0);
            }

            ++index;
        }

        this.notifyDataSetChanged();
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    /**
     * Returns the live list, so a caller's changes alter what getView draws after the next
     * notifyDataSetChanged.
     */
    public List<Integer> getSelectedStates() {
        return this.selectedStates;
    }

    /**
     * Any itemType other than 1 gives a room row.
     */
    private int getViewTypeFor(ConferenceRoomInfo room) {
        return room.itemType == 1 ? 1 : 0;
    }

    public void setRoomSelectListener(OnRoomActionListener listener) {
        this.roomSelectListener = listener;
    }

    /** The "show all" row's listener (the screen sets it under this name). */
    public void setPositionListener(OnRoomClickListener listener) {
        this.clickListener = listener;
    }

    /** The listener of a room's info area (the screen sets it under this name). */
    public void setClickListener(OnPositionSelectedListener listener) {
        this.positionListener = listener;
    }

    /** The room to mark as chosen, 0 for none; like setCurrentRoomId it shows on the next setRooms. */
    public void setSelectedId(long roomId) {
        setCurrentRoomId(roomId);
    }

    public interface OnRoomClickListener {
        void onClick();
    }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }

    public interface OnRoomActionListener {
        void onRoomAction(ConferenceRoomInfo room, int position);
    }

    /**
     * Room rows fill every field except showAllButton; show-all rows fill only showAllButton.
     */
    static class RoomViewHolder {
        private RelativeLayout itemLayout;
        private CheckBox selectCheckBox;
        private TextView nameView;
        private TextView approveView;
        private TextView capacityView;
        private TextView deviceView;
        private ImageView detailIcon;
        ImageButton showAllButton;

        private RoomViewHolder() {
        }
    }
}
