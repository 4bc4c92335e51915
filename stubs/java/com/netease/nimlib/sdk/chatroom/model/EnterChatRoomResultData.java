/* Stand-in for the NIM instant-messaging SDK (com.netease.nimlib), which no registry serves at a version with these calls: only the members com.sellelor.sdk.messenger calls. */
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomResultData implements java.io.Serializable {
    private final String roomId;

    public EnterChatRoomResultData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
