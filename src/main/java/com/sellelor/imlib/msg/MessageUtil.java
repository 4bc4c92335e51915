/*
 * Static helpers shared by the messaging code. They build empty thrift body structs from a field
 * id via UcMessageBody metadata, turn group member lists into id arrays or lists, and build JID
 * values from the current session user. They also pick the counterpart's role in a member list,
 * read a single byte from a map and decide which acknowledgements get delivered. None of the
 * helpers keep state, and the JID builders read the user from ImSession.instance on each call.
 */
package com.sellelor.imlib.msg;

import app.im.session.ImUser;
import app.im.session.ImSession;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.msgsender.MessageAck;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.GroupMemberInfo;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.MemberRoleType;
import com.sellelor.imlib.thrift.UcMessageBody;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;

public class MessageUtil {

    private static final String TAG = "f";

    /**
     * 根据thriftId查找已注册到thrift框架的class实例
     *
     * @param thriftId
     *         class实例所对应的字段id
     * @return class实例，失败返回null
     */
    public static TBase createStructByThriftId(int thriftId) {
        // Resolution goes id, then field enum, then FieldMetaData, then StructMetaData, then
        // class. Each failed step logs and yields null; for example, an id for a primitive or list
        // field stops at the StructMetaData check.
        UcMessageBody._Fields field = UcMessageBody._Fields.findByThriftId(thriftId);
        if (field == null) {
            LogUtil.w(TAG, "findClassByThriftId->not found field by thriftId = %d", thriftId);
            return null;
        }

        FieldMetaData metadata = UcMessageBody.metaDataMap.get(field);
        if (metadata == null) {
            LogUtil.w(TAG, "findClassByThriftId->not found metadata by field[id = %d, name = %s]", field.getThriftFieldId(), field.getFieldName());
            return null;
        }

        FieldValueMetaData valueMetaData = metadata.valueMetaData;
        if (!(valueMetaData instanceof StructMetaData)) {
            LogUtil.w(TAG, "findClassByThriftId->the type of metadata.valueMetaData invalid: %s", valueMetaData);
            return null;
        }

        Class<? extends TBase> structClass = ((StructMetaData) valueMetaData).structClass;
        try {
            // newInstance needs an accessible no-argument constructor; any exception is logged and
            // the method falls through to return null.
            Object instance = structClass.newInstance();
            if (instance instanceof TBase) {
                return (TBase) instance;
            }
            LogUtil.e(TAG, "findClassByThriftId->invalid object type: %s", structClass.getName());
        } catch (Exception e) {
            LogUtil.e(TAG, "findClassByThriftId->structClass new instance exception: %s", e.getMessage());
        }
        return null;
    }


    /**
     * 获取群组成员id集合
     *
     * @param groupMembers
     *         成员集合
     * @return 成员id数组
     */
    public static int[] getMemberIds(final List<GroupMemberInfo> groupMembers) {
        if (groupMembers == null)
            return new int[0];

        // The array matches the list's size and order; a null list gives an empty array.
        int[] memberIds = new int[groupMembers.size()];
        int index = 0;
        for (GroupMemberInfo groupMember : groupMembers) {
            memberIds[index++] = groupMember.memberId;
        }
        return memberIds;
    }

    /**
    * 获取默认的{@link JID}实例
    *
    * @return 默认的{@link JID}实例
    */
    public static JID getDefaultJid() {
        // Only siteID comes from the session user; the user and resource ids stay 0.
        JID jid = new JID();
        jid.userID = 0;//用户id
        jid.resID = 0;// 终端id
        jid.siteID = ImSession.instance.getUser().getSiteId();// 站点id
        return jid;
    }

    /**
     * 将集合转成int[]数组
     *
     * @param list
     *         待转换的集合
     * @return 转换后的int[]数组
     */
    public static int[] toIntArray(Collection<Integer> list) {
        if (list == null)
            return new int[0];

        // Null entries are skipped but the array keeps the full size, so [1, null, 3] becomes [1,
        // 3, 0].
        int[] ints = new int[list.size()];
        int index = 0;
        for (Integer val : list) {
            if (val == null)
                continue;
            ints[index++] = val;
        }
        return ints;
    }

    /**
     * 获取当前用户的{@link JID}
     *
     * @return 当前用户的jid
     */
    public static JID getCurrentJid() {
        ImUser currentUserKey = ImSession.instance.getUser();
        // JID takes the user, site and resource ids in that order.
        return new JID(currentUserKey.getUserId(), currentUserKey.getSiteId(), currentUserKey.getResourceId());
    }

    /**
     * 获取非 fromUserId 的另外一个成员的role
     *
     * @param fromUserId
     *         成员之一
     * @param members
     *         所有成员
     * @return 另外一个成员的role
     */
    public static byte getOtherMemberRole(int fromUserId, List<GroupMemberInfo> members) {
        // Starts from the Member role, which is returned when members is null or empty, or holds
        // only fromUserId or null entries.
        byte otherMemberRole = (byte) MemberRoleType.Member.getValue();
        if (members == null)
            return otherMemberRole;

        for (GroupMemberInfo groupMemberInfo : members) {
            // The first non-null entry with a different id wins: for fromUserId 5 and members with
            // ids [5, 7, 9], member 7's role is returned.
            if (groupMemberInfo != null && groupMemberInfo.memberId != fromUserId) {
                otherMemberRole = groupMemberInfo.getRole();
                break;
            }
        }
        return otherMemberRole;
    }

    /**
     * 获取map中第一个键对应的字节值，如果没有则返回-1
     *
     * @param valueMap
     *         以idx为键，字节值为值的map
     * @return 第一个字节值，没有则返回-1
     */
    public static byte getFirstByteValue(Map<Integer, Byte> valueMap) {
        Byte b = null;
        // Only the first key in the map's iteration order is read, so for an unordered map it is
        // not necessarily the smallest key; an empty map or a null value at that key yields -1.
        for (Integer index : valueMap.keySet()) {
            b = valueMap.get(index);
            break;
        }

        return b != null ? b : (byte) -1;
    }

    /**
     * 获取群成员id集合
     */
    public static List<Integer> getMemberIdList(List<GroupMemberInfo> memberList) {
        if (memberList == null)
            return new ArrayList<Integer>(0);

        // Ids are boxed in list order; a null list gives a new empty list rather than null.
        List<Integer> retList = new ArrayList<Integer>(memberList.size());
        for (GroupMemberInfo memberInfo : memberList) {
            retList.add(memberInfo.memberId);
        }

        return retList;
    }

    /**
     * 判断是否需要分发MessageAck
     *
     * @return true:分发，false:不分发
     */
    public static boolean shouldDeliver(MessageAck ack) {
        // Null and five app ids (heartbeat, presence, sleep, ack, audio) are filtered out; every
        // other appId, including unknown ones, is delivered.
        if (ack == null)
            return false;

        //心跳消息不需要分发
        if (ack.appId == AppId.AppHeartbeat.getValue())
            return false;

        //在线状态消息不需要分发
        if (ack.appId == AppId.AppPresence.getValue())
            return false;

        //休眠协议消息不需要分发
        if (ack.appId == AppId.AppSleep.getValue())
            return false;

        //ack消息不需要分发
        if (ack.appId == AppId.AppAck.getValue())
            return false;

        //音频类消息不需要分发
        if (ack.appId == AppId.AppAudio.getValue())
            return false;

        return true;
    }


}
