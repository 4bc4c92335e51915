/*
 * Keeps a bounded search history per search type in a local table, through an ORMLite DAO from a
 * lazily created singleton. saveData stamps a term with the current time. It then refreshes the
 * existing row for the same type and text, or inserts a new one. insert trims that type's rows,
 * newest first by last_time, down to the limit from getMaxSaveCount. select builds the type, text
 * and order filters shared by selectAll, saveData and the trimming.
 */
package com.cydelix.db.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanSearchHistory;
import com.cydelix.net.utils.LogUtil;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaoSearchHistory {
    public static final String tag = "DaoSearchHistory";
    private static DaoSearchHistory instance;
    /**
     * Per-type history limits. Only type 0 is set here; any other type falls back to 8 in
     * getMaxSaveCount.
     */
    private static Map<Integer, Integer> maxCountMap = new HashMap<>();
    private Dao<BeanSearchHistory, Integer> mSearchHistoryDao = null;
    static {
        maxCountMap.put(0,8);// type 0 最多8个记录
    }
    private DaoSearchHistory() {
        try {
            mSearchHistoryDao = TangSdkApp.getDbManager().getSearchHistoryDao();
        } catch (SQLException e1) {
            e1.printStackTrace();
            LogUtil.e(tag, "DaoSearchHistory() SQLException: " + e1.getMessage());
        }
    }

    public static DaoSearchHistory getInstance() {
        if (instance == null) {
            instance = new DaoSearchHistory();
        }
        return instance;
    }

    /**
     * 根据搜索类型 返回 搜索历史记录最大保存数
     * @param type 搜索类型
     * @return 如果没有此 type，默认 8
     */
    public int getMaxSaveCount(int type) {
        // For example, type 0 gives 8 from the map and type 3 gives the default 8.
        if (maxCountMap.containsKey(type)) {
            return maxCountMap.get(type);
        } else {
            return 8;
        }
    }

    /**
     * 插入一条新记录，超出最大保存数时删除最旧的记录
     * @param beanData 待插入的数据
     */
    public void insert(BeanSearchHistory beanData) {

        try {
            mSearchHistoryDao.createOrUpdate(beanData);
            int maxSaveCount = getMaxSaveCount(beanData.getType());
            // With a limit of 8, the ninth type 0 row makes the count 9 > 8, so index 8 of the
            // newest-first list (the oldest) is deleted. If the count query fails, it returns 0
            // and no trimming happens.
            if (getCountByType(beanData.getType()) > maxSaveCount) {
                deleteOldestRecord(beanData.getType(), maxSaveCount);
            }
        } catch (SQLException e1) {
            e1.printStackTrace();
            LogUtil.e(tag, "insert() SQLException: " + e1.getMessage());
        }
    }

    // 按时间倒序，删除第 maxCount 条之后的记录
    private void deleteOldestRecord(int type, int maxCount) {
        // Reads the records of the given type, newest first, so indices from maxCount up are the oldest.
        // Stops at the first failed delete and keeps the rest.
        List<BeanSearchHistory> stringList = selectAll(type);
        // The loop does nothing when the type has maxCount rows or fewer.
        for (int i = maxCount, size = stringList.size(); i < size; i++) {
            try {
                mSearchHistoryDao.delete(stringList.get(i));
            } catch (SQLException e) {
                LogUtil.e(tag, "deleteOldestRecord: SQLException " + e.getMessage());
                break;
            }
        }
    }

    /**
     * 根据搜索条件查询记录
     * @param type 当前 搜索类型
     * @param searchData 搜索的关键字
     * @param orderBy null 则不排序
     * @return 返回记录 列表
     */
    public List<BeanSearchHistory> select(int type, String searchData, String orderBy) {
        List<BeanSearchHistory> list = new ArrayList<>();
        try {
            QueryBuilder<BeanSearchHistory, Integer> queryBuilder = mSearchHistoryDao.queryBuilder();
            Where<BeanSearchHistory, Integer> where = queryBuilder.where();
            where.eq("type", type);
            // A null or empty searchData matches every text of the type.
            if (searchData != null && searchData.length() > 0)
                where.and().eq("search_data", searchData);
            if (orderBy != null)
                queryBuilder.orderByRaw(orderBy);
            list = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, "select() SQLException: " + e.getMessage());
        }
        return list;
    }

    /**
     * 查询所有记录
     * @param type 当前搜索类型
     * @return 返回类型下所有记录
     */
    public List<BeanSearchHistory> selectAll(int type) {
        // Newest first depends on last_time text sorting in time order, which the format used in
        // saveData provides.
        return select(type, null, "last_time desc");
    }

    /**
     * 清除 type 类型 下的所有记录
     * @param type 当前搜索类型
     */
    public void clearAll(int type) {
        // Only rows of the given type are matched; other types are kept.
        DeleteBuilder<BeanSearchHistory, Integer> deleteBuilder = mSearchHistoryDao.deleteBuilder();
        try {
            deleteBuilder.where().eq("type", type);
            PreparedDelete<BeanSearchHistory> prepare = deleteBuilder.prepare();
            mSearchHistoryDao.delete(prepare);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, "clearAll() SQLException: " + e.getMessage());
        }
    }

    public long getCountByType(int type) {
        long totalCount = 0;
        try {
            QueryBuilder<BeanSearchHistory, Integer> queryBuilder = mSearchHistoryDao.queryBuilder();
            // setCountOf turns the query into a row count. totalCount stays 0 if it throws.
            queryBuilder.setCountOf(true);
            queryBuilder.where().eq("type", type);
            PreparedQuery<BeanSearchHistory> prepare = queryBuilder.prepare();
            totalCount = mSearchHistoryDao.countOf(prepare);
        } catch (SQLException e) {
            e.printStackTrace();
            LogUtil.e(tag, "getCountByType() SQLException: " + e.getMessage());
        }
        return totalCount;
    }


    public void saveData(int type, String searchData) {
        BeanSearchHistory bean = new BeanSearchHistory();
        // The fixed-width, year-first format makes string order match time order for the last_time
        // sort.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        bean.setLastTime(date);
        bean.setSearchData(searchData);
        bean.setType(type);

        // Exact match on type and text with no ordering; the id of the first match is reused.
        List<BeanSearchHistory> list = select(type, searchData, null);
        if (list.size() > 0) {
            bean.setId(list.get(0).getId());
            try {
                // Updating by the existing id refreshes last_time in place. A repeated search
                // moves to the top without adding a row or triggering a trim.
                mSearchHistoryDao.update(bean);
            } catch (SQLException e) {
                e.printStackTrace();
                LogUtil.e(tag, "saveData()update SQLException: " + e.getMessage());
            }
        } else {
            // A new term goes through insert so that the per-type limit is enforced.
            insert(bean);
        }
    }
}
