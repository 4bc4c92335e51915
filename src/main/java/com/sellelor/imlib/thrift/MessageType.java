/*
 * Maps message-type codes that travel as Thrift enum values, pairing each constant with a fixed
 * int through the TEnum contract. getValue turns a constant into its wire code, and findByValue
 * turns a decoded code back into a constant, so the two must stay in step whenever a constant is
 * added or renumbered. The codes fall into separate bands: 257 to 273 (0x101 to 0x111), then 0x201
 * to 0x215, 0x241 to 0x261, 0x280 to 0x298 and 0x2c0 to 0x2c6.
 */
package com.sellelor.imlib.thrift;

import org.apache.thrift.TEnum;

public enum MessageType implements TEnum {
    /**
     * The first seventeen constants use decimal codes. 257 is 0x101, so TEXT through Composing
     * occupy 0x101 to 0x111, below the 0x2xx bands that follow.
     */
    TEXT(257),
    IMAGE(258),
    VOICE(259),
    VIDEO(260),
    FILE(261),
    CLOUD_FILE(262),
    LINK(263),
    EMOJI(264),
    CUSTOM(265),
    MSG_FORWARD(266),
    MSG_REVOCATION(267),
    CONF_REPORT(268),
    FILE_FORWARD(269),
    FILE_DEL(270),
    TASK(271),
    FILE_RESERVE(272),
    Composing(273),
    /**
     * Declaration order here is not numeric order: TeamTopUpdate (0x207) and TeamNotifyUpdate
     * (0x208) are declared after TeamComplete (0x211). So ordinal() and the enum's natural
     * ordering follow this listing, not the code, and only getValue() gives the wire number.
     */
    TeamCreate(0x201),
    TeamDel(0x202),
    TeamNameUpdate(0x203),
    TeamAvatarUpdate(0x204),
    TeamPolicyUpdate(0x205),
    TeamDescUpdate(0x206),
    TeamStateUpdate(0x209),
    TeamCreateCauseUpdate(0x210),
    TeamComplete(0x211),
    TeamTopUpdate(0x207),
    TeamNotifyUpdate(0x208),
    TeamNewUpdate(0x212),
    TeamMemAdd(0x20a),
    TeamMemQuit(0x20b),
    TeamMemKick(0x20c),
    TeamMemRoleUpdate(0x20d),
    TeamInviteReceive(0x20e),
    TeamInviteReject(0x20f),
    TeamMemDutyUpdate(0x213),
    TeamApplyJoin(0x214),
    TeamMemLeave(0x215),
    /**
     * The wiki band has holes: no constant uses 0x248 to 0x250 or 0x254 to 0x25f, so those codes
     * decode to null.
     */
    WikiNoteCreate(0x241),
    WikiNoteUpdate(0x242),
    WikiNoteDel(0x243),
    WikiNoteMove(0x244),
    WikiNoteLock(0x245),
    WikiNoteUnLock(0x246),
    WikiNoteShare(0x247),
    WikiFolderCreate(0x251),
    WikiFolderUpdate(0x252),
    WikiFolderDel(0x253),
    WikiNoteShareUpdate(0x260),
    WikiNoteShareDel(0x261),
    TodoTaskCreate(0x280),
    TodoTaskUpName(0x281),
    TodoTaskUpDeadline(0x282),
    TodoTaskUpStar(0x283),
    TodoTaskUpParent(0x284),
    TodoTaskComplete(0x285),
    TodoTaskUnComplete(0x286),
    TodoTaskAssignExecutor(0x287),
    TodoTaskUpExecutor(0x288),
    TodoTaskUpOrderNum(0x289),
    TodoTaskDel(0x28a),
    TodoTaskUpdate(0x28b),
    TodoFolderCreate(0x290),
    TodoFolderUpName(0x291),
    TodoFolderUpOrderNum(0x292),
    TodoFolderDel(0x293),
    TodoFolderUpOrderBy(0x294),
    TodoRemarkAdd(0x296),
    TodoRemarkUpdate(0x297),
    TodoTaskNewRead(0x298),
    TrackCreate(0x2c0),
    TrackUpdate(0x2c1),
    TrackDel(0x2c2),
    TrackShare(0x2c3),
    TrackShareDel(0x2c4),
    TrackReportCreate(0x2c5),
    TrackReportRead(0x2c6);

    /**
     * The wire code given at construction. It is final, so a constant's code cannot change at
     * runtime.
     */
    private final int value;

    private MessageType(int v) {
        value = v;
    }

    /**
     * Resolves a wire code with an explicit switch rather than by ordinal(), so the result does
     * not depend on declaration order. Any int without a case, such as 0 or 0x295, yields null
     * instead of throwing, and callers must handle that. Example: findByValue(0x20a) returns
     * TeamMemAdd, and findByValue(TEXT.getValue()) returns TEXT.
     */
    public static MessageType findByValue(int v) {
        switch (v) {
            case 257:
                return TEXT;
            case 258:
                return IMAGE;
            case 259:
                return VOICE;
            case 260:
                return VIDEO;
            case 261:
                return FILE;
            case 262:
                return CLOUD_FILE;
            case 263:
                return LINK;
            case 264:
                return EMOJI;
            case 265:
                return CUSTOM;
            case 266:
                return MSG_FORWARD;
            case 267:
                return MSG_REVOCATION;
            case 268:
                return CONF_REPORT;
            case 269:
                return FILE_FORWARD;
            case 270:
                return FILE_DEL;
            case 271:
                return TASK;
            case 272:
                return FILE_RESERVE;
            case 273:
                return Composing;
            // From here the cases run in numeric order, so TeamTopUpdate and TeamNotifyUpdate sit
            // at 0x207 and 0x208 here, while the constant list declares them later.
            case 0x201:
                return TeamCreate;
            case 0x202:
                return TeamDel;
            case 0x203:
                return TeamNameUpdate;
            case 0x204:
                return TeamAvatarUpdate;
            case 0x205:
                return TeamPolicyUpdate;
            case 0x206:
                return TeamDescUpdate;
            case 0x207:
                return TeamTopUpdate;
            case 0x208:
                return TeamNotifyUpdate;
            case 0x209:
                return TeamStateUpdate;
            case 0x20a:
                return TeamMemAdd;
            case 0x20b:
                return TeamMemQuit;
            case 0x20c:
                return TeamMemKick;
            case 0x20d:
                return TeamMemRoleUpdate;
            case 0x20e:
                return TeamInviteReceive;
            case 0x20f:
                return TeamInviteReject;
            case 0x210:
                return TeamCreateCauseUpdate;
            case 0x211:
                return TeamComplete;
            case 0x212:
                return TeamNewUpdate;
            case 0x213:
                return TeamMemDutyUpdate;
            case 0x214:
                return TeamApplyJoin;
            case 0x215:
                return TeamMemLeave;
            case 0x241:
                return WikiNoteCreate;
            case 0x242:
                return WikiNoteUpdate;
            case 0x243:
                return WikiNoteDel;
            case 0x244:
                return WikiNoteMove;
            case 0x245:
                return WikiNoteLock;
            case 0x246:
                return WikiNoteUnLock;
            case 0x247:
                return WikiNoteShare;
            case 0x251:
                return WikiFolderCreate;
            case 0x252:
                return WikiFolderUpdate;
            case 0x253:
                return WikiFolderDel;
            case 0x260:
                return WikiNoteShareUpdate;
            case 0x261:
                return WikiNoteShareDel;
            case 0x280:
                return TodoTaskCreate;
            case 0x281:
                return TodoTaskUpName;
            case 0x282:
                return TodoTaskUpDeadline;
            case 0x283:
                return TodoTaskUpStar;
            case 0x284:
                return TodoTaskUpParent;
            case 0x285:
                return TodoTaskComplete;
            case 0x286:
                return TodoTaskUnComplete;
            case 0x287:
                return TodoTaskAssignExecutor;
            case 0x288:
                return TodoTaskUpExecutor;
            case 0x289:
                return TodoTaskUpOrderNum;
            case 0x28a:
                return TodoTaskDel;
            case 0x28b:
                return TodoTaskUpdate;
            case 0x290:
                return TodoFolderCreate;
            case 0x291:
                return TodoFolderUpName;
            case 0x292:
                return TodoFolderUpOrderNum;
            case 0x293:
                return TodoFolderDel;
            case 0x294:
                return TodoFolderUpOrderBy;
            case 0x296:
                return TodoRemarkAdd;
            case 0x297:
                return TodoRemarkUpdate;
            case 0x298:
                return TodoTaskNewRead;
            case 0x2c0:
                return TrackCreate;
            case 0x2c1:
                return TrackUpdate;
            case 0x2c2:
                return TrackDel;
            case 0x2c3:
                return TrackShare;
            case 0x2c4:
                return TrackShareDel;
            case 0x2c5:
                return TrackReportCreate;
            case 0x2c6:
                return TrackReportRead;
            default:
                return null;
        }
    }

    /**
     * Returns the code handed to the constructor. This is the number written for the enum on the
     * wire, and findByValue reverses it.
     */
    public int getValue() {
        return value;
    }
}
