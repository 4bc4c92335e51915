/*
 * Stores and queries waiting-room chat messages through one ORMLite DAO for BeanChatMessage, which
 * the private constructor gets from DatabaseManager. Callers go through getInstance, then insert
 * rows, page through them with the two select methods, count unread rows, change their read status
 * and delete them. Every method except delete() and selectByCid limits its SQL to rows whose
 * is_waiting_room_msg column equals WAITING_ROOM_MESSAGE. Each method catches SQLException itself
 * and logs or prints it; those with a result then return the value they started with (0, false,
 * null or an empty list) instead of throwing.
 */
package com.cydelix.db.dao;

import com.sellelor.common.utils.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.cydelix.TangSdkApp;
import com.cydelix.db.DatabaseManager;
import com.cydelix.db.bean.BeanChatMessage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 等待室聊天记录存储的数据库操作
 */

public class DaoWaitingRoomChatMessage {

    /**
     * Log tag passed to LogUtil.e by the methods that log instead of printing a stack trace.
     */
    public static final String tag = "DaoWaitingRoomChatMessage";

    /**
     * Stays null if the constructor catches an SQLException from DatabaseManager.
     */
    private Dao<BeanChatMessage, Integer> mChatMessageDao = null;

    private static DaoWaitingRoomChatMessage instance;

    // 等待室消息标志位
    private final int WAITING_ROOM_MESSAGE = 1;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DaoWaitingRoomChatMessage getInstance() {
        if (instance == null) {
            instance = new DaoWaitingRoomChatMessage();
        }

        return instance;
    }

    private DaoWaitingRoomChatMessage() {
        try {
            // Built from the application context, so the DAO does not hold on to any Activity.
            DatabaseManager databaseManager = new DatabaseManager(TangSdkApp.INSTANCE.getAppContext());
            mChatMessageDao = databaseManager.getChatMessageDao();
        } catch (SQLException e) {
            LogUtil.e(tag, e.getMessage());
        }
    }


    /**
     * 清空表的数据
     */
    public void delete() {
        try {
            // Removes every row of chat_message and does not apply the waiting-room filter that
            // the other methods use.
            String sql = "delete from chat_message";
            mChatMessageDao.executeRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询指定会议私聊的未读消息数
     *
     * @param cid 会议id
     * @return 未读消息数
     */
    public long getTotalPrivateUnReadCount(String cid) {
        // Counts received (is_send_msg 0), unread (status 0) waiting-room messages of the
        // conference whose receiver_id is not "0", the opposite of the public count below. Returns
        // 0 when nothing matches or the query fails.
        long count = 0;
        try {
            QueryBuilder<BeanChatMessage, Integer> queryBuilder = mChatMessageDao.queryBuilder();
            Where<BeanChatMessage, Integer> where = queryBuilder.where();
            where.and(where.eq("conference_id", cid),
                    where.eq("is_send_msg", 0),
                    where.eq("status", 0),
                    where.ne("receiver_id", "0"),
                    where.eq("is_waiting_room_msg", WAITING_ROOM_MESSAGE));
            count = queryBuilder.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * 查询指定会议公聊的未读消息数
     *
     * @param cid 会议id
     * @return 未读消息数
     */
    public long getTotalPublicUnReadCount(String cid) {
        // Same five-way AND as the private count, except receiver_id must equal "0"; for one
        // conference, the private and public counts add up to getUnReadCount(cid, "0").
        long count = 0;
        try {
            QueryBuilder<BeanChatMessage, Integer> queryBuilder = mChatMessageDao.queryBuilder();
            Where<BeanChatMessage, Integer> where = queryBuilder.where();
            where.and(where.eq("conference_id", cid),
                    where.eq("is_send_msg", 0),
                    where.eq("status", 0),
                    where.eq("receiver_id", "0"),
                    where.eq("is_waiting_room_msg", WAITING_ROOM_MESSAGE));
            count = queryBuilder.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * 查询指定群聊、私聊的未读聊天消息数
     *
     * @param cid       会议id
     * @param sessionId 会话id（参会者id或聊天群组id）
     * @return count 未读聊天消息数
     */
    public long getUnReadCount(String cid, String sessionId) {
        // With a null or "0" sessionId no session filter is added, so the result counts every
        // unread received waiting-room message of the conference, both public and private; any
        // other value adds session_id = sessionId to the AND chain.
        long count = 0;
        try {
            QueryBuilder<BeanChatMessage, Integer> queryBuilder = mChatMessageDao.queryBuilder();
            Where<BeanChatMessage, Integer> where = queryBuilder.where();
            where.and(where.eq("conference_id", cid),
                    where.eq("is_send_msg", 0),
                    where.eq("status", 0),
                    where.eq("is_waiting_room_msg", WAITING_ROOM_MESSAGE));
            if (null != sessionId && !sessionId.equals("0")) {
                where.and().eq("session_id", sessionId);
            }
            count = queryBuilder.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return count;
    }


    public void insert(BeanChatMessage beanChatMessage) {
        try {
            // A failed insert is only logged; the caller gets no signal that the row was not
            // stored.
            mChatMessageDao.create(beanChatMessage);
        } catch (SQLException e) {
            LogUtil.e(tag, e.getMessage());
        }
    }


    /**
     * Pages from the newest end. Rows are sorted by id descending, offset and limit are applied,
     * then the list is reversed so it reads oldest to newest. Example: ids 1 to 10, offset 0,
     * limit 3 gives 10, 9, 8, returned as 8, 9, 10. A negative offset or a limit of 0 or less
     * leaves that clause out, and a null sessionId drops the session filter.
     */
    public List<BeanChatMessage> select(String cid, String sessionId, long offset, long limit) {
        List<BeanChatMessage> chatMessages = new ArrayList();
        try {
            QueryBuilder<BeanChatMessage, Integer> queryBuilder = mChatMessageDao.queryBuilder();
            Where<BeanChatMessage, Integer> where = queryBuilder.where();
            if (null != sessionId) {
                where.and(where.eq("session_id", sessionId),
                        where.eq("conference_id", cid),
                        where.eq("is_waiting_room_msg", WAITING_ROOM_MESSAGE));
            } else {
                where.and(where.eq("conference_id", cid),
                        where.eq("is_waiting_room_msg", WAITING_ROOM_MESSAGE));
            }
            queryBuilder.orderBy("id", false);

            if (offset >= 0) {
                queryBuilder.offset(offset);
            }
            if (limit > 0) {
                queryBuilder.limit(limit);
            }
            chatMessages = queryBuilder.query();
        } catch (SQLException e) {
            LogUtil.e(tag, e.getMessage());
        }
        // The reversal also runs on the empty list left after a failed query.
        Collections.reverse(chatMessages);
        return chatMessages;
    }

    /**
     * Filters on the column named cid, not conference_id, has no waiting-room filter, and returns
     * the first match or null.
     */
    public BeanChatMessage selectByCid(String cid) {
        BeanChatMessage message = null;
        try {
            QueryBuilder<BeanChatMessage, Integer> qb = mChatMessageDao.queryBuilder();
            qb.where().eq("cid", cid);
            message = qb.queryForFirst();
        } catch (SQLException e) {
            LogUtil.e(tag, e.getMessage());
        }
        return message;
    }

    /**
     * Sets status to 1 for read or 0 for unread on received waiting-room messages, with no
     * conference filter. A null sessionId hits all of them, "0" only public ones (receiver_id
     * "0"), and any other value only that session. Returns true only if at least one row changed.
     */
    public boolean updateReadFlag(String sessionId, boolean isRead) {
        boolean result = false;
        try {
            UpdateBuilder<BeanChatMessage, Integer> updateBuilder = mChatMessageDao.updateBuilder();
            if (null == sessionId) {
                updateBuilder.where().eq("is_waiting_room_msg", WAITING_ROOM_MESSAGE).
                        and().eq("is_send_msg", 0);
            } else if (sessionId.equals("0")) {
                updateBuilder.where().eq("is_waiting_room_msg", WAITING_ROOM_MESSAGE).
                        and().eq("is_send_msg", 0).
                        and().eq("receiver_id", "0");
            } else {
                updateBuilder.where().eq("is_waiting_room_msg", WAITING_ROOM_MESSAGE).
                        and().eq("is_send_msg", 0).
                        and().eq("session_id", sessionId);
            }

            updateBuilder.updateColumnValue("status", isRead ? 1 : 0);
            if (updateBuilder.update() >= 1) {
                result = true;
            }
        } catch (SQLException e) {
            LogUtil.e(tag, e.getMessage());
        }
        return result;
    }

    /**
     * Deletes the conference's waiting-room messages for one session. With a null sessionId it
     * deletes instead every row whose session_id is not 0, and it returns the number of rows
     * removed, or 0 on failure.
     */
    public int delete(String cid, String sessionId) {
        int deleteCount = 0;
        try {
            DeleteBuilder<BeanChatMessage, Integer> deleteBuilder = mChatMessageDao.deleteBuilder();
            Where<BeanChatMessage, Integer> where = deleteBuilder.where();
            where.eq("conference_id", cid);
            if (null != sessionId) {
                where.and().eq("session_id", sessionId);
            } else {
                where.and().ne("session_id", 0);
            }
            where.and().eq("is_waiting_room_msg", WAITING_ROOM_MESSAGE);
            deleteCount = deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return deleteCount;
    }

    /**
     * Same newest-end paging and reversal as the session-aware select, over all sessions of the
     * conference.
     */
    public List<BeanChatMessage> select(String cid, long offset, long limit) {
        List<BeanChatMessage> chatMessages = new ArrayList();
        try {
            QueryBuilder<BeanChatMessage, Integer> queryBuilder = mChatMessageDao.queryBuilder();
            Where<BeanChatMessage, Integer> where = queryBuilder.where();

            where.and(where.eq("conference_id", cid),
                    where.eq("is_waiting_room_msg", WAITING_ROOM_MESSAGE));

            queryBuilder.orderBy("id", false);
            if (offset >= 0) {
                queryBuilder.offset(offset);
            }
            if (limit > 0) {
                queryBuilder.limit(limit);
            }
            chatMessages = queryBuilder.query();
        } catch (SQLException e) {
            LogUtil.e(tag, e.getMessage());
        }
        Collections.reverse(chatMessages);
        return chatMessages;
    }
}
