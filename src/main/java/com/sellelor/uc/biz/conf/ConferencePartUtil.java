/*
 * Turns lists of ConferencePart into the id arrays and contact lists that other conference code
 * needs, and checks the stored participants of an event for the current user. It is a stateless
 * singleton. Each list method walks the parts in order, skips null entries and keeps only parts of
 * the matching type or product status.
 */
package com.sellelor.uc.biz.conf;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.ConferenceDAO;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.ExternalContact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 类描述：会议参与者协助类<br>
 */
public class ConferencePartUtil {

    private static final ConferencePartUtil INSTANCE = new ConferencePartUtil();

    private ConferencePartUtil() {

    }

    public static ConferencePartUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 获得参与者的终端用户ID数组
     *
     * @param parts 参与者列表
     * @return 终端用户ID数组
     */
    public int[] getContacterIds(List<ConferencePart> parts) {
        List<Integer> idList = new ArrayList<Integer>();
        for (int i = 0; i < parts.size(); i++) {
            ConferencePart part = parts.get(i);
            if (part != null && part.type == 1) {
                idList.add(part.userId);
            }
        }
        // Only type 1 parts contribute, so a list holding only phone or external parts gives an
        // empty array.
        return TextHelper.listToIntArray(idList);
    }

    /**
     * 获得参与者的ID数组
     *
     * @param parts 参与者列表
     * @param type  类型值
     */
    public JSONArray getIdsByProductStatus(List<ConferencePart> parts, int type) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < parts.size(); i++) {
            ConferencePart part = parts.get(i);
            // The type argument is matched against productStatus, not against the part's type;
            // parts not built by fromContacter carry the default 1.
            if (part != null && part.productStatus == type) {
                array.put(part.userId);
            }
        }
        return array;
    }

    /**
     * 获取手机联系人和外部联系人
     *
     * @param parts 参与者列表
     * @return 手机联系人和外部联系人列表
     */
    public List<Object> getPhoneAndExternalContacts(List<ConferencePart> parts) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < parts.size(); i++) {
            ConferencePart part = parts.get(i);
            if (part != null) {
                // Type 3 parts add their PhoneContacter as is, which may be null. Type 2 parts are
                // rewrapped as a type 2 ExternalContact of their name, and type 1 parts are left
                // out.
                if (part.type == 3) {
                    list.add(part.phoneContacter);
                } else if (part.type == 2) {
                    list.add(new ExternalContact((byte) 2, part.name));
                }
            }
        }
        return list;
    }

    /**
     * 自己是否在会议中
     */
    public boolean isSelfInConference(long conferenceId) {
        ConferenceDAO conferenceDAO = SessionManager2.getDAO(ConferenceDAO.class);
        ReturnMessage ret = conferenceDAO.queryConfPartListByEvent(conferenceId);
        List<ConferencePart> parts = (List<ConferencePart>) ret.body;
        // A missing or empty participant list for the event counts as not being in the conference.
        if (CollectionUtil.isEmpty(parts)) {
            return false;
        }
        for (ConferencePart part : parts) {
            if (part.userId == SessionManager3.getInstance().getUserId()) {
                return true;
            }
        }
        return false;
    }
}
