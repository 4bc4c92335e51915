/*
 * Keeps the recent-contacts list in contact_recently, tied to the login user id stored as text in
 * cId. addContactRecently rewrites an entry so it stays unique and gets a fresh row, and
 * getAllContactRecently returns the current user's rows by descending gid, at most five.
 * clearContactRecently wipes the table for all users. Errors are printed and logged, and a failed
 * read returns an empty list.
 */
package com.cydelix.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanContactRecently;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.state.LoginContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoContactRecently {


    private static volatile DaoContactRecently instance;


    private Context mContext = null;
    private Dao<BeanContactRecently, Integer> mContactRecentlyDao = null;

    private DaoContactRecently(Context context) {
        this.mContext = context;
        try {
            mContactRecentlyDao = TangSdkApp.getDbManager().getContactRecentlyDao();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static DaoContactRecently getInstance(Context context) {
        if (instance == null) {
            synchronized (DaoContactRecently.class) {
                if (instance == null) {
                    instance = new DaoContactRecently(context);
                }
            }
        }
        return instance;
    }

    public void addContactRecently(BeanContactRecently beanContactRecently) {
        if (beanContactRecently == null) {
            return;
        }
        try {
            // Delete-then-insert drops any earlier entry with the same name, phone and email, so a
            // contact appears only once. The delete only touches the current login user's rows.
            DeleteBuilder<BeanContactRecently, Integer> deleteBuilder = mContactRecentlyDao.deleteBuilder();
            deleteBuilder.where().eq("name", beanContactRecently.getName())
                    .and().eq("phone", beanContactRecently.getPhone())
                    .and().eq("email", beanContactRecently.getEmail())
                    .and().eq("cId", LoginContext.getInstance().getLoginUserId() + "");
            deleteBuilder.delete();

            // The owner is stamped after the delete, overwriting any cId the caller set, so the
            // saved row matches the filter in getAllContactRecently.
            beanContactRecently.setcId(LoginContext.getInstance().getLoginUserId() + "");
            mContactRecentlyDao.createOrUpdate(beanContactRecently);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }


    public void clearContactRecently() {
        try {
            // Clears every row, regardless of cId.
            TableUtils.clearTable(mContactRecentlyDao.getConnectionSource(), BeanContactRecently.class);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
    }

    public List<BeanContactRecently> getAllContactRecently() {
        int cId = LoginContext.getInstance().getLoginUserId();
        List<BeanContactRecently> beanContactRecentlys = new ArrayList<>();
        try {
            QueryBuilder<BeanContactRecently, Integer> queryBuilder = mContactRecentlyDao.queryBuilder();
            // The int id is turned into text to compare with the string cId column.
            queryBuilder.where().eq("cId", cId + "");
            queryBuilder.orderBy("gid", false);
            beanContactRecentlys = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        // Caps the list at five, highest gid first: with 7 rows, 7 > 4 gives subList(0, 5), the
        // first five; with 4 rows the whole list returns. The sublist is a view backed by the
        // queried list.
        if (beanContactRecentlys.size() > 4) {
            return beanContactRecentlys.subList(0, 5);
        }
        return beanContactRecentlys;
    }


    public static final String tag = "DaoContactRecently";
}
