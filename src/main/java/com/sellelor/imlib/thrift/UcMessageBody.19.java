package com.sellelor.imlib.thrift;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

/**
 * Thrift struct made of many fields, each identified by the short id in _Fields. The ids run from
 * 15 to 10008 with gaps.
 */
@SuppressWarnings("all") public class UcMessageBody implements TBase<UcMessageBody,UcMessageBody._Fields>, Serializable, Cloneable, Comparable<UcMessageBody> {
	/**
	 * Creates a new scheme on every call, so no scheme instance is shared between calls.
	 */
	private static class UcMessageBodyStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		@Override
		public UcMessageBodyStandardScheme getScheme() {
			return new UcMessageBodyStandardScheme();
		}
	}
	
	/** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
	public enum _Fields implements TFieldIdEnum {
		/**
		 * IM控制消息
		 */
		PRESENCE((short)15, "presence"),
		
		/**
		 * The numeric id, not the ordinal or declaration order, identifies a field on the wire. An
		 * existing id must never be changed or reused for a different field. The ids are sparse:
		 * 16 is followed by 20, and 205 by 207.
		 */
		PING((short)16, "ping"),
		
		/**
		 * IM消息
		 */
		ACK_SENT((short)20, "ackSent"),
		
		ACK_RECEIVED((short)21, "ackReceived"),
		
		ACK_READ((short)22, "ackRead"),
		
		SLEEP((short)23, "sleep"),
		
		WAKEUP_CONFIRM((short)24, "wakeupConfirm"),
		
		ACK_PLAY((short)25, "ackPlay"),
		
		/**
		 * 合并消息
		 */
		BATCH_ACK_READ((short)26, "batchAckRead"),
		
		/**
		 * 消息已读数据同步消息
		 */
		CONV_ACK_READ((short)27, "convAckRead"),
		
		/**
		 * IM即时消息
		 */
		TEXT((short)50, "text"),
		
		MEDIA((short)51, "media"),
		
		GROUP_ADD((short)52, "groupAdd"),
		
		GROUP_DEL((short)53, "groupDel"),
		
		GROUP_UPDATE((short)54, "groupUpdate"),
		
		GROUP_CREATE((short)55, "groupCreate"),
		
		GROUP_TOP((short)56, "groupTop"),
		
		SUMMARY_CREATE((short)57, "summaryCreate"),
		
		DOC_SEND((short)58, "docSend"),
		
		ALERT_RULE((short)59, "alertRule"),
		
		GROUP_CLOSE((short)60, "groupClose"),
		
		MSG_NOTIFY((short)61, "msgNotify"),
		
		GROUP_KICK((short)62, "groupKick"),
		
		CODE_CREATE((short)63, "codeCreate"),
		
		CODE_DEL((short)64, "codeDel"),
		
		DOC_DEL((short)65, "docDel"),
		
		COMMENT_CREATE((short)66, "commentCreate"),
		
		COMMENT_DEL((short)67, "commentDel"),
		
		GROUP_AVATAR_UPDATE((short)68, "groupAvatarUpdate"),
		
		GROUP_STATE((short)69, "groupState"),
		
		CLOUD_FILE((short)70, "cloudFile"),
		
		MEMBER_ROLE((short)71, "memberRole"),
		
		REPORT((short)72, "report"),
		
		REVOCATION((short)73, "revocation"),
		
		GROUP_SCOPE((short)74, "groupScope"),
		
		OWNER_TRANSFER((short)75, "ownerTransfer"),
		
		EMOJI((short)76, "emoji"),
		
		LINK_SHARE((short)77, "linkShare"),
		
		CUSTOM_CONTENT((short)78, "customContent"),
		
		MESSAGE_FORWARD((short)79, "messageForward"),
		
		MESSAGE_DELETE((short)80, "messageDelete"),
		
		ROOM_APPLY((short)81, "roomApply"),
		
		ROOM_ADMIN((short)82, "roomAdmin"),
		
		ROOM_APPROVAL((short)83, "roomApproval"),
		
		TEAM_CREATE((short)84, "teamCreate"),
		
		TEAM_UPDATE((short)85, "teamUpdate"),
		
		TEAM_MEM_CHANGE((short)86, "teamMemChange"),
		
		TEAM_MEM_SETTING((short)87, "teamMemSetting"),
		
		RESERVE((short)88, "reserve"),
		
		COMPOSING((short)89, "composing"),
		
		WELCOME((short)100, "welcome"),
		
		/**
		 * 客户端更新消息
		 */
		CLIENT_UPDATE((short)101, "clientUpdate"),
		
		/**
		 * 完善信息
		 */
		COMPLETE_INFO((short)102, "completeInfo"),
		
		PWD_COMPLEX_UPDATE((short)103, "pwdComplexUpdate"),
		
		/**
		 * 密码过期
		 */
		PWD_EXPIRE((short)104, "pwdExpire"),
		
		/**
		 * 电脑端引导页
		 */
		PC_GUIDE((short)105, "pcGuide"),
		
		/**
		 * 手机端引导页
		 */
		MOBILE_GUIDE((short)106, "mobileGuide"),
		
		/**
		 * 密码更改
		 */
		PWD_MODIFY((short)107, "pwdModify"),
		
		/**
		 * 标签被删除
		 */
		TAG_DEL((short)108, "tagDel"),
		
		/**
		 * 提醒
		 */
		REMIND((short)109, "remind"),
		
		/**
		 * 部门更新
		 */
		DEPT_UPDATE((short)150, "deptUpdate"),
		
		/**
		 * 部门转移
		 */
		DEPT_TRANSFER((short)151, "deptTransfer"),
		
		/**
		 * 职位更新
		 */
		POSITION_UPDATE((short)152, "positionUpdate"),
		
		/**
		 * 新员工入职
		 */
		EMPLOYEE_ENTRY((short)153, "employeeEntry"),
		
		/**
		 * 员工离职
		 */
		EMPLOYEE_LEAVE((short)154, "employeeLeave"),
		
		/**
		 * 员工权限变更
		 */
		EMPLOYEE_RIGHTS((short)155, "employeeRights"),
		
		/**
		 * 部门移动
		 */
		DEPRT_PARENT_CHANGE((short)156, "deprtParentChange"),
		
		/**
		 * 入驻企业
		 */
		COMPANY_JOIN((short)157, "companyJoin"),
		
		/**
		 * 部门删除
		 */
		DEPT_DELETE((short)158, "deptDelete"),
		
		/**
		 * 入职确认
		 */
		ENTRY_CONFIRM((short)159, "entryConfirm"),
		
		/**
		 * 离职确认
		 */
		LEAVE_CONFIRM((short)160, "leaveConfirm"),
		
		/**
		 * 部门确认
		 */
		DEPT_CONFIRM((short)161, "deptConfirm"),
		
		/**
		 * 实时邀请
		 */
		INSTANT_INVITE((short)200, "instantInvite"),
		
		/**
		 * 预约邀请
		 */
		CONF_INVITE((short)201, "confInvite"),
		
		/**
		 * 预约接收
		 */
		CONF_RECEIVE((short)202, "confReceive"),
		
		/**
		 * 预约拒绝
		 */
		CONF_REJECT((short)203, "confReject"),
		
		/**
		 * 预约取消
		 */
		CONF_CANCEL((short)204, "confCancel"),
		
		/**
		 * 会议提醒
		 */
		CONF_ALERT((short)205, "confAlert"),
		
		/**
		 * 实时接收
		 */
		INSTANT_RECEIVE((short)207, "instantReceive"),
		
		/**
		 * 实时拒绝
		 */
		INSTANT_REJECT((short)208, "instantReject"),
		
		/**
		 * 会议聊天
		 */
		CONF_CHAT((short)209, "confChat"),
		
		/**
		 * 总结发布
		 */
		CONF_SUMMARY((short)210, "confSummary"),
		
		/**
		 * 呼叫状态更新
		 */
		CALL_STATE((short)211, "callState"),
		
		/**
		 * 会中文档上传
		 */
		CONF_UPLOAD((short)212, "confUpload"),
		
		/**
		 * 会中文档删除
		 */
		CONF_DOC_DEL((short)213, "confDocDel"),
		
		/**
		 * 名片更新
		 */
		CARD_UPDATE((short)250, "cardUpdate"),
		
		/**
		 * 添加联系人
		 */
		CONTACTER_ADD((short)251, "contacterAdd"),
		
		/**
		 * 删除联系人
		 */
		CONTACTER_DEL((short)252, "contacterDel"),
		
		/**
		 * 关注创建
		 */
		ATTENTION_CREATE((short)253, "attentionCreate"),
		
		/**
		 * 关注取消
		 */
		ATTENTION_CANCEL((short)254, "attentionCancel"),
		
		/**
		 * 即时转移邀请
		 */
		TRANS_INVITE((short)300, "transInvite"),
		
		/**
		 * 即时转移确认
		 */
		TRANS_RECEIVE((short)301, "transReceive"),
		
		/**
		 * 即时转移拒绝
		 */
		TRANS_REJECT((short)302, "transReject"),
		
		/**
		 * 即时转移停止
		 */
		TRANS_STOP((short)303, "transStop"),
		
		/**
		 * 语音通话邀请
		 */
		AUDIO_INVITE((short)350, "audioInvite"),
		
		/**
		 * 语音通话确认
		 */
		AUDIO_RECEIVE((short)351, "audioReceive"),
		
		/**
		 * 语音通话拒绝
		 */
		AUDIO_REJECT((short)352, "audioReject"),
		
		/**
		 * 语音通话停止
		 */
		AUDIO_STOP((short)353, "audioStop"),
		
		/**
		 * 最近通话
		 */
		CALL_RECENT((short)354, "callRecent"),
		
		/**
		 * 拉黑电话号码
		 */
		CALL_BLOCK((short)355, "callBlock"),
		
		/**
		 * 拒绝来电
		 */
		CALL_REJECT((short)356, "callReject"),
		
		/**
		 * 取消呼叫
		 */
		CALL_CANCEL((short)357, "callCancel"),
		
		/**
		 * 会议共享
		 */
		CONF_SHARE((short)400, "confShare"),
		
		/**
		 * 白板内容相关
		 */
		WB_CONTENT((short)450, "wbContent"),
		
		/**
		 * 远程协助
		 */
		REMOTE_ASSISTANCE_INVITE((short)601, "remoteAssistanceInvite"),
		
		REMOTE_ASSISTANCE_ACCEPT((short)602, "remoteAssistanceAccept"),
		
		REMOTE_ASSISTANCE_REJECT((short)603, "remoteAssistanceReject"),
		
		REMOTE_ASSISTANCE_END((short)604, "remoteAssistanceEnd"),
		
		REMOTE_ASSISTANCE_CANCEL((short)605, "remoteAssistanceCancel"),
		
		/**
		 * 云文档相关消息
		 */
		WIKI_CONTENT((short)621, "wikiContent"),
		
		/**
		 * 待办相关
		 */
		TODO((short)651, "todo"),
		
		/**
		 * 会话置顶
		 */
		SESSION_TOP((short)800, "sessionTop"),
		
		/**
		 * 推送被@的消息已读
		 */
		AT_MESSAGE_READED((short)801, "atMessageReaded"),
		
		/**
		 * 登录通知消息
		 */
		LOGIN_NOTIFY((short)802, "loginNotify"),
		
		/**
		 * 群范围变化通知消息
		 */
		GROUP_SCOPE_NOTIFY((short)803, "groupScopeNotify"),
		
		/**
		 * 联系人关系通知消息
		 */
		CONTACTS_RELATION_NOTIFY((short)804, "contactsRelationNotify"),
		
		/**
		 * 会议提醒通知消息
		 */
		MEETING_ALERT_NOTIFY((short)805, "meetingAlertNotify"),
		
		/**
		 * 行程提醒通知消息
		 */
		TRIP_REMIND_NOTIFY((short)806, "tripRemindNotify"),
		
		/**
		 * 群组标签信息变化通知消息
		 */
		GROUP_TAG_INFO_UPDATE_NOTIFY((short)807, "groupTagInfoUpdateNotify"),
		
		/**
		 * 广播信息通知消息
		 */
		BROADCAST_INFO_NOTIFY((short)808, "broadcastInfoNotify"),
		
		/**
		 * 番茄钟提醒通知消息
		 */
		TOMATO_REMIND_NOTIFY((short)809, "tomatoRemindNotify"),
		
		/**
		 * 群组属性变化通知消息
		 */
		GROUP_PROPERTIES_NOTIFY((short)810, "groupPropertiesNotify"),
		
		/**
		 * DN推送通知
		 */
		DN_PUSH_NOTIFY((short)811, "dnPushNotify"),
		
		/**
		 * PC端状态通知消息
		 */
		PC_STATUS_NOTIFY((short)812, "pcStatusNotify"),
		
		/**
		 * 手机通讯录变更通知
		 */
		PHONE_CONTACT_NOTIFY((short)813, "phoneContactNotify"),
		
		/**
		 * 群组水印通知
		 */
		GROUP_WATERMARK_NOTIFY((short)814, "groupWatermarkNotify"),
		
		/**
		 * 群共享文件状态变化通知消息
		 */
		SHARED_MEDIA_NOTIFY((short)815, "sharedMediaNotify"),
		
		/**
		 * 置顶
		 */
		MSG_PIN((short)816, "msgPin"),
		
		/**
		 * 消息星标
		 */
		MSG_STAR((short)817, "msgStar"),
		
		/**
		 * 消息点赞
		 */
		MSG_PRAISE((short)818, "msgPraise"),
		
		/**
		 * 消息关注
		 */
		MSG_FOLLOW((short)819, "msgFollow"),
		
		/**
		 * 消息已读
		 */
		ALL_THREAD_READ((short)820, "allThreadRead"),
		
		/**
		 * 话题使用引导
		 */
		THREAD_USE_GUIDE((short)821, "threadUseGuide"),
		
		/**
		 * 自动上传日志
		 */
		AUTO_UPLOAD_LOG((short)822, "autoUploadLog"),
		
		/**
		 * 话题关闭
		 */
		THREAD_END((short)823, "threadEnd"),
		
		/**
		 * OpenApi 消息
		 */
		API_TEXT((short)10000, "apiText"),
		
		API_IMAGE((short)10001, "apiImage"),
		
		API_FILE((short)10002, "apiFile"),
		
		API_ACK_SENT((short)10003, "apiAckSent"),
		
		/**
		 * OA消息
		 */
		API_OA((short)10004, "apiOA"),
		
		/**
		 * OA消息状态变更消息
		 */
		API_OASTATUS_CHANGE((short)10005, "apiOAStatusChange"),
		
		/**
		 * apiChangeNotify
		 */
		API_CHANGE_NOTIFY((short)10006, "apiChangeNotify"),
		
		/**
		 * apiEventNotify
		 */
		API_EVENT_NOTIFY((short)10007, "apiEventNotify"),
		
		/**
		 * Ids are cast to short, so a new id must stay at or below 32767, and 10008 is the highest
		 * in use. A larger literal would wrap silently; for example (short)40000 is -25536.
		 */
		API_CUSTOMIZED((short)10008, "apiCustomized");
	
		/**
		 * Keys are the camelCase field names, such as "ackSent", not constant names like
		 * "ACK_SENT", and lookup is case-sensitive. The map is filled once during class
		 * initialisation and not modified afterwards.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
	
		static {
			// Enum constants are initialised before any other static initialiser, so every
			// constant exists when this loop runs. All field names are distinct, so no entry
			// overwrites another. With a duplicate name, only the constant declared later would be
			// reachable by name.
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}
	
		/**
		 * Find the _Fields constant that matches fieldId, or null if its not found.
		 */
		public static _Fields findByThriftId(int fieldId) {
			// Each constant also needs a case here. A constant added to the enum without one is
			// still found by findByName but never by its id. Ids not listed, such as 17, 206 or
			// any negative value, fall to the default and yield null.
			switch(fieldId) {
				case 15: // PRESENCE
				return PRESENCE;
				case 16: // PING
				return PING;
				case 20: // ACK_SENT
				return ACK_SENT;
				case 21: // ACK_RECEIVED
				return ACK_RECEIVED;
				case 22: // ACK_READ
				return ACK_READ;
				case 23: // SLEEP
				return SLEEP;
				case 24: // WAKEUP_CONFIRM
				return WAKEUP_CONFIRM;
				case 25: // ACK_PLAY
				return ACK_PLAY;
				case 26: // BATCH_ACK_READ
				return BATCH_ACK_READ;
				case 27: // CONV_ACK_READ
				return CONV_ACK_READ;
				case 50: // TEXT
				return TEXT;
				case 51: // MEDIA
				return MEDIA;
				case 52: // GROUP_ADD
				return GROUP_ADD;
				case 53: // GROUP_DEL
				return GROUP_DEL;
				case 54: // GROUP_UPDATE
				return GROUP_UPDATE;
				case 55: // GROUP_CREATE
				return GROUP_CREATE;
				case 56: // GROUP_TOP
				return GROUP_TOP;
				case 57: // SUMMARY_CREATE
				return SUMMARY_CREATE;
				case 58: // DOC_SEND
				return DOC_SEND;
				case 59: // ALERT_RULE
				return ALERT_RULE;
				case 60: // GROUP_CLOSE
				return GROUP_CLOSE;
				case 61: // MSG_NOTIFY
				return MSG_NOTIFY;
				case 62: // GROUP_KICK
				return GROUP_KICK;
				case 63: // CODE_CREATE
				return CODE_CREATE;
				case 64: // CODE_DEL
				return CODE_DEL;
				case 65: // DOC_DEL
				return DOC_DEL;
				case 66: // COMMENT_CREATE
				return COMMENT_CREATE;
				case 67: // COMMENT_DEL
				return COMMENT_DEL;
				case 68: // GROUP_AVATAR_UPDATE
				return GROUP_AVATAR_UPDATE;
				case 69: // GROUP_STATE
				return GROUP_STATE;
				case 70: // CLOUD_FILE
				return CLOUD_FILE;
				case 71: // MEMBER_ROLE
				return MEMBER_ROLE;
				case 72: // REPORT
				return REPORT;
				case 73: // REVOCATION
				return REVOCATION;
				case 74: // GROUP_SCOPE
				return GROUP_SCOPE;
				case 75: // OWNER_TRANSFER
				return OWNER_TRANSFER;
				case 76: // EMOJI
				return EMOJI;
				case 77: // LINK_SHARE
				return LINK_SHARE;
				case 78: // CUSTOM_CONTENT
				return CUSTOM_CONTENT;
				case 79: // MESSAGE_FORWARD
				return MESSAGE_FORWARD;
				case 80: // MESSAGE_DELETE
				return MESSAGE_DELETE;
				case 81: // ROOM_APPLY
				return ROOM_APPLY;
				case 82: // ROOM_ADMIN
				return ROOM_ADMIN;
				case 83: // ROOM_APPROVAL
				return ROOM_APPROVAL;
				case 84: // TEAM_CREATE
				return TEAM_CREATE;
				case 85: // TEAM_UPDATE
				return TEAM_UPDATE;
				case 86: // TEAM_MEM_CHANGE
				return TEAM_MEM_CHANGE;
				case 87: // TEAM_MEM_SETTING
				return TEAM_MEM_SETTING;
				case 88: // RESERVE
				return RESERVE;
				case 89: // COMPOSING
				return COMPOSING;
				case 100: // WELCOME
				return WELCOME;
				case 101: // CLIENT_UPDATE
				return CLIENT_UPDATE;
				case 102: // COMPLETE_INFO
				return COMPLETE_INFO;
				case 103: // PWD_COMPLEX_UPDATE
				return PWD_COMPLEX_UPDATE;
				case 104: // PWD_EXPIRE
				return PWD_EXPIRE;
				case 105: // PC_GUIDE
				return PC_GUIDE;
				case 106: // MOBILE_GUIDE
				return MOBILE_GUIDE;
				case 107: // PWD_MODIFY
				return PWD_MODIFY;
				case 108: // TAG_DEL
				return TAG_DEL;
				case 109: // REMIND
				return REMIND;
				case 150: // DEPT_UPDATE
				return DEPT_UPDATE;
				case 151: // DEPT_TRANSFER
				return DEPT_TRANSFER;
				case 152: // POSITION_UPDATE
				return POSITION_UPDATE;
				case 153: // EMPLOYEE_ENTRY
				return EMPLOYEE_ENTRY;
				case 154: // EMPLOYEE_LEAVE
				return EMPLOYEE_LEAVE;
				case 155: // EMPLOYEE_RIGHTS
				return EMPLOYEE_RIGHTS;
				case 156: // DEPRT_PARENT_CHANGE
				return DEPRT_PARENT_CHANGE;
				case 157: // COMPANY_JOIN
				return COMPANY_JOIN;
				case 158: // DEPT_DELETE
				return DEPT_DELETE;
				case 159: // ENTRY_CONFIRM
				return ENTRY_CONFIRM;
				case 160: // LEAVE_CONFIRM
				return LEAVE_CONFIRM;
				case 161: // DEPT_CONFIRM
				return DEPT_CONFIRM;
				case 200: // INSTANT_INVITE
				return INSTANT_INVITE;
				case 201: // CONF_INVITE
				return CONF_INVITE;
				case 202: // CONF_RECEIVE
				return CONF_RECEIVE;
				case 203: // CONF_REJECT
				return CONF_REJECT;
				case 204: // CONF_CANCEL
				return CONF_CANCEL;
				case 205: // CONF_ALERT
				return CONF_ALERT;
				case 207: // INSTANT_RECEIVE
				return INSTANT_RECEIVE;
				case 208: // INSTANT_REJECT
				return INSTANT_REJECT;
				case 209: // CONF_CHAT
				return CONF_CHAT;
				case 210: // CONF_SUMMARY
				return CONF_SUMMARY;
				case 211: // CALL_STATE
				return CALL_STATE;
				case 212: // CONF_UPLOAD
				return CONF_UPLOAD;
				case 213: // CONF_DOC_DEL
				return CONF_DOC_DEL;
				case 250: // CARD_UPDATE
				return CARD_UPDATE;
				case 251: // CONTACTER_ADD
				return CONTACTER_ADD;
				case 252: // CONTACTER_DEL
				return CONTACTER_DEL;
				case 253: // ATTENTION_CREATE
				return ATTENTION_CREATE;
				case 254: // ATTENTION_CANCEL
				return ATTENTION_CANCEL;
				case 300: // TRANS_INVITE
				return TRANS_INVITE;
				case 301: // TRANS_RECEIVE
				return TRANS_RECEIVE;
				case 302: // TRANS_REJECT
				return TRANS_REJECT;
				case 303: // TRANS_STOP
				return TRANS_STOP;
				case 350: // AUDIO_INVITE
				return AUDIO_INVITE;
				case 351: // AUDIO_RECEIVE
				return AUDIO_RECEIVE;
				case 352: // AUDIO_REJECT
				return AUDIO_REJECT;
				case 353: // AUDIO_STOP
				return AUDIO_STOP;
				case 354: // CALL_RECENT
				return CALL_RECENT;
				case 355: // CALL_BLOCK
				return CALL_BLOCK;
				case 356: // CALL_REJECT
				return CALL_REJECT;
				case 357: // CALL_CANCEL
				return CALL_CANCEL;
				case 400: // CONF_SHARE
				return CONF_SHARE;
				case 450: // WB_CONTENT
				return WB_CONTENT;
				case 601: // REMOTE_ASSISTANCE_INVITE
				return REMOTE_ASSISTANCE_INVITE;
				case 602: // REMOTE_ASSISTANCE_ACCEPT
				return REMOTE_ASSISTANCE_ACCEPT;
				case 603: // REMOTE_ASSISTANCE_REJECT
				return REMOTE_ASSISTANCE_REJECT;
				case 604: // REMOTE_ASSISTANCE_END
				return REMOTE_ASSISTANCE_END;
				case 605: // REMOTE_ASSISTANCE_CANCEL
				return REMOTE_ASSISTANCE_CANCEL;
				case 621: // WIKI_CONTENT
				return WIKI_CONTENT;
				case 651: // TODO
				return TODO;
				case 800: // SESSION_TOP
				return SESSION_TOP;
				case 801: // AT_MESSAGE_READED
				return AT_MESSAGE_READED;
				case 802: // LOGIN_NOTIFY
				return LOGIN_NOTIFY;
				case 803: // GROUP_SCOPE_NOTIFY
				return GROUP_SCOPE_NOTIFY;
				case 804: // CONTACTS_RELATION_NOTIFY
				return CONTACTS_RELATION_NOTIFY;
				case 805: // MEETING_ALERT_NOTIFY
				return MEETING_ALERT_NOTIFY;
				case 806: // TRIP_REMIND_NOTIFY
				return TRIP_REMIND_NOTIFY;
				case 807: // GROUP_TAG_INFO_UPDATE_NOTIFY
				return GROUP_TAG_INFO_UPDATE_NOTIFY;
				case 808: // BROADCAST_INFO_NOTIFY
				return BROADCAST_INFO_NOTIFY;
				case 809: // TOMATO_REMIND_NOTIFY
				return TOMATO_REMIND_NOTIFY;
				case 810: // GROUP_PROPERTIES_NOTIFY
				return GROUP_PROPERTIES_NOTIFY;
				case 811: // DN_PUSH_NOTIFY
				return DN_PUSH_NOTIFY;
				case 812: // PC_STATUS_NOTIFY
				return PC_STATUS_NOTIFY;
				case 813: // PHONE_CONTACT_NOTIFY
				return PHONE_CONTACT_NOTIFY;
				case 814: // GROUP_WATERMARK_NOTIFY
				return GROUP_WATERMARK_NOTIFY;
				case 815: // SHARED_MEDIA_NOTIFY
				return SHARED_MEDIA_NOTIFY;
				case 816: // MSG_PIN
				return MSG_PIN;
				case 817: // MSG_STAR
				return MSG_STAR;
				case 818: // MSG_PRAISE
				return MSG_PRAISE;
				case 819: // MSG_FOLLOW
				return MSG_FOLLOW;
				case 820: // ALL_THREAD_READ
				return ALL_THREAD_READ;
				case 821: // THREAD_USE_GUIDE
				return THREAD_USE_GUIDE;
				case 822: // AUTO_UPLOAD_LOG
				return AUTO_UPLOAD_LOG;
				case 823: // THREAD_END
				return THREAD_END;
				case 10000: // API_TEXT
				return API_TEXT;
				case 10001: // API_IMAGE
				return API_IMAGE;
				case 10002: // API_FILE
				return API_FILE;
				case 10003: // API_ACK_SENT
				return API_ACK_SENT;
				case 10004: // API_OA
				return API_OA;
				case 10005: // API_OASTATUS_CHANGE
				return API_OASTATUS_CHANGE;
				case 10006: // API_CHANGE_NOTIFY
				return API_CHANGE_NOTIFY;
				case 10007: // API_EVENT_NOTIFY
				return API_EVENT_NOTIFY;
				case 10008: // API_CUSTOMIZED
				return API_CUSTOMIZED;
				default:
				return null;
			}
		}
	
		/**
		 * Find the _Fields constant that matches fieldId, throwing an exception
		 * if it is not found.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			// Use this for callers that treat an unknown id as an error instead of checking for
			// null. For id 206 the message reads "Field 206 doesn't exist!".
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}
	
		/**
		 * Find the _Fields constant that matches name, or null if its not found.
		 */
		public static _Fields findByName(String name) {
			// Returns null for an unknown name and also for a null name, because the map holds no
			// null key.
			return byName.get(name);
		}
	
		/**
		 * Stored as short, while findByThriftId takes an int, so an int above 32767 never matches
		 * any constant.
		 */
		private final short _thriftId;
		private final String _fieldName;
	
		/**
		 * Each constant pairs its wire id with the name used by findByName, and both are fixed
		 * when the class loads.
		 */
		_Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}
	
		/**
		 * Returns the wire id, not the ordinal; for ACK_READ this is 22, while its ordinal is 4.
		 */
		public short getThriftFieldId() {
			return _thriftId;
		}
	
		public String getFieldName() {
			return _fieldName;
		}
	}

}
