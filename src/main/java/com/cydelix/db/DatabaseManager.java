/*
 * Opens the local SQLite database named and versioned by DBConstant through ORMLite. On first run
 * it creates tables for BeanChatMessage and BeanRedPacketMessage, then calls the onCreateData
 * hook. On upgrade it adds columns to chat_message and red_packet with raw SQL, chosen by the
 * stored version. Callers get DAOs for the two beans from getters that cache them until close()
 * clears them.
 */
package com.cydelix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.cydelix.db.bean.BeanChatMessage;
import com.cydelix.db.bean.BeanRedPacketMessage;

import java.sql.SQLException;

public class DatabaseManager extends OrmLiteSqliteOpenHelper {

    private Dao<BeanChatMessage, Integer> mChatMessageDao = null;
    private Dao<BeanRedPacketMessage, Integer> mRedPacketDao = null;

    public DatabaseManager(Context context) {
        super(context, DBConstant.DB_NAME, null, DBConstant.DB_VERSION);
    }

    @Override
    public void close() {
        super.close();
        mChatMessageDao = null;
        mRedPacketDao = null;
    }

    /**
     * 聊天消息集合Dao
     */
    public Dao<BeanChatMessage, Integer> getChatMessageDao() throws SQLException {
        // Built on the first call and reused until close() resets it to null; getDao may throw
        // SQLException, which passes to the caller.
        if (mChatMessageDao == null) {
            mChatMessageDao = getDao(BeanChatMessage.class);
        }
        return mChatMessageDao;
    }

    /**
     * 红包集合Dao
     */
    public Dao<BeanRedPacketMessage, Integer> getRedPacketDao() throws SQLException {
        if (mRedPacketDao == null) {
            mRedPacketDao = getDao(BeanRedPacketMessage.class);
        }
        return mRedPacketDao;
    }


    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists does nothing for a table that already exists, so a repeated
            // call does not fail.
            TableUtils.createTableIfNotExists(connectionSource, BeanChatMessage.class);
            TableUtils.createTableIfNotExists(connectionSource, BeanRedPacketMessage.class);
            onCreateData();
        } catch (SQLException e) {
            // onCreate cannot throw the checked SQLException, so it is wrapped and the database
            // open fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // 数据库模型（表）更新，版本13及以下不做迁移
        if (oldVersion > 13) {
            // Reached only from version 14 up. The branches test distinct oldVersion values (14 to
            // 15, 16, 17, 18), so at most one runs. For example, upgrading from 17 to 19 adds role
            // and then is_waiting_room_msg.
            try {
                if (oldVersion < 16 && newVersion == 19) {
                    TableUtils.createTableIfNotExists(connectionSource, BeanRedPacketMessage.class);
                    getDao(BeanChatMessage.class).executeRaw("ALTER TABLE `chat_message` ADD COLUMN is_red_packet bit DEFAULT 0");
                    getDao(BeanChatMessage.class).executeRaw("ALTER TABLE `chat_message` ADD COLUMN red_packet_order_no VARCHAR(100) DEFAULT NULL");
                    getDao(BeanChatMessage.class).executeRaw("ALTER TABLE `chat_message` ADD COLUMN role INTEGER DEFAULT 0");
                    getDao(BeanChatMessage.class).executeRaw("ALTER TABLE `chat_message` ADD COLUMN is_waiting_room_msg INTEGER DEFAULT 0");

                }

                if (oldVersion == 16 && newVersion == 19) {
                    getDao(BeanChatMessage.class).executeRaw("ALTER TABLE `chat_message` ADD COLUMN role INTEGER DEFAULT 0");
                    getDao(BeanRedPacketMessage.class).executeRaw("ALTER TABLE `red_packet` ADD COLUMN fail bit DEFAULT 0");
                    getDao(BeanChatMessage.class).executeRaw("ALTER TABLE `chat_message` ADD COLUMN is_waiting_room_msg INTEGER DEFAULT 0");
                }

                if (oldVersion == 17 && newVersion == 19) {
                    getDao(BeanChatMessage.class).executeRaw("ALTER TABLE `chat_message` ADD COLUMN role INTEGER DEFAULT 0");
                    getDao(BeanChatMessage.class).executeRaw("ALTER TABLE `chat_message` ADD COLUMN is_waiting_room_msg INTEGER DEFAULT 0");
                }

                if (oldVersion == 18 && newVersion == 19) {
                    getDao(BeanChatMessage.class).executeRaw("ALTER TABLE `chat_message` ADD COLUMN is_waiting_room_msg INTEGER DEFAULT 0");
                }
                // Empties ORMLite's shared DAO cache, which the getDao calls above fill, so later
                // getDao calls build new DAOs.
                DaoManager.clearDaoCache();
            } catch (SQLException e) {
                // The error is only printed, so onUpgrade returns normally and columns added
                // before the failure stay.
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs at the end of onCreate, after both tables exist; it is empty here, so a new database
     * starts with no rows.
     */
    public void onCreateData() {
    }

}
