/*
 * Manages the contact table through ORMLite: single inserts, a full wipe, a bulk copy from
 * contact_server, counts by cId and status, and prefix search. Rows with cId 0 and status LOCAL
 * act as a queue: getContactsByPage reads a batch and setStatus2Server flips matching rows to
 * SERVER, which takes them out of the next batch. Errors are printed and logged, and methods then
 * return an empty list or zero.
 */
package com.cydelix.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanContact;
import com.cydelix.net.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoContact {


    private static volatile DaoContact instance;


    private Context mContext = null;
    private Dao<BeanContact, Integer> mContactDao = null;

    private DaoContact(Context context) {
        this.mContext = context;
        try {
            mContactDao = TangSdkApp.getDbManager().getContractDao();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    /**
     * The context is used only by the first call, which builds the singleton; later calls return
     * that instance and ignore their argument.
     */
    public static DaoContact getInstance(Context context) {
        if (instance == null) {
            synchronized (DaoContact.class) {
                if (instance == null) {
                    instance = new DaoContact(context);
                }
            }
        }
        return instance;
    }

    public void addContact(BeanContact beanContact) {
        try {
            mContactDao.createOrUpdate(beanContact);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }


    public void clearContact() {
        try {
            mContactDao.executeRawNoArgs("delete from contact");
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    public void addContractServer() {
        try {
            // Copies every contact_server row into contact column for column, inserting them in
            // szm then letters order. Rows already in contact are not removed here; clearContact
            // does that.
            mContactDao.executeRawNoArgs("insert into contact(id,cId,name,nameAbb,phone,email,letters,company,szm,userId,avatar,rawDataId,status) " +
                    "select id,cId,name,nameAbb,phone,email,letters,company,szm,userId,avatar,rawDataId,status from contact_server " +
                    "order by szm,letters");
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    /**
     * Counts by loading the matching rows and taking the list size; a failed query also yields 0,
     * the same as no match.
     */
    public long getDiffCount(int cId, String contactInfoStatus) {
        long count = 0L;
        try {
            QueryBuilder<BeanContact, Integer> queryBuilder = mContactDao.queryBuilder();
            queryBuilder.where().eq("cId", cId).and().eq("status", contactInfoStatus);
            count = queryBuilder.query().size();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        return count;
    }

    /**
     * There is no offset: each call returns up to limit rows that still have cId 0 and status
     * LOCAL.
     */
    public List<BeanContact> getContactsByPage(long limit) {
        List<BeanContact> beanContacts = new ArrayList<>();
        try {
            QueryBuilder<BeanContact, Integer> queryBuilder = mContactDao.queryBuilder();
            queryBuilder.where().eq("cId", 0).and().eq("status", "LOCAL");
            queryBuilder.limit(limit);
            beanContacts = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        return beanContacts;
    }

    public void setStatus2Server(BeanContact bean) {
        if (bean == null) return;
        try {
            UpdateBuilder<BeanContact, Integer> updateBuilder = mContactDao.updateBuilder();
            updateBuilder.updateColumnValue("status", "SERVER");
            // Matches on exact phone, email and name, so every row sharing those three values
            // becomes SERVER, whatever its cId.
            updateBuilder.where().eq("phone", bean.getPhone())
                    .and().eq("email", bean.getEmail())
                    .and().eq("name", bean.getName());
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    public List<BeanContact> searchKeyWorkd(String key) {
        List<BeanContact> beanContacts = new ArrayList<>();
        try {
            QueryBuilder<BeanContact, Integer> queryBuilder = mContactDao.queryBuilder();
            // Prefix match on name, phone or letters: key "ab" builds "ab%", which matches "abc"
            // but not "cab". A % or _ inside key acts as a LIKE wildcard.
            queryBuilder.where().like("name", key + "%").or().like("phone", key + "%").or().like("letters", key + "%");
            // At most 10 rows, in whatever order the database returns them.
            queryBuilder.limit(10L);
            beanContacts = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        return beanContacts;
    }


    public static final String tag = "DaoContact";
}
