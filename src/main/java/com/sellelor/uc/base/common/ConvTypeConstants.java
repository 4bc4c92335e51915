package com.sellelor.uc.base.common;

/**
 * The conversation types a message's session id carries in its high 32 bits, under the names the message code uses
 * for them: the session types of {@link Constants2} (app id in bits 16 and up, message type in bits 8-15).
 */
public final class ConvTypeConstants {

    public static final int SINGLE_CHAT_TYPE = Constants2.chatNormalType;

    public static final int DISCUSSION_CHAT_TYPE = Constants2.chatDiscussionType;

    public static final int GROUP_CHAT_TYPE = Constants2.chatGroupType;

    /** A team chat, a kind of group chat. */
    public static final int GROUP_SUB_TYPE = Constants2.chatTeamType;

    public static final int CLOUD_FILE_CHAT_TYPE = Constants2.chatCloudFileType;

    public static final int CONFERENCE_TYPE = Constants2.meetingAppType;

    /** A shared calendar event, a kind of conference conversation. */
    public static final int CONFERENCE_SUB_TYPE = Constants2.calendarShareType;

    public static final int ORGANIZATION_TYPE = Constants2.organizationAppType;

    public static final int SYSTEM_TYPE = Constants2.notifyAppType;

    public static final int CALL_RECORD_TYPE = Constants2.audioUnfamiliarType;

    public static final int API_TYPE = Constants2.apiAppType;

    public static final int TODO_TASK_TYPE = Constants2.todoAppType;

    public static final int ROOM_MANAGEMENT_TYPE = Constants2.roomAppType;

    public static final int WIKI_TYPE = Constants2.wikiAppType;

    private ConvTypeConstants() {
    }
}
