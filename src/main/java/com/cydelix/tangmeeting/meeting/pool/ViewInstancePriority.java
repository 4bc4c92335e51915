/*
 * Holds the sort keys for one view instance. ViewInstanceComparator reads type, role index, VIP
 * index and sequence in that order, with smaller values placed first. Weights, top index and
 * speaking play no part in that comparison.
 */
package com.cydelix.tangmeeting.meeting.pool;

/**
 * <p>
 * <b>描述</b>：视频优先级，主要是通过规则对优先级进行排序展示
 * </p>
 */

public class ViewInstancePriority {

    protected int roleIndex;
    protected int sequence;
    protected int weights;
    protected int topIndex;
    protected int vipIndex;
    protected int speaking;
    protected int type;

    public int getRoleIndex() {
        return roleIndex;
    }

    public void setRoleIndex(int roleIndex) {
        this.roleIndex = roleIndex;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getWeights() {
        return weights;
    }

    public void setWeights(int weights) {
        this.weights = weights;
    }

    public int getTopIndex() {
        return topIndex;
    }

    public void setTopIndex(int topIndex) {
        this.topIndex = topIndex;
    }

    public int getVipIndex() {
        return vipIndex;
    }

    public void setVipIndex(int vipIndex) {
        this.vipIndex = vipIndex;
    }

    public int getSpeaking() {
        return speaking;
    }

    public void setSpeaking(int speaking) {
        this.speaking = speaking;
    }

    /**
     * Share is 0 and video is 1, so the comparator, which subtracts the types, places a share
     * ahead of any video.
     */
    public static final int TYPE_SHARE = 0x00;
    public static final int TYPE_VIDEO = 0x01;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
