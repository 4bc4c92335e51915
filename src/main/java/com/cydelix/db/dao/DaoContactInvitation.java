/*
 * Keeps a log of contact invitations in contact_invitation, tied to the meeting user id from
 * LoginContext. saveContactRecord replaces any earlier row with the same name and phone before
 * writing, and getAllInvitation reads the current user's rows highest-gid first, capped by the
 * caller's limit. SQL errors are printed, reads also log them, and a failed read returns an empty
 * list.
 */
package com.cydelix.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanContactInvitation;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.state.LoginContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoContactInvitation {


    private static volatile DaoContactInvitation instance;


    private Dao<BeanContactInvitation, Integer> mContactInvitationDao;

    public static DaoContactInvitation getInstance() {
        if (instance == null) {
            synchronized (DaoContactInvitation.class) {
                if (instance == null) {
                    instance = new DaoContactInvitation();
                }
            }
        }
        return instance;
    }

    private DaoContactInvitation() {
        try {
            mContactInvitationDao = TangSdkApp.getDbManager().getContactInvitation();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<BeanContactInvitation> getAllInvitation(long limit) {
        String cId = LoginContext.getInstance().getMeetingUserId();
        List<BeanContactInvitation> beanInvitations = new ArrayList<>();
        try {
            QueryBuilder<BeanContactInvitation, Integer> queryBuilder = mContactInvitationDao.queryBuilder();
            // cId is already a String; appending "" turns a null id into the text "null".
            queryBuilder.where().eq("cId", cId + "");
            // false means descending, so the highest gid comes first.
            queryBuilder.orderBy("gid", false);
            queryBuilder.limit(limit);
            beanInvitations = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.i(TAG, e.getMessage());
        }
        return beanInvitations;
    }

    public void saveContactRecord(BeanContactInvitation invitation) {
        try {
            DeleteBuilder<BeanContactInvitation, Integer> builder = mContactInvitationDao.deleteBuilder();
            // The delete matches only name and phone, so it removes such rows for every cId, not
            // just the current user's.
            builder.where().eq("name", invitation.getName())
                    .and().eq("phone", invitation.getPhone());
            builder.delete();
            mContactInvitationDao.createOrUpdate(invitation);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete() {
        try {
            // Raw SQL with no where clause, so invitations of all users are cleared.
            mContactInvitationDao.executeRaw("delete from contact_invitation");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static final String TAG = "DaoContactInvitation";
}
