/*
 * Models a conference room as it arrives in server replies, with device and manager beans, room
 * type codes and availability checks. It also localizes remote room names and defines a sort order
 * for room lists. A static room list is shared by all callers, and a lock guards its replacement
 * and clearing. Equality and hashing depend only on roomId, so rooms with the same id count as one
 * in sets and maps.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;

import com.sellelor.uc.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang.builder.EqualsBuilder;

public class ConferenceRoomInfo implements Serializable, Comparable<ConferenceRoomInfo> {

	/**
	 * Sorted by sortIndex ascending; for example, 2 against 5 gives -1. Because this is a
	 * non-static inner class, each instance is created through an enclosing ConferenceRoomInfo.
	 */
	public class DeviceInfoBean implements Serializable, Comparable<DeviceInfoBean> {
		public long deviceId;
		public String deviceName;
		public String deviceSerial;
		public String deviceRemark;
		public boolean online;
		public String deviceAddress;
		public String deviceModel;
		public int deviceStatus;
		public int sortIndex;
		// As the room list answer names a device.
		public int equipId;
		public String equipName;
		public String equipNote;
		public int equipStatus;
		public String equipLogoUrl;
		public String equipLabel;
		public int typeId;
		public String typeName;
		public boolean valid;
		// As the room-state answer names a device.
		public int id;
		public int status;

		@Override
		public int compareTo(DeviceInfoBean o) {
			if(sortIndex < o.sortIndex) {
				return -1;
			} else if(sortIndex == o.sortIndex) {
				return 0;
			} else {
				return 1;
			}
		}
	}

	public class ManagerInfoBean implements Serializable{
		public int role;
		public String managerName;
		public int userId;
		public String name;
	}

	/**
	 * The codes match the roomType field: 0 real, 1 normal remote, 2 free remote.
	 */
	public static enum RoomType {
		REAL(0), REMOTE_NORMAL(1), REMOTE_FREE(2);
		private int value;

		private RoomType(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}

	public static boolean isRemoteFreeType(int roomType) {
		return roomType == RoomType.REMOTE_FREE.getValue();
	}

	public static boolean isRemoteNormalType(int roomType) {
		return roomType == RoomType.REMOTE_NORMAL.getValue();
	}

	/**
	 * True only for 1 or 2; 0 and any unknown code give false.
	 */
	public static boolean isRemoteType(int roomType) {
		return isRemoteNormalType(roomType) || isRemoteFreeType(roomType);
	}

	public long roomId;
	public String roomCode;
	public String roomName;
	public int flag = 0;
	public int authStatus;
 	public int connectStatus = 0;
	public int state;
	public int capacity;
	public String remark;
	public String hostName;
	public int sortOrder = 0;
	public String meetingPassword;
	public String accessCode;
	public boolean selected = false;
	public int roomType;   //房间类型  0:真实室内视频会议 1:正常远程视频会议室 2:免费远程视频会议室
	public int deviceCount = 0;
	public List<DeviceInfoBean> deviceList = new ArrayList<>();
	public List<ManagerInfoBean> managerList = new ArrayList<>();

	/**
	 * Shared across all instances. updateRoomList and clearRoomList take the lock around every
	 * change.
	 */
	private static List<ConferenceRoomInfo> roomList = new ArrayList<ConferenceRoomInfo>();
	private static long lastUpdateTime = 0;
	private static Lock lock = new ReentrantLock();
	public int priority;
	public int rank;
	// As the room list answer names a room.
	public int status;
	public String roomNote;
	public int roomStatus;
	public String roomCity;
	public String roomLocation;
	public String roomLogoUrl;
	public int roomFloor;
	public int approvalType;
	public int roomTrial;
	public boolean lastApproved;
	public int applyUserId;
	public int approvalStatus;
	public String applyName;
	/** 1 = the "show all" row of the room list, else a room. */
	public int itemType;
	/** The date of the booking a reply is about. */
	public String confDate;

	public ConferenceRoomInfo() {
	}

	public boolean isRemote() {
		return isRemoteNormal() || isRemoteFree();
	}

	public boolean isRemoteFree() {
		return ConferenceRoomInfo.isRemoteFreeType(roomType);
	}

	public boolean isRemoteNormal() {
		return ConferenceRoomInfo.isRemoteNormalType(roomType);
	}

	public boolean isReal() {
		return roomType == RoomType.REAL.getValue();
	}

	/**
	 * A free remote room is available only when isUnavailable finds it neither offline nor
	 * unbound.
	 */
	public boolean isFreeRemoteAvailable() {
		return isRemoteFree() && !isUnavailable(this);
	}

	/**
	 * Reads the deviceCount field, not the size of deviceList.
	 */
	public boolean isBound() {
		return deviceCount != 0;
	}

	/**
	 * Uses the same mapping as localizeNameOfType with this room's own type; for type 0 or an
	 * unknown code the given name is returned unchanged.
	 */
	public String localizeName(Context context, String defRoomName) {
		if(roomType == RoomType.REMOTE_NORMAL.getValue()) {
			return normalRemoteName(context, defRoomName);
		} else if(roomType == RoomType.REMOTE_FREE.getValue()) {
			return freeRemoteName(context, defRoomName);
		} else {
			return defRoomName;
		}
	}

	public static String localizeNameOfType(Context context, String defRoomName, int roomType) {
		if(roomType == RoomType.REMOTE_NORMAL.getValue()) {
			return normalRemoteName(context, defRoomName);
		} else if(roomType == RoomType.REMOTE_FREE.getValue()) {
			return freeRemoteName(context, defRoomName);
		} else {
			return defRoomName;
		}
	}

	/**
	 * Ignores defRoomName and always returns the fixed free remote label.
	 */
	private static String freeRemoteName(Context context, String defRoomName) {
		return context.getString(R.string.uc_conf_conf_room_free_remote_video);
	}

	/**
	 * Replaces the text up to and including the fixed prefix with the localized label. For
	 * example, "远程视频会议室3" becomes the label plus "3". A name ending exactly with the prefix, or
	 * lacking it, comes back unchanged.
	 */
	private static String normalRemoteName(Context context, String defRoomName) {
		String perfix = "远程视频会议室";
		if(defRoomName.contains(perfix)) {
			int pos = defRoomName.indexOf(perfix) + perfix.length();
			if(pos < defRoomName.length()) {
				String postfix = defRoomName.substring(pos, defRoomName.length());
				return context.getString(R.string.uc_conf_conf_room_normal_remote_video) + postfix;
			}
		}
		return defRoomName;
	}

	public static void updateRoomList(List<ConferenceRoomInfo> list) {
		lock.lock();
		lastUpdateTime = System.currentTimeMillis();
		// Keeps the given list object itself, so a later clearRoomList empties the caller's list
		// too.
		roomList = list;
		lock.unlock();
	}

	public static void clearRoomList() {
		lock.lock();
		roomList.clear();
		lock.unlock();
	}

	public static boolean isDeviceUnavailable(DeviceInfoBean deviceInfo) {
		if(deviceInfo == null) {
			return true;
		} else {
			// Status 0 or 2 means unavailable; any other status counts as available.
			boolean nubind = deviceInfo.deviceStatus == 2 || deviceInfo.deviceStatus == 0;
			return nubind;
		}
	}

	public static boolean isUnavailable(ConferenceRoomInfo room) {
		if (room == null) {
			return true;
		}
		// A room counts as unavailable when connectStatus is 1 or authStatus is 0 or 2.
		boolean offline = room.connectStatus == 1;
		boolean nubind = room.authStatus == 2 || room.authStatus == 0;
		return offline || nubind;
	}

	public static int countAvailable(List<ConferenceRoomInfo> cseHdRooms) {
		int avaliableCount = 0;
		for (int i = 0; i < cseHdRooms.size(); i++) {
			ConferenceRoomInfo room = cseHdRooms.get(i);
			// Only available rooms with priority 0 are counted. Null elements count as
			// unavailable, but the list itself must be non-null.
			if (!ConferenceRoomInfo.isUnavailable(room) && room.priority == 0) {
				avaliableCount++;
			}
		}
		return avaliableCount;
	}

	@Override
	public int compareTo(ConferenceRoomInfo another) {
		// When both rooms have priority 0, free remote rooms come before normal ones, and rooms of
		// the same remote kind are sorted by rank and then roomId. Otherwise the selected room
		// comes first. For example, a free room of rank 3 sorts before a normal room of rank 1.
		if(priority == another.priority && priority == 0) {
			if(isRemoteFree() && another.isRemoteNormal()) {
				return -1;
			} else if(isRemoteNormal() && another.isRemoteFree()) {
				return 1;
			} else if(isRemoteFree() && another.isRemoteFree()
					|| isRemoteNormal() && another.isRemoteNormal()) {
				if(rank < another.rank) {
					return -1;
				} else if(rank == another.rank) {
					if(roomId < another.roomId) {
						return -1;
					} else if(roomId == another.roomId) {
						return 0;
					} else {
						return 1;
					}
				} else {
					return 1;
				}
			} else if(selected && !another.selected) {
				return -1;
			} else if(!selected && another.selected) {
				return 1;
			}
		} else if(priority == another.priority && priority == 1) {
			if(selected && !another.selected) {
				return -1;
			} else if(!selected && another.selected) {
				return 1;
			}
		}
		// Rooms with different priorities sort ascending by priority, and any tie left undecided
		// above returns 0.
		if(priority == another.priority) {
			return 0;
		} else if(priority < another.priority) {
			return -1;
		} else {
			return 1;
		}
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		// Requires the exact class, so a subclass instance is never equal to this one.
		if (object != null && ConferenceRoomInfo.class == object.getClass()) {
			ConferenceRoomInfo other = (ConferenceRoomInfo) object;

			EqualsBuilder builder = new EqualsBuilder();
			builder.append(this.roomId, other.roomId);
			return builder.isEquals();
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit roomId into 32 bits, so rooms equal by roomId always share a hash.
		return (int) (roomId ^ (roomId >>> 32));
	}
}
