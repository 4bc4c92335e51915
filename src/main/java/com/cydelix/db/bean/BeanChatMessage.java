/*
 * Maps one chat message to a row of the chat_message table through ORMLite annotations, with one
 * getter and setter per column and int constants for the coded columns. DaoChatMessage filters and
 * updates these rows by the column names declared here, so renaming a columnName breaks its
 * queries. Setters only change the object in memory, and a row changes only when the DAO writes
 * it.
 */
package com.cydelix.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/****
 * 聊天消息实体
 */
@DatabaseTable(tableName = "chat_message")
public class BeanChatMessage {
	
	/**
	 * Codes for chatType: 1 for a one-to-one chat and 0 for a group chat. They are int while
	 * chatType is a long, so they widen when passed to setChatType.
	 */
	public static final int CHATTYPE_PRIVATE = 1;
	public static final int CHATTYPE_ALL = 0 ;
	
	/**
	 * Flag values shared by the int flag columns. status uses them through STATUS_NEW and
	 * STATUS_READ, and DaoChatMessage counts received messages by comparing is_send_msg with NO.
	 */
	public static final int YES = 1;
	
	public static final int NO = 0;
	
	//消息状态
	public static final int STATUS_NEW = NO;
	/**
	 * Read states are aliases of the flags, so an unread row stores 0 and a read row stores 1.
	 * DaoChatMessage.updateReadFlag writes YES or NO into status directly, which matches these
	 * states only while the aliases hold.
	 */
	public static final int STATUS_READ = YES;
	
	/***
	 * 数据库id
	 */
	@DatabaseField(columnName = "id", generatedId = true, canBeNull = false)
	private int id;

	/**
	 * Lookup key for DaoChatMessage.selectByCid, which returns the first row with a given cid. No
	 * unique attribute is declared, so duplicate cid values are not rejected here. The column is
	 * declared with canBeNull = false.
	 */
	@DatabaseField(columnName = "cid", canBeNull = false)
	private String cid;
	
	@DatabaseField(columnName = "role", canBeNull = true)
	private int role;
	
	/**
	 * 类型  0：群聊  1：1对1聊天
	 */
	@DatabaseField(columnName="chat_type", canBeNull = false)
	private long chatType;
	
	/**
	 * 消息日期
	 */
	@DatabaseField(columnName="msg_date", canBeNull = false)
	private String msgDate;
	
	/**
	 * 消息时间
	 */
	@DatabaseField(columnName="msg_time", canBeNull = true)
    private String msgTime;
	
	/**
	 * 发送者Id
	 */
	@DatabaseField(columnName="sender_id", canBeNull = false)
	private long senderId;
	
	/**
	 * 发送者名称
	 */
	@DatabaseField(columnName = "sender_name", canBeNull = false)
	private String senderName;
	
	/**
	 * 接收对象Id
	 */
	@DatabaseField(columnName="receiver_id", canBeNull = true)
	private long receiverId;
	
	/**
	 * 接收对象名称
	 */
	@DatabaseField(columnName = "receiver_name", canBeNull = true)
	private String receiverName;
	
	/**
	 * 是否已读  0：未读  1：已读
	 */
	@DatabaseField(columnName = "status", canBeNull = false)
	private int status;

	/**
	 * 是否是自己发送的信息 0自己接收 1自己发送
	 */
	@DatabaseField(columnName = "is_send_msg", canBeNull = false)
	private int isSendMsg;
	
	/**
	 * 消息内容
	 */
	@DatabaseField(columnName="msg_content", canBeNull = false)
	private String msgContent;
	/**
	 * 会议id
	 */
	@DatabaseField(columnName="conference_id" ,canBeNull = true)
	private String conferenceId;

	/**
	 * 服务器会话id
	 */
	@DatabaseField(columnName="session_id" ,canBeNull = false)
	private String sessionID;

    /**
     * 发送者的本地时间
     */
	@DatabaseField(columnName="local_sender_time" ,canBeNull = true)
	private String localSenderTime;

    /**
     * 接收者的本地时间
     */
    @DatabaseField(columnName = "local_receiver_time", canBeNull = true)
    private String local_receiver_time;

	/**
	 * 是否是红包
	 */
	@DatabaseField(columnName = "is_red_packet", canBeNull = false)
	private boolean isRedPacket;

	/**
	 * 红包订单号
	 */
	@DatabaseField(columnName = "red_packet_order_no", canBeNull = true)
	private String redPacketOrderNo;

	/**
	 * 是否是候会室聊天消息
	 */
	@DatabaseField(columnName = "is_waiting_room_msg", canBeNull = true)
	private int isWaitingRoomMsg;

	public long getChatType() {
		return chatType;
	}

	public String getCid() {
		return cid;
	}

	public String getConferenceId() {
		return conferenceId;
	}

	public int getId() {
		return id;
	}

	public int getIsSendMsg() {
		return isSendMsg;
	}

	public int getIsWaitingRoomMsg() {
		return isWaitingRoomMsg;
	}

	public String getLocalSenderTime() {
		return localSenderTime;
	}

	public String getLocal_receiver_time() {
		return local_receiver_time;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public String getMsgDate() {
		return msgDate;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public long getReceiverId() {
		return receiverId;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public String getRedPacketOrderNo() {
		return redPacketOrderNo;
	}

	public int getRole() {
		return role;
	}

	public long getSenderId() {
		return senderId;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSessionID() {
		return sessionID;
	}

	public int getStatus() {
		return status;
	}

	public boolean isRedPacket() {
		return isRedPacket;
	}

	public void setChatType(long chatType) {
		this.chatType = chatType;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setConferenceId(String conferenceId) {
		this.conferenceId = conferenceId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsSendMsg(int isSendMsg) {
		this.isSendMsg = isSendMsg;
	}

	/**
	 * A value of 1 marks a waiting-room message. DaoChatMessage leaves such rows out of its unread
	 * counts, paged reads, read-flag update and conference delete, and any other value keeps the
	 * row in them.
	 */
	public void setIsWaitingRoomMsg(int isWaitingRoomMsg) {
		this.isWaitingRoomMsg = isWaitingRoomMsg;
	}

	public void setLocalSenderTime(String localSenderTime) {
		this.localSenderTime = localSenderTime;
	}

	public void setLocal_receiver_time(String local_receiver_time) {
		this.local_receiver_time = local_receiver_time;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public void setMsgDate(String msgDate) {
		this.msgDate = msgDate;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public void setReceiverId(long receiverId) {
		this.receiverId = receiverId;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setRedPacket(boolean red_packet) {
		isRedPacket = red_packet;
	}

	public void setRedPacketOrderNo(String redPacketOrderNo) {
		this.redPacketOrderNo = redPacketOrderNo;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setSenderId(long senderId) {
		this.senderId = senderId;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * ORMLite builds objects with this no-argument constructor when it reads rows, so it must stay
	 * available.
	 */
	public BeanChatMessage() {
		super();
	}
	
	/**
	 * Sets only cid. Every other field keeps its Java default (0, false or null) until its setter
	 * runs, and the id is generated by the database on insert.
	 */
	public BeanChatMessage(String cid ){
		setCid(cid);
	}
}
