/*
 * Stores and looks up login records in a local table through an ORMLite DAO owned by a lazily
 * created singleton. A write replaces any earlier row with the same userId. Reads return the first
 * match by userId or by userName. Two updaters each change one column for a userId and report
 * whether any row changed. Each SQLException is printed and logged, so callers get null or false
 * instead of an exception.
 */
package com.cydelix.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanLoginData;
import com.cydelix.net.utils.LogUtil;

import java.sql.SQLException;

public class DaoLoginData {
    public static final String tag = "DaoLoginData";
    private static volatile DaoLoginData instance = null;
    private Dao<BeanLoginData, Integer> mLoginDataDao = null;

    private DaoLoginData() {
        try {
            mLoginDataDao = TangSdkApp.getDbManager().getLoginDataDao();
        } catch (SQLException e1) {
            e1.printStackTrace();
            LogUtil.e(tag, e1.getMessage());
        }
    }

    public static DaoLoginData getInstance() {
        if (instance == null) {
            // The lock only guards creation; the volatile field lets the unlocked first check see
            // a completed object.
            synchronized (DaoContactLocal.class) {
                if (instance == null) {
                    instance = new DaoLoginData();
                }
            }
        }
        return instance;
    }

    public void addLoginData(BeanLoginData beanLoginData) {
        try {
            // The delete and the write share one try, so if the delete throws, the new row is not
            // written. On success, this path leaves one row per userId.
            DeleteBuilder<BeanLoginData, Integer> deleteBuilder = mLoginDataDao.deleteBuilder();
            deleteBuilder.where().eq("userId", beanLoginData.getUserId());
            deleteBuilder.delete();
            mLoginDataDao.createOrUpdate(beanLoginData);
        } catch (SQLException e1) {
            e1.printStackTrace();
            LogUtil.e(tag, e1.getMessage());
        }
    }

    public BeanLoginData getLoginDataByUserId(String userId) {
        BeanLoginData loginData = null;
        try {
            QueryBuilder<BeanLoginData, Integer> queryBuilder = mLoginDataDao.queryBuilder();

            queryBuilder.where().eq("userId", userId);
            // queryForFirst returns null when no row matches; loginData is also null after an
            // error.
            loginData = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }

        return loginData;
    }

    public BeanLoginData getLoginDataByUserName(String userName) {
        BeanLoginData loginData = null;
        try {
            QueryBuilder<BeanLoginData, Integer> queryBuilder = mLoginDataDao.queryBuilder();

            queryBuilder.where().eq("userName", userName);
            // If several rows share a userName, only the first one the database returns is used.
            loginData = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }

        return loginData;
    }

    public boolean updateHeadImageByUserId(int userId, String headImage) {
        boolean status = false;
        try {
            UpdateBuilder<BeanLoginData, Integer> updateBuilder = mLoginDataDao.updateBuilder();
            updateBuilder.where().eq("userId", userId);
            // "icon_url" is the raw column name in the table, not a field name on the bean.
            updateBuilder.updateColumnValue("icon_url", headImage);
            int update = updateBuilder.update();
            // True when at least one row was changed. False when no row has that userId or when
            // the update threw.
            status = update >= 1;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        return status;
    }

    public boolean updateUserNameByUserId(int userId, String userName) {
        boolean status = false;
        try {
            UpdateBuilder<BeanLoginData, Integer> updateBuilder = mLoginDataDao.updateBuilder();
            updateBuilder.where().eq("userId", userId);
            updateBuilder.updateColumnValue("userName", userName);
            int update = updateBuilder.update();
            status = update >= 1;
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, e.getMessage());
        }
        return status;
    }
}
