/*
 * Maps organization-structure messages between an IMMessage and the thrift UcMessageBody, in both
 * directions. parseContent first checks that protocolType is the organize type. It then picks the
 * body member that matches protocolId, stores it in msg.content and records that member's thrift
 * field id in msg.contentFieldId. Anything it cannot place is logged and marked invalid.
 * packContent goes the other way for a smaller set of ids, copying msg.content into a fresh body,
 * and one shared instance comes from getInstance through a lazily initialized holder class.
 */
package com.sellelor.imlib.msg.codec;

import app.im.session.ImSession;
import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.CompanyJoinContent;
import com.sellelor.imlib.thrift.DeptParentChangeContent;
import com.sellelor.imlib.thrift.DeptTransferContent;
import com.sellelor.imlib.thrift.DeptUpdateContent;
import com.sellelor.imlib.thrift.EmployeeEntryContent;
import com.sellelor.imlib.thrift.EmployeeLeaveContent;
import com.sellelor.imlib.thrift.EmployeeRightsChangeContent;
import com.sellelor.imlib.thrift.OrganizeProtoMessageId;
import com.sellelor.imlib.thrift.OrganizeProtoMessageType;
import com.sellelor.imlib.thrift.PositionUpdateContent;
import com.sellelor.imlib.thrift.UcMessageBody;

/**
 * 组织架构消息内容编解码器
 */
public class OrganizeContentCodec implements MessageCodec {
    /**
     * Tag passed to LogUtil.w by both the parse and the pack warnings below.
     */
    private static final String TAG = "v";

    /**
     * 获取序列化实例
     *
     * @return 序列化实例对像
     */
    public static OrganizeContentCodec getInstance() {
        // Reading the holder's field triggers its one-time initialization on the first call; later
        // calls return the same object.
        return InstanceHolder.INSTANCE;
    }

    /**
     * 禁用构造方法
     */
    private OrganizeContentCodec() {
        // prevent instantiation
    }

    // 它依赖于（OrganizeContentCodec.getInstance()），但这也是依赖懒加载，从而达到延迟加载的目的
    private static class InstanceHolder {
        /**
         * The JVM runs class initialization for InstanceHolder once and serializes it, so
         * concurrent first calls to getInstance receive the same codec without explicit locking.
         */
        public static final OrganizeContentCodec INSTANCE = new OrganizeContentCodec();
    }

    /**
     * Fills msg.content and msg.contentFieldId from body according to msg.protocolId;
     * contentBuffer is not read. msg.valid is only ever set to false here, never back to true, so
     * a message keeps the validity it arrived with unless a rule below clears it.
     */
    @Override
    public void parseContent(IMMessage msg, UcMessageBody body, byte[] contentBuffer) {
        if (msg.protocolType == OrganizeProtoMessageType.OrganizeType.getValue()) {
            if (msg.protocolId == OrganizeProtoMessageId.DeptUpdate.getValue()) {
                msg.content = body.getDeptUpdate();
                msg.contentFieldId = UcMessageBody._Fields.DEPT_UPDATE.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.DeptTransfer.getValue()) {
                msg.content = body.getDeptTransfer();
                msg.contentFieldId = UcMessageBody._Fields.DEPT_TRANSFER.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.PositionUpdate.getValue()) {
                msg.content = body.getPositionUpdate();
                msg.contentFieldId = UcMessageBody._Fields.POSITION_UPDATE.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.EmployeeEntry.getValue()) {
                msg.content = body.getEmployeeEntry();
                msg.contentFieldId = UcMessageBody._Fields.EMPLOYEE_ENTRY.getThriftFieldId();

                // 标注一下当前账号自己的入职消息
                EmployeeEntryContent entry = (EmployeeEntryContent)msg.content;
                // A null entry leaves the message as it was. Otherwise an entry whose user_id
                // equals the logged-in session user is marked invalid: with session user 42, entry
                // user_id 42 gives valid false, while user_id 43 leaves valid unchanged.
                if (entry != null && entry.user_id == ImSession.instance.getUserId()) {
                    msg.valid = false;
                }
            } else if (msg.protocolId == OrganizeProtoMessageId.EmployeeLeave.getValue()) {
                msg.content = body.getEmployeeLeave();
                msg.contentFieldId = UcMessageBody._Fields.EMPLOYEE_LEAVE.getThriftFieldId();
                // Same own-account rule as the entry case, applied to the leave content read
                // straight from body.
                if (body.getEmployeeLeave() != null && body.getEmployeeLeave().user_id == ImSession.instance.getUserId()) {
                    msg.valid = false;
                }
            } else if (msg.protocolId == OrganizeProtoMessageId.CompanyJoin.getValue()) {
                msg.content = body.getCompanyJoin();
                msg.contentFieldId = UcMessageBody._Fields.COMPANY_JOIN.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.DeptParentChange.getValue()) {
                msg.content = body.getDeprtParentChange();
                msg.contentFieldId = UcMessageBody._Fields.DEPRT_PARENT_CHANGE.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.EmployeeRightsUpdate.getValue()) {
                msg.content = body.getEmployeeRights();
                msg.contentFieldId = UcMessageBody._Fields.EMPLOYEE_RIGHTS.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.DeptDelete.getValue()) {
                // DeptDelete and the confirm and reject ids below are only decoded; packContent
                // has no branch for them and returns null if asked to pack one.
                msg.content = body.getDeptDelete();
                msg.contentFieldId = UcMessageBody._Fields.DEPT_DELETE.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.EmployeeEntryConfirm.getValue()) {
                msg.content = body.getEntryConfirm();
                msg.contentFieldId = UcMessageBody._Fields.ENTRY_CONFIRM.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.EmployeeEntryReject.getValue()) {
                // The reject id reads the same entry-confirm member and field id as the confirm
                // id, so the two are told apart only by msg.protocolId; the department and leave
                // pairs below follow the same pattern.
                msg.content = body.getEntryConfirm();
                msg.contentFieldId = UcMessageBody._Fields.ENTRY_CONFIRM.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.DeptTransferConfirm.getValue()) {
                msg.content = body.getDeptConfirm();
                msg.contentFieldId = UcMessageBody._Fields.DEPT_CONFIRM.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.DeptTransferReject.getValue()) {
                msg.content = body.getDeptConfirm();
                msg.contentFieldId = UcMessageBody._Fields.DEPT_CONFIRM.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.EmployeeLeaveConfirm.getValue()) {
                msg.content = body.getLeaveConfirm();
                msg.contentFieldId = UcMessageBody._Fields.LEAVE_CONFIRM.getThriftFieldId();
            } else if (msg.protocolId == OrganizeProtoMessageId.EmployeeLeaveReject.getValue()) {
                msg.content = body.getLeaveConfirm();
                msg.contentFieldId = UcMessageBody._Fields.LEAVE_CONFIRM.getThriftFieldId();
            } else {
                // A protocolId not listed above within the organize type is logged and marked
                // invalid, leaving content and field id as they were.
                LogUtil.w(TAG, "parseContent->Unknown msg type %s", msg);
                msg.valid = false;
            }
        } else {
            // Messages of any other protocolType are rejected the same way.
            LogUtil.w(TAG, "parseContent->Unknown msg type %s", msg);
            msg.valid = false;
        }
    }

    /**
     * Builds a new UcMessageBody holding msg.content in the member chosen by msg.protocolId, or
     * returns null for an organize-type id that has no branch. msg.content must already be of the
     * class named in the matching cast, otherwise the cast throws ClassCastException.
     */
    @Override
    public UcMessageBody packContent(IMMessage msg) {
        UcMessageBody bodyTemp = new UcMessageBody();
        // If protocolType is not the organize type, no member is filled and the empty body created
        // above is returned rather than null.
        if (msg.protocolType == OrganizeProtoMessageType.OrganizeType.getValue()) {
            if (msg.protocolId == OrganizeProtoMessageId.DeptUpdate.getValue()) {
                bodyTemp.setDeptUpdate((DeptUpdateContent)msg.content);
                // Each branch calls the matching IsSet setter with true right after storing the
                // content, explicitly flagging that member as set on the body.
                bodyTemp.setDeptUpdateIsSet(true);
            } else if (msg.protocolId == OrganizeProtoMessageId.DeptTransfer.getValue()) {
                bodyTemp.setDeptTransfer((DeptTransferContent)msg.content);
                bodyTemp.setDeptTransferIsSet(true);
            } else if (msg.protocolId == OrganizeProtoMessageId.PositionUpdate.getValue()) {
                bodyTemp.setPositionUpdate((PositionUpdateContent)msg.content);
                bodyTemp.setPositionUpdateIsSet(true);
            } else if (msg.protocolId == OrganizeProtoMessageId.EmployeeEntry.getValue()) {
                bodyTemp.setEmployeeEntry((EmployeeEntryContent)msg.content);
                bodyTemp.setEmployeeEntryIsSet(true);
            } else if (msg.protocolId == OrganizeProtoMessageId.EmployeeLeave.getValue()) {
                bodyTemp.setEmployeeLeave((EmployeeLeaveContent)msg.content);
                bodyTemp.setEmployeeLeaveIsSet(true);
            } else if (msg.protocolId == OrganizeProtoMessageId.CompanyJoin.getValue()) {
                bodyTemp.setCompanyJoin((CompanyJoinContent)msg.content);
                bodyTemp.setCompanyJoinIsSet(true);
            } else if (msg.protocolId == OrganizeProtoMessageId.DeptParentChange.getValue()) {
                bodyTemp.setDeprtParentChange((DeptParentChangeContent)msg.content);
                bodyTemp.setDeprtParentChangeIsSet(true);
            } else if (msg.protocolId == OrganizeProtoMessageId.EmployeeRightsUpdate.getValue()) {
                bodyTemp.setEmployeeRights((EmployeeRightsChangeContent)msg.content);
                bodyTemp.setEmployeeRightsIsSet(true);
            } else {
                LogUtil.w(TAG, "packContent->Unknown msg type %s", msg);
                return null;
            }
        }
        return bodyTemp;
    }
}
