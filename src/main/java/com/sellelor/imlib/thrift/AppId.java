/*
 * Thrift enum that maps application kinds to integer wire values: 1 through 23 without gaps, plus
 * 256 and 4096. getValue gives the number written on the wire, and findByValue maps it back.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum AppId implements TEnum {
    AppChat(1),
    AppHeartbeat(2),
    AppPresence(3),
    AppNotify(4),
    AppFiletransfer(5),
    AppCalendar(6),
    AppMeeting(7),
    AppOrganization(8),
    AppCommon_notify(9),
    AppAck(10),
    AppAudio(11),
    AppAddressBook(12),
    AppSleep(13),
    AppTimeNews(14),
    AppCase(15),
    AppPoll(16),
    AppRemoteAssistance(17),
    AppSync(18),
    AppTodoTask(19),
    AppBroadcastAssist(20),
    AppRoomManagement(21),
    AppWiki(22),
    AppRobot(23),
    /**
     * The values jump here: 24 to 255 have no constant, so findByValue returns null for them.
     */
    AppAPI(256),
    /**
     * Values from 257 to 4095 likewise have no constant and map to null.
     */
    AppThirdparty(4096);

    private final int value;

    private AppId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Checks the two outlying values, 256 and 4096, first, then the range 1 to 23 in a nested
     * switch. Any other number, such as 0, 24 or 255, returns null rather than throwing, so
     * callers must handle unknown ids themselves.
     */
    public static AppId findByValue(int value) {
        switch (value) {
            case 256:
                return AppAPI;
            case 4096:
                return AppThirdparty;
            default:
                switch (value) {
                    case 1:
                        return AppChat;
                    case 2:
                        return AppHeartbeat;
                    case 3:
                        return AppPresence;
                    case 4:
                        return AppNotify;
                    case 5:
                        return AppFiletransfer;
                    case 6:
                        return AppCalendar;
                    case 7:
                        return AppMeeting;
                    case 8:
                        return AppOrganization;
                    case 9:
                        return AppCommon_notify;
                    case 10:
                        return AppAck;
                    case 11:
                        return AppAudio;
                    case 12:
                        return AppAddressBook;
                    case 13:
                        return AppSleep;
                    case 14:
                        return AppTimeNews;
                    case 15:
                        return AppCase;
                    case 16:
                        return AppPoll;
                    case 17:
                        return AppRemoteAssistance;
                    case 18:
                        return AppSync;
                    case 19:
                        return AppTodoTask;
                    case 20:
                        return AppBroadcastAssist;
                    case 21:
                        return AppRoomManagement;
                    case 22:
                        return AppWiki;
                    case 23:
                        return AppRobot;
                    default:
                        return null;
                }
        }
    }
}
