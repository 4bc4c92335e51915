/*
 * Caches contacts per group id in a local table, using an ORMLite DAO held by a lazily created
 * singleton. addOne writes a group's contacts in one transaction, but only when the private check
 * finds no rows for that group yet. getContactByDepartment reads those rows back as Contacts
 * objects, and clearData empties the table. The DAO is fetched from TangSdkApp's database manager
 * in the constructor and stays null if that lookup throws.
 */
package com.cydelix.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanInvitationDepartment;
import com.cydelix.http.biz.resp.GetAllContactsResp;
import com.cydelix.net.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DaoInvitationDepartment {

    public static final String TAG = "DaoInvitationDepartment";
    /**
     * Volatile so that the unsynchronized first check in getInstance sees only a fully constructed
     * instance.
     */
    private static volatile DaoInvitationDepartment instance;
    private Dao<BeanInvitationDepartment, Integer> mInvitationDepartmentDao = null;

    private DaoInvitationDepartment() {
        try {
            mInvitationDepartmentDao = TangSdkApp.getDbManager().getInvitationDepartment();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static DaoInvitationDepartment getInstance() {
        if (instance == null) {
            synchronized (DaoInvitationDepartment.class) {
                if (instance == null) {
                    instance = new DaoInvitationDepartment();
                }
            }
        }
        return instance;
    }

    public void addOne(final List<GetAllContactsResp.Contacts> list, final String groupId) {
        // hasInvitationDepartment returns true when the group has no records yet
        if (!hasInvitationDepartment(groupId))
            return;
        try {
            // Every createOrUpdate in the loop commits together. An exception from any of them,
            // including Integer.valueOf on a non-numeric id, rolls back the whole batch and is
            // only logged below.
            TransactionManager.callInTransaction(TangSdkApp.getDbManager().getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {

                    for (GetAllContactsResp.Contacts contacts : list) {
                        BeanInvitationDepartment b = new BeanInvitationDepartment();
                        // The contact's string id becomes the integer key, e.g. "42" becomes 42,
                        // so createOrUpdate replaces any row with the same id.
                        b.setId(Integer.valueOf(contacts.getId()));
                        b.setGroupId(groupId);
                        b.setPhone(contacts.getPhone());
                        b.setName(contacts.getName());
                        b.setEmail(contacts.getEmail());
                        b.setAvatar(contacts.getAvatar());
                        b.setOrganization(contacts.getOrganization());
                        b.setPosition(contacts.getPosition());
                        mInvitationDepartmentDao.createOrUpdate(b);
                    }
                    return null;
                }
            });
        } catch (Exception e) {

            LogUtil.i(TAG, e.getMessage());
        }

    }

    public List<GetAllContactsResp.Contacts> getContactByDepartment(String groupId) {
        List<BeanInvitationDepartment> queryList = new ArrayList<BeanInvitationDepartment>();
        List<GetAllContactsResp.Contacts> contacts = new ArrayList<GetAllContactsResp.Contacts>();
        try {
            QueryBuilder<BeanInvitationDepartment, Integer> qb = mInvitationDepartmentDao.queryBuilder();
            Where<BeanInvitationDepartment, Integer> where = qb.where();
            where.eq("group_id", groupId);
            // If the query throws, queryList keeps its empty list, so the caller gets an empty
            // result rather than null.
            queryList = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(TAG, e.getMessage());
        }
        if (queryList == null)
            return null;
        for (BeanInvitationDepartment department : queryList) {
            GetAllContactsResp.Contacts c = new GetAllContactsResp.Contacts();
            // The integer key is turned back into a string, e.g. 42 becomes "42".
            c.setId(department.getId() + "");
            c.setEmail(department.getEmail());
            c.setName(department.getName());
            c.setPhone(department.getPhone());
            c.setAvatar(department.getAvatar());
            c.setOrganization(department.getOrganization());
            c.setPosition(department.getPosition());
            // Every contact read from this table is marked with from = 1.
            c.setFrom(1);
            contacts.add(c);
        }

        return contacts;
    }

    private boolean hasInvitationDepartment(String groupId) {
        List<BeanInvitationDepartment> queryList = new ArrayList<BeanInvitationDepartment>();
        try {
            QueryBuilder<BeanInvitationDepartment, Integer> qb = mInvitationDepartmentDao.queryBuilder();
            Where<BeanInvitationDepartment, Integer> where = qb.where();
            where.eq("group_id", groupId);
            queryList = qb.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(TAG, e.getMessage());
        }
        // This is also true when the query threw, because the list then stays empty, so addOne
        // still attempts the write.
        return queryList.size() <= 0;
    }

    public void clearData() {
        try {
            // The delete has no where clause, so it removes the rows of every group.
            mInvitationDepartmentDao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
