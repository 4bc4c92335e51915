/*
 * Applies employee-rights change messages. When the content is an EmployeeRightsChangeContent, it
 * updates leader and department-staff rows in the contacter DAO and broadcasts a department update
 * for the changed user. processMessage returns null only for a null message; every other message
 * is returned whether or not it was acted on.
 */
package com.sellelor.uc.chat.processor;

import android.text.TextUtils;

import com.sellelor.imlib.thrift.EmployeeRightsChangeContent;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.ContacterDAO;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.biz.contact.ContacterDetail;
import com.sellelor.uc.biz.msgmgr.Message;

public class EmployeeRightsMessageHandler extends BaseMessageHandler {

    private static final String TAG = "n";

    private EmployeeRightsMessageHandler() {
    }

    private static class InstanceHolder {
        private static final EmployeeRightsMessageHandler instance = new EmployeeRightsMessageHandler();
    }

    public static EmployeeRightsMessageHandler getInstance() {
        return EmployeeRightsMessageHandler.InstanceHolder.instance;
    }

    private Message updateEmployeeRights(Message msg) {
        EmployeeRightsChangeContent content = (EmployeeRightsChangeContent) msg.content;
        ContacterDAO dao = SessionManager2.getContacterDAO();
        // The current user's detail supplies leaderId from its type field, and that id's detail
        // supplies the phone. If the first query fails, leaderId stays 0; if the second fails, the
        // phone stays null.
        ReturnMessage ret = dao.queryContacterDetail(SessionManager3.getLoginManager().getUserId());

        int leaderId = 0;
        String leaderPhone = null;
        if (ret.isSuccess()) {
            leaderId = ((ContacterDetail) ret.body).type;
            ret = dao.queryContacterDetail(leaderId);
            if (ret.isSuccess()) {
                leaderPhone = ((ContacterDetail) ret.body).phone;
            }
        }

        // The contacter leader row is updated only when leaderId is nonzero and the phone is
        // non-empty. The department-staff update and the broadcast run in every case.
        boolean isLeader = leaderId != 0 && !TextUtils.isEmpty(leaderPhone);
        if (isLeader) {
            dao.updateContacterLeader(leaderId, leaderPhone, content.getUser_id());
        }
        dao.updateDeptStaffLeader(content.getUser_id(), content.getUser_name(), content.getDept_id());
        BroadcastHelper.broadcastDeptUpdate(content.getUser_id());

        return msg;
    }

    @Override
    protected Message processMessage(Message msg) {
        if (msg == null) {
            LogUtil.error(TAG, "Message is null");
            return null;
        }

        if (msg.content instanceof EmployeeRightsChangeContent) {
            updateEmployeeRights(msg);
        }
        return msg;
    }

}
