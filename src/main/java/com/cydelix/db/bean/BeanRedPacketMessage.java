/*
 * Maps one red-packet record to a row of the red_packet table through ORMLite annotations, holding
 * the packet's order data, sender and receiver, conference and claim state flags.
 * DaoRedPacketMessage inserts whole objects and later changes single columns of stored rows, and
 * its lookups and updates match rows by order_no. Setters here change only the in-memory object,
 * so a state change must go through the DAO to persist.
 */
package com.cydelix.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 红包消息实体
 */
@DatabaseTable(tableName = "red_packet")
public class BeanRedPacketMessage {

    /**
     * Generated by the database on insert and 0 before that. DaoRedPacketMessage reads and updates
     * rows by order_no rather than by this key.
     */
    @DatabaseField(columnName = "id", generatedId = true, canBeNull = false)
    private int id;
    /**
     * 红包类型
     */
    @DatabaseField(columnName = "red_packet_type", canBeNull = false)
    private int redPacketType;
    /**
     * 数据来源
     */
    @DatabaseField(columnName = "source_type", canBeNull = false)
    private int sourceType;
    /**
     *创建时间
     */
    @DatabaseField(columnName = "create_time", canBeNull = false)
    private String createTime;
    /**
     * 红包总金额
     */
    @DatabaseField(columnName = "total_amount", canBeNull = false)
    private long totalAmount;
    /**
     * 红包数量
     */
    @DatabaseField(columnName = "total_num", canBeNull = false)
    private int totalNum;
    /**
     * 红包订单号
     */
    @DatabaseField(columnName = "order_no", canBeNull = false)
    private String orderNo;
    /**
     * 红包子订单序号
     */
    @DatabaseField(columnName = "child_order", canBeNull = true)
    private String childOrder;
    /**
     * 红包寄语
     */
    @DatabaseField(columnName = "wishing", canBeNull = false)
    private String wishing;
    /**
     * 发红包人的名称
     */
    @DatabaseField(columnName = "sender_name", canBeNull = false)
    private String senderName;
    /**
     * 发红包人的uid
     */
    @DatabaseField(columnName = "sender_id", canBeNull = false)
    private long senderId;
    /**
     * 抢红包人的名称
     */
    @DatabaseField(columnName = "receiver_name", canBeNull = true)
    private String receiverName;
    /**
     * 抢红包人的uid
     */
    @DatabaseField(columnName = "receiver_id", canBeNull = true)
    private String receiverId;
    /**
     * 会议ums账号
     */
    @DatabaseField(columnName = "compere_ums_id", canBeNull = false)
    private long compereUmsId;
    /**
     * 会议id
     */
    @DatabaseField(columnName = "conf_id", canBeNull = false)
    private String confId;
    /**
     * 临时会议id
     */
    @DatabaseField(columnName = "temp_conf_id", canBeNull = false)
    private String tempConfId;
    /**
     * 临时会议用户id
     */
    @DatabaseField(columnName = "temp_user_id", canBeNull = true)
    private String tempUserId;
    /**
     * 会议名称
     */
    @DatabaseField(columnName = "conf_name", canBeNull = false)
    private String confName;
    /**
     * 消息是否领取红包
     */
    @DatabaseField(columnName = "received", canBeNull = true)
    private boolean received;
    /**
     * 消息是否拆开红包
     */
    @DatabaseField(columnName = "opened", canBeNull = true)
    private boolean opened;
    /**
     * 抢到的金额
     */
    @DatabaseField(columnName = "received_amount", canBeNull = true)
    private long receivedAmount;
    /**
     * 是否领取红包失败
     */
    @DatabaseField(columnName = "fail", canBeNull = true)
    private boolean fail;
    /**
     * 客户编码
     */
    @DatabaseField(columnName = "customer_code", canBeNull = false)
    private String customerCode;
    /**
     * 二维码
     */
    @DatabaseField(columnName = "qr_code", canBeNull = true)
    private String qrCode;

    public String getChildOrder() {
        return childOrder;
    }

    public long getCompereUmsId() {
        return compereUmsId;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfName() {
        return confName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public int getId() {
        return id;
    }

    /**
     * order_no is the key for every lookup and update in DaoRedPacketMessage. Nothing here makes
     * it unique, and DaoRedPacketMessage.select returns only the first matching row.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public long getReceivedAmount() {
        return receivedAmount;
    }

    /**
     * receiverId is held as a String while senderId is a long, so the two ids cannot be compared
     * without a conversion.
     */
    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTempConfId() {
        return tempConfId;
    }

    public String getTempUserId() {
        return tempUserId;
    }

    /**
     * totalAmount and receivedAmount are both plain long values, and this class applies no unit or
     * conversion to them.
     */
    public long getTotalAmount() {
        return totalAmount;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getWishing() {
        return wishing;
    }

    public boolean isFail() {
        return fail;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isReceived() {
        return received;
    }

    /**
     * Changes only this object. For a stored row, DaoRedPacketMessage.updateChildOrder rewrites
     * child_order on every row with the same order number.
     */
    public void setChildOrder(String childOrder) {
        this.childOrder = childOrder;
    }

    public void setCompereUmsId(long compereUmsId) {
        this.compereUmsId = compereUmsId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * customerCode is one of the string columns declared with canBeNull = false, along with
     * createTime, orderNo, wishing, senderName, confId, tempConfId and confName. The nullable ones
     * are childOrder, receiverName, receiverId, tempUserId and qrCode.
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * fail, opened and received are independent booleans, and nothing here enforces an order
     * between them. The DAO updates each one separately through updateFailStatus, updateOpenStatus
     * and updateReceiveStatus.
     */
    public void setFail(boolean fail) {
        this.fail = fail;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Only affects this object, and an insert then writes it. Rows already stored get their
     * qr_code through DaoRedPacketMessage.updateQrCode.
     */
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    /**
     * In-memory only. DaoRedPacketMessage.updateReceivedAmount writes received_amount for rows
     * already stored.
     */
    public void setReceivedAmount(long receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTempConfId(String tempConfId) {
        this.tempConfId = tempConfId;
    }

    public void setTempUserId(String tempUserId) {
        this.tempUserId = tempUserId;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setWishing(String wishing) {
        this.wishing = wishing;
    }
}
