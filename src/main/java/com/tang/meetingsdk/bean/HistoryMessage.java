/*
 * Stores one chat message as plain fields: sender and receiver ids and names, the content, and a
 * timestamp kept as a string. The constructor reads each value from an IChatMessage once, and the
 * setters let callers change the fields afterwards.
 */
package com.tang.meetingsdk.bean;

import com.tang.meetingsdk.IChatMessage;

public class HistoryMessage {
	private String timestamp;
	private long senderId;
	private long receiverId;
	private String senderName;
	private String receiverName;
	private String content;
	
	/**
	 * The message must not be null, because its accessors are called directly. The values go in
	 * through the public setters, so a subclass that overrides a setter sees these calls during
	 * construction.
	 */
	public HistoryMessage(IChatMessage message){
		this.setTimestamp(message.Stamp());
		this.setSenderId(message.SenderID());
		this.setSenderName(message.SenderName());
		this.setReceiverId(message.ReciverID());
		this.setReceiverName(message.ReciverName());
		this.setContent(message.Content());
	}
	
	public String getContent() {
		return content;
	}
	
	public long getReceiverId() {
		return receiverId;
	}
	
	public String getReceiverName() {
		return receiverName;
	}
	
	public long getSenderId() {
		return senderId;
	}
	
	public String getSenderName() {
		return senderName;
	}
	
	public String getTimestamp() {
		return timestamp;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setReceiverId(long receiverId) {
		this.receiverId = receiverId;
	}
	
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	
	public void setSenderId(long senderId) {
		this.senderId = senderId;
	}
	
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
}
