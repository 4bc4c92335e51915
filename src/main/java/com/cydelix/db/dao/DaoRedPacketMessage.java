/*
 * Gives the app one shared ORMLite DAO for the red_packet table, created on the first getInstance
 * call from a DatabaseManager built with the app context. Callers insert a whole
 * BeanRedPacketMessage, look it up by order number, then change its state one column at a time
 * through the update methods. Each update method rewrites a single column on every row whose
 * order_no matches. SQLException never leaves a method: it is logged or printed, and methods that
 * return a value fall back to null or false.
 */
package com.cydelix.db.dao;

import com.sellelor.common.utils.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.cydelix.TangSdkApp;
import com.cydelix.db.DatabaseManager;
import com.cydelix.db.bean.BeanRedPacketMessage;

import java.sql.SQLException;
import java.util.List;

/**
 * 红包消息管理类
 */
public class DaoRedPacketMessage {

    public static final String TAG = "DaoRedPacketMessage";

    private Dao<BeanRedPacketMessage, Integer> mRedpacketDao = null;
    private static DaoRedPacketMessage instance = null;

    private DaoRedPacketMessage() {
        try {
            DatabaseManager databaseManager = new DatabaseManager(TangSdkApp.INSTANCE.getAppContext());
            // If this throws, the error is only logged and mRedpacketDao stays null, since the
            // singleton's constructor runs once.
            mRedpacketDao = databaseManager.getRedPacketDao();
        } catch (SQLException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    public static DaoRedPacketMessage getInstance() {
        if (instance == null) {
            instance = new DaoRedPacketMessage();
        }
        return instance;
    }

    /**
     * delete all records in red packet table
     */
    public void delete() {
        try {
            // Raw SQL clears the whole table regardless of order number.
            mRedpacketDao.executeRaw("delete from red_packet");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(BeanRedPacketMessage item) {
        try {
            // Inserts the object as a new row, writing its fields as they are. ORMLite sets the
            // generated id on the object.
            mRedpacketDao.create(item);
        } catch (SQLException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * 根据订单号获取红包消息
     *
     * @param orderNo
     * @return
     */
    public BeanRedPacketMessage select(String orderNo) {
        List<BeanRedPacketMessage> result;
        // A null order number returns null before any query is built.
        if (orderNo == null) return null;
        try {

            //获得query对象
            QueryBuilder<BeanRedPacketMessage, Integer> queryBuilder = mRedpacketDao.queryBuilder();
            queryBuilder.where().eq("order_no", orderNo);

            // Loads every row with this order number although only the first is returned. With no
            // orderBy, the database decides which duplicate comes first.
            result = queryBuilder.query();
            // No match gives null, the same as the null-argument and error cases, so callers
            // cannot tell these cases apart.
            if (result.isEmpty()) {
                return null;
            }
            return result.get(0);

        } catch (SQLException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * 更新领取子红包标识
     *
     * @param orderNo    红包订单号
     * @param childOrder 领取子红包标识
     * @return
     */
    public boolean updateChildOrder(String orderNo, String childOrder) {
        // Stores the sub-order marker on all rows of the order. Returns true when at least one row
        // changed, and false when the order number matches nothing or the update fails.
        try {
            //获取updatebuilder对象
            UpdateBuilder<BeanRedPacketMessage, Integer> updateBuilder = mRedpacketDao.updateBuilder();

            //构建更新条件
            Where<BeanRedPacketMessage, Integer> where = updateBuilder.where();
            where.eq("order_no", orderNo);

            //构建更新语句
            updateBuilder.updateColumnValue("child_order", childOrder);

            //执行更新语句
            return updateBuilder.update() >= 1;

        } catch (SQLException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * 更新领取红包失败状态
     *
     * @param orderNo
     * @param fail
     * @return
     */
    public boolean updateFailStatus(String orderNo, boolean fail) {
        // Uses the same single-column pattern as updateChildOrder, here for the fail flag. The
        // flag is written as given, so passing false clears an earlier failure.
        try {
            //获取updatebuilder对象
            UpdateBuilder<BeanRedPacketMessage, Integer> updateBuilder = mRedpacketDao.updateBuilder();

            //构建更新条件
            Where<BeanRedPacketMessage, Integer> where = updateBuilder.where();
            where.eq("order_no", orderNo);

            //构建更新语句
            updateBuilder.updateColumnValue("fail", fail);

            //执行更新语句
            return updateBuilder.update() >= 1;

        } catch (SQLException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * 更新拆开红包状态
     *
     * @param orderNo
     * @param opened
     * @return
     */
    public boolean updateOpenStatus(String orderNo, boolean opened) {
        // Writes the opened flag for the order and leaves received and fail untouched, so keeping
        // the three flags consistent is up to the caller.
        try {
            //获取updatebuilder对象
            UpdateBuilder<BeanRedPacketMessage, Integer> updateBuilder = mRedpacketDao.updateBuilder();

            //构建更新条件
            Where<BeanRedPacketMessage, Integer> where = updateBuilder.where();
            where.eq("order_no", orderNo);

            //构建更新语句
            updateBuilder.updateColumnValue("opened", opened);

            //执行更新语句
            return updateBuilder.update() >= 1;

        } catch (SQLException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * 保存二维码
     *
     * @param orderNo
     * @param qrCode
     * @return
     */
    public boolean updateQrCode(String orderNo, String qrCode) {
        // Saves the QR code string on all rows of the order. false means no row matched or the
        // update failed.
        try {
            //获取updatebuilder对象
            UpdateBuilder<BeanRedPacketMessage, Integer> updateBuilder = mRedpacketDao.updateBuilder();

            //构建更新条件
            Where<BeanRedPacketMessage, Integer> where = updateBuilder.where();
            where.eq("order_no", orderNo);

            //构建更新语句
            updateBuilder.updateColumnValue("qr_code", qrCode);

            //执行更新语句
            return updateBuilder.update() >= 1;

        } catch (SQLException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * 更新领取状态
     *
     * @param orderNo
     * @param received
     * @return
     */
    public boolean updateReceiveStatus(String orderNo, boolean received) {
        // Writes the received flag as given, returning true when a row changed, like the other
        // updates.
        try {
            //获取updatebuilder对象
            UpdateBuilder<BeanRedPacketMessage, Integer> updateBuilder = mRedpacketDao.updateBuilder();

            //构建更新条件
            Where<BeanRedPacketMessage, Integer> where = updateBuilder.where();
            where.eq("order_no", orderNo);

            //构建更新语句
            updateBuilder.updateColumnValue("received", received);

            //执行更新语句
            return updateBuilder.update() >= 1;

        } catch (SQLException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return false;
    }

    /**
     * 更新领到的金额
     *
     * @param orderNo
     * @param receivedAmount
     * @return
     */
    public boolean updateReceivedAmount(String orderNo, long receivedAmount) {
        // Overwrites received_amount with the value passed in rather than adding to it. For
        // example, calling with 5 and then with 3 leaves 3.
        try {
            //获取updatebuilder对象
            UpdateBuilder<BeanRedPacketMessage, Integer> updateBuilder = mRedpacketDao.updateBuilder();

            //构建更新条件
            Where<BeanRedPacketMessage, Integer> where = updateBuilder.where();
            where.eq("order_no", orderNo);

            //构建更新语句
            updateBuilder.updateColumnValue("received_amount", receivedAmount);

            //执行更新语句
            return updateBuilder.update() >= 1;

        } catch (SQLException e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return false;
    }
}
