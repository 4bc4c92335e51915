/*
 * Stores conference-list rows per signed-in user through an ORMLite DAO fetched once from the
 * app's database manager. Writes stamp each row with the login user id, and both the read and the
 * bulk delete filter on that same id, so each user sees and clears only their own rows. SQL errors
 * are printed and swallowed, and the read then returns an empty list.
 */
package com.cydelix.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanConfList;
import com.cydelix.tangmeeting.state.LoginContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoConfList {
    /**
     * volatile makes the instance written inside the lock fully visible to threads that read it in
     * the unlocked first check.
     */
    private static volatile DaoConfList instance;


    private Dao<BeanConfList, Integer> mConfListDao = null;

    private DaoConfList() {
        try {
            mConfListDao = TangSdkApp.getDbManager().getConfListDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public static DaoConfList getInstance() {
        if (instance == null) {
            synchronized (DaoConfList.class) {
                if (instance == null) {
                    instance = new DaoConfList();
                }
            }
        }
        return instance;
    }

    public void addConfList(BeanConfList beanConfList) {
        try {
            // Overwrites any userId the caller set, so getConfList under the same login finds the
            // row; ORMLite's createOrUpdate updates when the id already exists and inserts
            // otherwise.
            beanConfList.setUserId(LoginContext.getInstance().getLoginUserId());
            mConfListDao.createOrUpdate(beanConfList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<BeanConfList> getConfList() {

        int userId = LoginContext.getInstance().getLoginUserId();
        List<BeanConfList> list = new ArrayList<>();

        try {
            QueryBuilder<BeanConfList, Integer> queryBuilder = mConfListDao.queryBuilder();
            queryBuilder.where().eq("userId", userId);
            list = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void deleteAll() {
        try {
            int userId = LoginContext.getInstance().getLoginUserId();
            DeleteBuilder<BeanConfList, Integer> deleteBuilder = mConfListDao.deleteBuilder();
            deleteBuilder.where().eq("userId", userId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
