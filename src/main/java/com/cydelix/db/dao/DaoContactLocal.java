/*
 * Wraps the contact_local table of address-book contacts and a phone-to-contact cache in front of
 * it. Each row carries a puid owner: getAllContact reads rows owned by the current meeting user or
 * with an empty puid, and clearContactLocal(String) deletes every other owned row, so both agree
 * on what belongs to a user. Phone lookups consult phoneNameMap first and fill it on a database
 * hit; both clear methods empty it so cached entries do not outlive their rows. Errors are logged,
 * and reads fall back to an empty list, zero or null.
 */
package com.cydelix.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanContact;
import com.cydelix.db.bean.BeanContactLocal;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.state.LoginContext;
import com.cydelix.tangmeeting.util.SharedUtils;
import com.cydelix.tangmeeting.util.Util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DaoContactLocal {


    private static volatile DaoContactLocal instance;

    /**
     * Filled by getContactByPhoneNumber and emptied only by the clearContactLocal methods.
     */
    private Map<String, BeanContact> phoneNameMap;
    private Dao<BeanContactLocal, Integer> mContactLoaclDao = null;

    private DaoContactLocal() {
        try {
            mContactLoaclDao = TangSdkApp.getDbManager().getContractLocalDao();
            phoneNameMap = new ConcurrentHashMap<>();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }


    public static DaoContactLocal getInstance() {
        if (instance == null) {
            synchronized (DaoContactLocal.class) {
                if (instance == null) {
                    instance = new DaoContactLocal();
                }
            }
        }
        return instance;
    }

    public void addContactLocal(BeanContactLocal beanContactLocal) {
        try {
            mContactLoaclDao.createOrUpdate(beanContactLocal);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    /**
     * True when the table is empty; a failed count also leaves count at 0, so an error reads as
     * needing sync.
     */
    public boolean isNeedSyncData() {
        long count = 0;
        try {
            count = mContactLoaclDao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        return count == 0;
    }

    public void clearContactLocal() {
        try {
            // Clears the table for every puid, then the cache and the stored addressBookName
            // preference.
            TableUtils.clearTable(mContactLoaclDao.getConnectionSource(), BeanContactLocal.class);
            phoneNameMap.clear();
            SharedUtils.remove(TangSdkApp.getAppContext(), "addressBookName");
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    public void clearContactLocal(String meetingUserId) {
        try {
            LogUtil.i(tag, "delete contact:" + meetingUserId);
            DeleteBuilder<BeanContactLocal, Integer> deleteBuilder = mContactLoaclDao.deleteBuilder();
            // Keeps rows whose puid equals meetingUserId or is empty and deletes the rest: with
            // meetingUserId "7", rows with puid "7" or "" stay and "9" goes. A NULL puid makes the
            // NOT comparison unknown under SQL rules, so such rows stay too.
            deleteBuilder.where().not().eq("puid", meetingUserId).and().not().eq("puid", "");
            int delete = deleteBuilder.delete();
            phoneNameMap.clear();
            LogUtil.i(tag, "delete number:" + delete);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    /**
     * 获取所有的联系人
     */
    public List<BeanContactLocal> getAllContact() {
        List<BeanContactLocal> beanContactLocals = new ArrayList<>();
        try {
            String meetingUserId = LoginContext.getInstance().getMeetingUserId();
            LogUtil.i(tag, "get all contacts with userId:" + meetingUserId);
            QueryBuilder<BeanContactLocal, Integer> queryBuilder = mContactLoaclDao.queryBuilder();
            // Same ownership rule as clearContactLocal(String): the user's own rows plus unowned
            // rows with an empty puid.
            queryBuilder.where().eq("puid", meetingUserId).or().eq("puid", "");
            // Sorted by szm, with letters breaking ties.
            queryBuilder.orderBy("szm", true);
            queryBuilder.orderBy("letters", true);
            beanContactLocals = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        LogUtil.i(tag, "contact size:" + beanContactLocals.size());
        return beanContactLocals;
    }

    public long getContactCount() {
        long count = 0;
        try {
            // Counts rows of every puid, not only the current user's; 0 also stands for a failed
            // count.
            count = mContactLoaclDao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

    public List<BeanContactLocal> searchKeyWord(String key) {
        List<BeanContactLocal> beanContactLocalList = new ArrayList<>();
        try {
            QueryBuilder<BeanContactLocal, Integer> queryBuilder = mContactLoaclDao.queryBuilder();
            // Substring match: key "an" builds "%an%", matching both "Jan" and "anna", unlike the
            // prefix-only search in DaoContact. At most 10 rows.
            queryBuilder.where().like("name", "%" + key + "%").or()
                    .like("phone", "%" + key + "%").or()
                    .like("letters", "%" + key + "%");
            queryBuilder.limit(10L);
            beanContactLocalList = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        return beanContactLocalList;
    }

    /**
     * Converts item by item in input order; an empty list gives an empty list, and a null list
     * throws NullPointerException from the loop.
     */
    public List<BeanContact> localToBeanContact(List<BeanContactLocal> beanContactLocalList) {
        List<BeanContact> beanContacts = new LinkedList<>();
        for (BeanContactLocal beanContactLocal : beanContactLocalList) {
            beanContacts.add(beanContactLocal.toBeanContact());
        }
        return beanContacts;
    }


    /**
     * No filter and no orderBy: pages span rows of every puid, and their boundaries follow the
     * database's default row order.
     */
    public List<BeanContactLocal> getContactsByPage(long offset, long limit) {
        List<BeanContactLocal> beanContactLocals = new ArrayList<>();
        try {
            QueryBuilder<BeanContactLocal, Integer> queryBuilder = mContactLoaclDao.queryBuilder();
            queryBuilder.limit(limit);
            queryBuilder.offset(offset);
            beanContactLocals = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        return beanContactLocals;
    }

    public BeanContact getContactByPhoneNumber(String phone) {
        // The query and the cache key both use the phone after country-code removal.
        phone = Util.removeCountryCode(phone);
        BeanContact beanContact = phoneNameMap.get(phone);
        if (beanContact != null) {
            return beanContact;
        }
        List<BeanContactLocal> contactLocalList = new ArrayList<>();
        try {
            QueryBuilder<BeanContactLocal, Integer> queryBuilder = mContactLoaclDao.queryBuilder();
            // Substring match limited to one row: "12345" finds a stored "0012345"; when several
            // rows match, the first one the database returns wins.
            queryBuilder.where().like("phone", "%" + phone + "%");
            queryBuilder.limit(1L);
            contactLocalList = queryBuilder.query();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        if (contactLocalList.size() > 0) {
            beanContact = localToBeanContact(contactLocalList).get(0);
            // Only hits are cached; a miss returns null and queries again on the next call.
            phoneNameMap.put(phone, beanContact);
        }
        return beanContact;
    }

    public List<BeanContactLocal> getContactsByOrgName(String orgNames) {
        List<BeanContactLocal> beanContactLocalList = new ArrayList<>();
        try {
            QueryBuilder<BeanContactLocal, Integer> queryBuilder = mContactLoaclDao.queryBuilder();
            // Exact match on org_name, capped at 1000 rows.
            queryBuilder.where().eq("org_name", orgNames);
            queryBuilder.limit(1000L);
            beanContactLocalList = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        return beanContactLocalList;
    }

    public static final String tag = "DaoContactLocal";
}
