/*
 * Keeps the signed-in user's discussion groups in SQLite, in three tables: discussion_group holds
 * one row per group, group_member_relation links group ids to user ids, and group_alert_rule holds
 * a reminder rule per group. Each database method takes its SQLiteDatabase from the shared
 * DBHelper, works only when waitUntilUnlocked accepts it, and in finally ends any transaction it
 * opened before passing the database to setCurrentDatabase. Failures are logged and reported
 * through a ReturnMessage errorCode, a default return value or not at all. Discussions are written
 * through toContentValues or the positional sqlInsertDiscussion and rebuilt through cursorColumns
 * and cursorToDiscussion, so these four must change together. The delegating methods at the end
 * give the same operations the names other layers call, plus a per-user extra text kept in
 * ConfigManager.
 */
package com.sellelor.uc.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import com.sellelor.imlib.msg.MessageUtil;
import com.sellelor.imlib.thrift.GroupMemberInfo;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.StringUtil;
import com.sellelor.uc.base.util.TimeUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.MemberInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 讨论组信息（基本信息，讨论组成员信息和讨论组提醒）数据访问对象
 */
public class DiscussionDAO
{
    /**
     * Simple class name, used as the log tag in the LogUtil calls of this class.
     */
    final String className = DiscussionDAO.class.getSimpleName();

    /**
     * Positional upsert for one discussion row. Its 22 columns pair by position with the
     * placeholders and with the Object array built in saveDiscussions, so adding or reordering a
     * column means changing all three together. When a row with a conflicting key exists, INSERT
     * OR REPLACE overwrites it instead of raising a constraint error.
     */
    private static final String sqlInsertDiscussion = "insert or replace into " + "discussion_group" + "("
            + "grpid" + "," + "grpname" + "," + "grpname_en"
            + "," + "member_count" + "," + "avatar_url" + "," + "join_state" + ","
            + "create_time" + "," + "update_version" + "," + "site_id" + ","
            + "alert_switch" + "," + "name_flag" + "," + "is_display" + ","
            + "msg_not_disturb" + "," + "state" + "," + "owner_id"
            + "," + "mount_id" + "," + "external_type" + "," + "tag_info" + ","
            + "onlyAdminInvite" + "," + "reachCountLimit" + ","
            + "invite_status" + "," + "watermark"

            + ") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Upsert for a group's reminder row; the placeholders take the group id, the rule and the
     * time, in that order.
     */
    private static final String sqlInsertAlertRule = "insert or replace into " + "group_alert_rule" + "("
            + "groupId" + "," + "alert_rule" + ","
            + "alert_time" + ") values(?,?,?)";

    /**
     * Upsert for one membership row. saveMembers binds join_time, display_scope and member_status
     * from MemberInfo.roleType, priority and sortIndex, while saveMemberIdsTo binds the current
     * time, 1 and 0.
     */
    private static final String sqlInsertMemberRelation = "insert or replace into " + "group_member_relation" + "("
            + "grpid" + "," + "userid" + ","
            + "join_time" + "," + "display_scope" + ","
            + "member_status"
            + ") values(?,?,?,?,?)";

    /**
     * Removes one membership: the group id and the user id must both match.
     */
    private static final String sqlDeleteMemberRelation = "DELETE FROM " + "group_member_relation" + " WHERE " + "grpid" + " = ?"
            + " AND " + "userid" + " = ?";

    /**
     * Source of every SQLiteDatabase this class uses. Each method asks it for a database at call
     * time rather than holding one open between calls.
     */
    protected DBHelper dbHelper;

    /**
     * Takes the helper from DBHelper.getInstance with the given context and keeps it for the life
     * of this DAO.
     */
    public DiscussionDAO(Context context) {
        dbHelper = DBHelper.getInstance(context);
        LogUtil.info(className, "Constructor->create DiscussionDAO instance for db: %s", dbHelper);
    }

    /**
     * 批量保存讨论组信息
     *
     * @param discussions 待保存的讨论组信息列表 ReturnMessage - 保存讨论组信息操作返回结果
     */
    public ReturnMessage saveDiscussions(List<Discussion> discussions) {
        // rs carries no explicit code on success; only the failure branches below set an
        // errorCode.
        ReturnMessage rs = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Nothing is written unless a database is returned and waitUntilUnlocked accepts it;
            // otherwise the method reports 155 and leaves the tables untouched.
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // 启动一个数据库事务
                db.beginTransaction();
                // Every discussion and its members go into one transaction, so an exception on any
                // item means setTransactionSuccessful is never reached and endTransaction in
                // finally rolls back the rows of the earlier items as well. A null list throws
                // inside the try and is reported as 156. The bound array maps creatorId to
                // alert_switch, type to is_display, state to msg_not_disturb, flags to state and
                // version to owner_id, the same mapping as toContentValues.
                for (Discussion disc : discussions) {
                    // 批量存入
                    db.execSQL(sqlInsertDiscussion, new Object[]{disc.discussionId, disc.name, disc.namePinyin, disc.memberCount, disc.avatarUrl,
                            disc.joined ? 1 : 0, disc.createTime, disc.seq, disc.siteId, disc.creatorId, disc.ownerType, disc.type, disc.state, disc.flags,
                            disc.version, disc.level, disc.order, disc.notice, disc.unreadMessages, disc.totalMessages, disc.sessionFlag, disc.archived});
                    // 保存讨论组成员
                    saveMembers(disc.discussionId, disc.members, db);
                }
                // 设置事务成功标记，提交事务
                db.setTransactionSuccessful();
            } else {
                // 155 is the code this class uses for a database that is null or that
                // waitUntilUnlocked rejects.
                rs.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            // The constraint and disk-full exceptions are subclasses of the general exception, so
            // they must be caught first to keep their own codes 154 and 151.
            LogUtil.error(className, "saveOrUpdateDiscussions-> constraint exception:", e);
            rs.errorCode = 154;
        } catch (SQLiteFullException e) {
            LogUtil.error(className, "saveOrUpdateDiscussions-> sqlite full exception: %s", e.getMessage());
            rs.errorCode = 151;
        } catch (Exception e) {
            LogUtil.error(className, "saveOrUpdateDiscussions-> db exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            // Runs on success and on failure. A transaction that is still open is ended here,
            // which commits only if setTransactionSuccessful was reached and rolls back otherwise;
            // exceptions from this cleanup are swallowed so they cannot replace the code already
            // in rs.
            if (db != null) {
                try {
                    if (db.inTransaction()) {
                        /*
                         * 结束提交事务，（1）如果事务标记为成功则提交事务，
                         * （2）如果事务标记为失败，则结束事务
                         */
                        db.endTransaction();
                    }
                    // Called after endTransaction, so the database is passed on with no
                    // transaction open.
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }

        return rs;
    }

    /**
     * 批量保存讨论组提醒规则，仅保存提醒开关为1的讨论组
     *
     * @param discussions 待保存的讨论组信息列表 ReturnMessage - 保存操作返回结果
     */
    public ReturnMessage saveAlertRules(List<Discussion> discussions) {
        ReturnMessage rs = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // 启动一个数据库事务
                db.beginTransaction();
                // Only discussions whose creatorId is 1 get a row. creatorId is the field this
                // class stores in the alert_switch column. For the others, any existing rule row
                // is left as it is rather than removed.
                for (Discussion disc : discussions) {
                    if (disc.creatorId == 1) {
                        // alert_rule receives maxMembers and alert_time receives lastMsgTime;
                        // queryRemindInfo later returns them as the second and third parts of its
                        // '#'-joined text.
                        db.execSQL(sqlInsertAlertRule, new Object[]{disc.discussionId, disc.maxMembers, disc.lastMsgTime});
                    }
                }
                // 设置事务成功标记，提交事务
                db.setTransactionSuccessful();
            } else {
                rs.errorCode = 155;
            }
        } catch (SQLiteConstraintException e) {
            LogUtil.error(className, "saveOrUpdateGroupRemindRule-> constraint exception:", e);
            rs.errorCode = 154;
        } catch (SQLiteFullException e) {
            LogUtil.error(className, "saveOrUpdateGroupRemindRule-> sqlite full exception: %s", e.getMessage());
            rs.errorCode = 151;
        } catch (Exception e) {
            LogUtil.error(className, "saveOrUpdateGroupRemindRule-> db exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            // Same cleanup as saveDiscussions: end any open transaction, then hand the database
            // back.
            if (db != null) {
                try {
                    if (db.inTransaction()) {
                        /*
                         * 结束提交事务，（1）如果事务标记为成功则提交事务，
                         * （2）如果事务标记为失败，则结束事务
                         */
                        db.endTransaction();
                    }
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }

        return rs;
    }

    /**
     * 保存或更新讨论组信息及其成员
     *
     * @param discussion 待保存的讨论组
     * @return ReturnMessage - 保存操作返回结果
     */
    public ReturnMessage saveDiscussion(Discussion discussion) {
        // A null discussion is rejected with 101 before any database work, so toContentValues
        // below always receives a non-null object.
        if (discussion == null) {
            LogUtil.debug(className, "saveOrUpdateDiscussion->param of disgrp is null");
            return new ReturnMessage(101);
        }
        ReturnMessage rs = new ReturnMessage();
        // Built before the try so that finally can clear it on every path. An empty name or a null
        // avatarUrl leaves those columns out of the map.
        ContentValues values = toContentValues(discussion);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                db.beginTransaction();
                // When a row conflicts, CONFLICT_REPLACE deletes it before inserting. Columns that
                // toContentValues left out, such as grpname for an empty name, therefore do not
                // keep their earlier values.
                db.insertWithOnConflict("discussion_group", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // Full member objects take priority, and memberIds is used only when members is
                // null. Example: members null and memberIds {3, 8} store two rows that share the
                // current time as join_time, with display_scope 1 and member_status 0.
                if (discussion.members != null) {
                    saveMembers(discussion.discussionId, discussion.members, db);
                } else if (discussion.memberIds != null) {
                    saveMemberIdsTo(discussion.discussionId, discussion.memberIds, db);
                } else {
                    // With neither list, only the discussion row is written and the existing
                    // member rows stay as they are.
                    LogUtil.warn(className, "saveOrUpdateDiscussion->memberIds is null");
                }
                // Reached only when nothing above threw. A 101 that a member helper returns for
                // empty input does not stop the commit.
                db.setTransactionSuccessful();
                rs.errorCode = 0;
                LogUtil.info(className, "saveOrUpdateDiscussion is ok (discussion.id = %d)!!", discussion.discussionId);
            } else {
                LogUtil.warn(className, "saveOrUpdateDiscussion->db is null or clicked");
                rs.errorCode = 155;
            }
        } catch (SQLiteFullException e) {
            LogUtil.error(className, "saveOrUpdateDiscussion->sqlite full exception: %s", e.getMessage());
            rs.errorCode = 151;
        } catch (IllegalStateException e) {
            // An IllegalStateException gets 150. Runtime exceptions of other types are not caught
            // by this method and leave it after finally has ended the transaction.
            LogUtil.error(className, "saveOrUpdateDiscussion-> IllegalStateException", e);
            rs.errorCode = 150;
        } catch (SQLException e) {
            LogUtil.debug(className, "saveOrUpdateDiscussion->sql exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            values.clear();
            if (db != null) {
                try {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }
        return rs;
    }

    /**
     * 添加成员后更新讨论组头像、成员数量及成员列表
     *
     * @param discussion 待更新的讨论组
     * @return ReturnMessage - 更新操作返回结果
     */
    public ReturnMessage saveDiscussionAfterAdd(Discussion discussion) {
        if (discussion == null) {
            LogUtil.debug(className, "saveOrUpdateDiscussion->param of disgrp is null");
            return new ReturnMessage(101);
        }
        ReturnMessage rs = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                db.beginTransaction();
                ContentValues values = new ContentValues();
                values.put("avatar_url", discussion.avatarUrl);
                values.put("member_count", discussion.memberCount);
                // Only avatar_url and member_count change. Unlike saveDiscussion this is an
                // UPDATE, so no row is created for a group that is not stored locally, and every
                // other column keeps its value.
                db.execSQL("update discussion_group set avatar_url = ? , member_count = ?  where grpid = ?",
                        new Object[]{discussion.avatarUrl, discussion.memberCount, discussion.discussionId});
                // Runs in the same transaction as the update. A null or empty members list makes
                // saveMembers return 101 without writing, yet the avatar and count update still
                // commits.
                saveMembers(discussion.discussionId, discussion.members, db);
                db.setTransactionSuccessful();
                rs.errorCode = 0;
                LogUtil.info(className, "saveOrUpdateDiscussionAfterAdd is ok (discussion.id = %d)!!", discussion.discussionId);
            } else {
                LogUtil.warn(className, "saveOrUpdateDiscussionAfterAdd->db is null or clicked");
                rs.errorCode = 155;
            }
        } catch (SQLiteFullException e) {
            LogUtil.error(className, "saveOrUpdateDiscussionAfterAdd->sqlite full exception: %s", e.getMessage());
            rs.errorCode = 151;
        } catch (IllegalStateException e) {
            LogUtil.error(className, "saveOrUpdateDiscussionAfterAdd-> IllegalStateException", e);
            rs.errorCode = 150;
        } catch (SQLException e) {
            LogUtil.debug(className, "saveOrUpdateDiscussionAfterAdd->sql exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            if (db != null) {
                try {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }
        return rs;
    }

    /**
     * Builds the column map that saveDiscussion upserts. Fields land in columns with other names,
     * in the positional order of sqlInsertDiscussion: creatorId to alert_switch, type to
     * is_display, state to msg_not_disturb, flags to state, version to owner_id, level to
     * mount_id, order to external_type, notice to tag_info, unreadMessages to onlyAdminInvite,
     * totalMessages to reachCountLimit, sessionFlag to invite_status and archived to watermark.
     * cursorToDiscussion reads them back along the same mapping.
     */
    private ContentValues toContentValues(Discussion discussion) {
        ContentValues values = new ContentValues();
        values.put("grpid", discussion.discussionId);
        // A null or empty name leaves grpname out of the map instead of writing an empty value.
        if (!TextUtils.isEmpty(discussion.name)) {
            values.put("grpname", discussion.name);
        }
        String avatarUrl = discussion.avatarUrl;
        // Only a null avatar is left out; an empty string is still written.
        if (avatarUrl != null) {
            values.put("avatar_url", avatarUrl);
        }
        values.put("grpname_en", discussion.namePinyin);
        values.put("member_count", discussion.memberCount);
        // The boolean is put directly, and cursorToDiscussion treats any non-zero join_state as
        // joined.
        values.put("join_state", discussion.joined);
        values.put("create_time", discussion.createTime);
        values.put("update_version", discussion.seq);
        values.put("site_id", discussion.siteId);
        values.put("alert_switch", discussion.creatorId);
        // name_flag is written here but is not among cursorColumns, so ownerType is not restored
        // when a discussion is read back.
        values.put("name_flag", discussion.ownerType);
        values.put("is_display", discussion.type);
        values.put("msg_not_disturb", discussion.state);
        values.put("state", discussion.flags);
        values.put("owner_id", discussion.version);
        values.put("mount_id", discussion.level);
        values.put("external_type", discussion.order);
        values.put("tag_info", discussion.notice);
        values.put("onlyAdminInvite", discussion.unreadMessages);
        values.put("reachCountLimit", discussion.totalMessages);
        values.put("invite_status", discussion.sessionFlag);
        values.put("watermark", discussion.archived);
        return values;
    }

    /**
     * 更新讨论组头像URL
     *
     * @param groupId   待更新的讨论组ID
     * @param avatarUrl 讨论组头像URL
     * @return ReturnMessage - 更新讨论组头像URL操作返回结果
     */
    public ReturnMessage updateGroupLogo(int groupId, String avatarUrl) {
        // Group ids of 0 or below and null or empty URLs are rejected with 101 before the database
        // is touched.
        if (groupId <= 0 || TextUtils.isEmpty(avatarUrl)) {
            LogUtil.error(className, "updateGroupLogo->Invalid param of groupId = %d, avatarUrl = %s", groupId, avatarUrl);
            return new ReturnMessage(101);
        }
        ReturnMessage rs = new ReturnMessage();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                ContentValues values = new ContentValues();
                values.put("avatar_url", avatarUrl);
                // The id is an int, so concatenating it yields a plain numeric condition such as
                // grpid=42, with no bound arguments.
                int result = db.update("discussion_group", values, "grpid=" + groupId, null);
                // update returns the number of changed rows. 0 means no stored group has this id
                // and is reported as -1.
                if (result > 0) {
                    LogUtil.info(className, "updateGroupLOGO->success, result = %d \uff0cgroupId = %d ,avatarUrl = %s", result, groupId,
                            avatarUrl);
                    rs.errorCode = 0;
                } else {
                    LogUtil.error(className, "updateGroupLOGO->failure, result = %d", result);
                    rs.errorCode = -1;
                }
            } else {
                LogUtil.error(className, "updateGroupLOGO->db is null or locked");
                rs.errorCode = 155;
            }
        } catch (Exception e) {
            // Any exception, not only SQL ones, becomes 156 here.
            LogUtil.error(className, "updateGroupLOGO->exception: %s", e.getMessage());
            rs.errorCode = 156;
        }
        return rs;
    }

    /**
     * 更新讨论组置顶状态（alert_switch字段）
     *
     * @param disID 待更新的讨论组ID
     * @param isTop 新的置顶状态值
     * @return ReturnMessage - 更新操作返回结果
     */
    public ReturnMessage updateDiscussionTop(int disID, int isTop) {
        ReturnMessage rs = new ReturnMessage();
        // Example: disID 42 gives the condition 'grpid = 42'.
        String condition = String.format("%s = %d", "grpid", disID);
        ContentValues values = new ContentValues();
        // The top flag is stored in alert_switch, the same column updateAlertSwitch writes and
        // saveAlertRules tests through creatorId, so these three work on one value.
        values.put("alert_switch", isTop);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int result = db.update("discussion_group", values, condition, null);
                if (result > 0) {
                    rs.errorCode = 0;
                    LogUtil.debug(className, "updateDiscussionIstop->update groupId = %d success, is_top = %d", disID, isTop);
                } else {
                    LogUtil.warn(className, "updateDiscussionIstop->Error result = %d", result);
                    rs.errorCode = -1;
                }
            } else {
                LogUtil.error(className, "updateDiscussionIstop->db is null or locked");
                rs.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateDiscussionIstop-> sql exception", e);
            rs.errorCode = 156;
        } finally {
            values.clear();
            if (db != null) {
                // No transaction is opened by this method, so the cleanup only hands the database
                // back.
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * 退出讨论组后，更新讨论组信息
     *
     * @param grpID        待更新讨论组ID
     * @param avatarURL    讨论组头像URL
     * @param memberCounts 讨论组成员数量
     * @param name         讨论组名称（中文）
     * @param nameEn       讨论组名称（英文）
     * @return
     */
    public ReturnMessage updateDiscussionAfterQuit(int grpID, String avatarURL, int memberCounts, String name, String nameEn) {
        ReturnMessage rs = new ReturnMessage();
        String condition = String.format("%s = %d", "grpid", grpID);
        ContentValues values = new ContentValues();
        // All four values are put even when null, and a null put writes SQL NULL. A null name
        // therefore clears grpname instead of keeping it.
        values.put("avatar_url", avatarURL);
        values.put("member_count", memberCounts);
        values.put("grpname", name);
        values.put("grpname_en", nameEn);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // 0 changed rows means the group is not stored and gives -1.
                int result = db.update("discussion_group", values, condition, null);
                if (result > 0) {
                    rs.errorCode = 0;
                } else {
                    LogUtil.warn(className, "updateDiscussionAfterQuit->Error result = %d", result);
                    rs.errorCode = -1;
                }
            } else {
                LogUtil.error(className, "updateDiscussionAfterQuit->db is null or locked");
                rs.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateDiscussionAfterQuit-> sql exception", e);
            rs.errorCode = 156;
        } finally {
            values.clear();
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * 更新讨论组名称
     *
     * @param disID  待更新讨论组ID
     * @param name   讨论组名称
     * @param nameEn 讨论组名称（英文），为空时不更新
     * @return ReturnMessage - 更新操作返回结果
     */
    public ReturnMessage updateDiscussionName(int disID, String name, String nameEn) {
        // Needs a positive id and a non-empty name; nameEn is optional.
        if (disID <= 0 || TextUtils.isEmpty(name)) {
            return new ReturnMessage(101);
        }
        ReturnMessage rs = new ReturnMessage();
        String condition = String.format("%s = %d", "grpid", disID);
        ContentValues values = new ContentValues();
        values.put("grpname", name);
        // An empty nameEn leaves grpname_en as it was. That column orders the results of
        // queryDiscussions and queryDiscussionsByKeyword and decides the sortKey letter.
        if (!TextUtils.isEmpty(nameEn)) {
            values.put("grpname_en", nameEn);
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // -1 when no row has this id.
                if (db.update("discussion_group", values, condition, null) > 0) {
                    rs.errorCode = 0;
                } else {
                    rs.errorCode = -1;
                }
            } else {
                LogUtil.error(className, "updateDiscussionName->db is null or locked");
                rs.errorCode = 155;
            }
        } catch (SQLiteFullException e) {
            LogUtil.error(className, "saveOrUpdateMemberList->sqlite full exception: %s", e.getMessage());
            rs.errorCode = 151;
        } catch (SQLException e) {
            LogUtil.debug(className, "saveOrUpdateMemberList->sql exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return rs;
    }

    /**
     * Sets the watermark column of one group. The method returns nothing, so a failure or a
     * missing row shows only in the log.
     */
    public void updateWatermark(int groupId, int watermark) {
        String condition = String.format("%s = %d", "grpid", groupId);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();

            // When the database is null or locked the update is skipped and no log line is written
            // for that case.
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                ContentValues values = new ContentValues();
                values.put("watermark", watermark);
                int result = db.update("discussion_group", values, condition, null);
                if (result <= 0) {
                    LogUtil.warn(className, "updateWatermark-> no affected " + groupId + "/" + watermark);
                }
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateWatermark->sql exception: %s", e.getMessage());
        } finally {
            if (db != null) {
                try {
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }
    }

    /**
     * Same pattern as updateWatermark, for tag_info; a null tagInfo writes NULL.
     */
    public void updateGroupTag(int groupId, String tagInfo) {
        String condition = String.format("%s = %d", "grpid", groupId);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();

            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                ContentValues values = new ContentValues();
                values.put("tag_info", tagInfo);
                int result = db.update("discussion_group", values, condition, null);
                if (result <= 0) {
                    LogUtil.warn(className, "updateGroupTag-> no affected " + groupId + "/" + tagInfo);
                }
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateGroupTag->sql exception: %s", e.getMessage());
        } finally {
            if (db != null) {
                try {
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }
    }

    /**
     * Same pattern, for reachCountLimit, the column where toContentValues keeps
     * Discussion.totalMessages.
     */
    public void updateReachCountLimit(int groupId, int reachCountLimit) {
        String condition = String.format("%s = %d", "grpid", groupId);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();

            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                ContentValues values = new ContentValues();
                values.put("reachCountLimit", reachCountLimit);
                int result = db.update("discussion_group", values, condition, null);
                if (result <= 0) {
                    LogUtil.warn(className, "updateGroupReachCountLimt-> no affected " + groupId + "/" + reachCountLimit);
                }
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateGroupReachCountLimt->sql exception: %s", e.getMessage());
        } finally {
            if (db != null) {
                try {
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }
    }

    /**
     * Same pattern, for invite_status, the column that holds Discussion.sessionFlag.
     */
    public void updateInviteStatus(int groupId, int inviteStatus) {
        String condition = String.format("%s = %d", "grpid", groupId);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();

            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                ContentValues values = new ContentValues();
                values.put("invite_status", inviteStatus);
                int result = db.update("discussion_group", values, condition, null);
                if (result <= 0) {
                    LogUtil.warn(className, "updateGroupInviteStatus-> no affected " + groupId + "/" + inviteStatus);
                }
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateGroupInviteStatus->sql exception: %s", e.getMessage());
        } finally {
            if (db != null) {
                try {
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }
    }

    /**
     * 保存讨论组提醒设置信息
     *
     * @param grpID          待保存讨论组ID
     * @param grpRemindRule  讨论组提醒设置规则
     * @param grpRemindTime  讨论组提醒时间
     * @return
     */
    public ReturnMessage saveRemindInfo(int grpID, int grpRemindRule, String grpRemindTime) {
        // Only negative ids are rejected, so a group id of 0 is stored.
        if (grpID < 0) {
            LogUtil.error(className, "saveOrUpdateGroupRemindInfo->param of grpId is empty");
            return new ReturnMessage(101);
        }
        ReturnMessage rs = new ReturnMessage();

        // alert_time is put as the given text, while alert_rule is put as an int.
        ContentValues values = new ContentValues();
        values.put("groupId", grpID);
        values.put("alert_rule", grpRemindRule);
        values.put("alert_time", grpRemindTime);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // The single upsert is wrapped in a transaction in the same way as the batch writers,
            // so the cleanup in finally is the same for all of them.
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // 启动一个数据库事务
                db.beginTransaction();
                // 操作数据库
                db.insertWithOnConflict("group_alert_rule", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // 设置事务成功标记，提交事务
                db.setTransactionSuccessful();
                rs.errorCode = 0;
                LogUtil.info(className, "saveOrUpdateGroupRemindInfo is ok (discussion.id = %d , rule = %s , time = %s)!!", grpID, grpRemindRule,
                        grpRemindTime);
            } else {
                LogUtil.warn(className, "saveOrUpdateGroupRemindInfo->db is null or clicked");
                rs.errorCode = 155;
            }
        } catch (SQLiteFullException e) {
            LogUtil.error(className, "saveOrUpdateGroupRemindInfo->sqlite full exception: %s", e.getMessage());
            rs.errorCode = 151;
        } catch (IllegalStateException e) {
            LogUtil.error(className, "saveOrUpdateGroupRemindInfo-> IllegalStateException", e);
            rs.errorCode = 150;
        } catch (SQLException e) {
            LogUtil.debug(className, "saveOrUpdateGroupRemindInfo->sql exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            values.clear();
            if (db != null) {
                try {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }

        return rs;
    }

    /**
     * 查询指定显示类型的讨论组
     *
     * @param isDisplay 讨论组显示类型（is_display字段值）
     * @return ReturnMessage - 查询结果封装到此，body为List<Discussion>
     */
    public ReturnMessage queryDiscussionsByIds(int isDisplay) {
        // Wraps the one display type in an array for queryDiscussions. The result therefore also
        // requires join_state 1, the value-1 bit of state clear and a display_scope 1 membership
        // for the session user.
        return queryDiscussions(new int[]{isDisplay});
    }

    /**
     * 查询讨论组提醒设置信息
     *
     * @param grpId 待查询讨论组ID
     * @return ReturnMessage - 查询结果封装到此，body为讨论组提醒设置信息字符串，用#分割，格式为：讨论组ID#提醒规则#提醒时间
     */
    public ReturnMessage queryRemindInfo(int grpId) {
        // Ids of 0 or below return 101.
        if (grpId <= 0) {
            LogUtil.warn(className, "queryDisgrpRemindInfo-> param of grpID less or equal than 0");
            return new ReturnMessage(101);
        }
        LogUtil.debug(className, "queryDisgrpRemindInfo->grpId = %d", grpId);
        ReturnMessage rs = new ReturnMessage();
        String selection = String.format("%s = %d", "groupId", grpId);
        Cursor cr = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // 查询操作
                cr = db.query("group_alert_rule", alertRuleColumns(), selection, null, null, null, null);
                // Only the first matching row is used. Its columns follow alertRuleColumns, so
                // group 7 with rule 2 and time 30 gives the body '7#2#30'.
                if (cr != null && cr.moveToFirst()) {
                    rs.body = cr.getInt(0) + "#" + cr.getInt(1) + "#" + cr.getInt(2);
                    rs.errorCode = 0;
                    LogUtil.debug(className, "queryDisgrpRemindInfo->query discussion remind rule success");
                } else {
                    LogUtil.warn(className, "queryDisgrpRemindInfo->cursor is null or no data exist");
                    // 158: the group has no reminder row.
                    rs.errorCode = 158;
                }
            } else {
                LogUtil.error(className, "queryDisgrpRemindInfo-> db is null or locked");
                rs.errorCode = 155;
            }
        } catch (IllegalStateException e) {
            LogUtil.error(className, "queryDisgrpRemindInfo-> IllegalStateException", e);
            rs.errorCode = 150;
        } catch (SQLException e) {
            LogUtil.error(className, "queryDisgrpRemindInfo->sql exception", e);
            rs.errorCode = 156;
        } finally {
            // The cursor is closed before the database is handed back.
            if (cr != null) {
                cr.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return rs;
    }

    /**
     * Column order that the getInt(0..2) reads in queryRemindInfo depend on.
     */
    private String[] alertRuleColumns() {
        return new String[]{"groupId", "alert_rule", "alert_time"};
    }

    /**
     * 查询讨论组成员列表，当前用户排在第一位
     *
     * @param grpId     待查询讨论组成员的讨论组ID
     * @param openclnet 是否仅查询open_product_status为1的成员
     * @return ReturnMessage - 查询结果封装到此，body为联系人列表（List<Contacter>）
     */
    public ReturnMessage queryGroupMemberList(int grpId, boolean openclnet) {
        if (grpId <= 0) {
            LogUtil.error(className, "queryGroupMemberList->param of grpID less than 0");
            return new ReturnMessage(101);
        }
        ReturnMessage rs = new ReturnMessage();

        StringBuilder sql = new StringBuilder();
        // A left join, so every membership row of the group comes back even when the contacter
        // table has no row for that user; the c columns are then NULL. The group id is formatted
        // into the SQL as an integer.
        sql.append(String.format("select m.%s, c.%s, c.%s, c.%s, c.%s, c.%s, c.%s, c.%s  from %s as m left join %s as c on c.%s = m.%s where m.%s = %d ",
                "userid", "real_name_en", "real_name", "avatar_url", "avatar_local_path", "dept_name", "position",
                "personal_sign", "group_member_relation", "contacter", "userid", "userid", "grpid", grpId));
        // The condition sits in the WHERE clause of the left join. A member without a contacter
        // row has a NULL open_product_status and is dropped when the filter is on.
        if (openclnet) {
            sql.append("and c." + "open_product_status" + " = 1 ");
        }
        // Rows come back in join order; the session user is moved to the front afterwards.
        sql.append("order by " + "m." + "join_time");
        LogUtil.debug(className, "queryGroupMemberList->sql = %s", sql.toString());

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.rawQuery(sql.toString(), null);
                if (cursor != null && cursor.moveToFirst()) {
                    List<Contacter> contactList = new ArrayList<Contacter>(cursor.getCount());
                    do {
                        Contacter contacter = new Contacter();
                        // Fields are filled by their position in the select list. avatar_url goes
                        // to officePhone, avatar_local_path to mobilePhone, dept_name to avatarUrl
                        // and position to email, and cursorToContacter uses the same slots for the
                        // first two.
                        contacter.userID = cursor.getInt(0);
                        contacter.nickName = cursor.getString(1);
                        contacter.realName = cursor.getString(2);
                        contacter.officePhone = cursor.getString(3);
                        contacter.mobilePhone = cursor.getString(4);
                        contacter.avatarUrl = cursor.getString(5);
                        contacter.email = cursor.getString(6);
                        contacter.personalSign = cursor.getString(7);

                        // sortKey is the upper-cased first letter when it is A to Z, otherwise
                        // '#'. Example: 'anna' gives 'A'. A name starting with a digit or a CJK
                        // character gives '#', and so does a null or empty nickName.
                        if (contacter.nickName != null && !"".equals(contacter.nickName)
                                && (contacter.nickName.substring(0, 1).toUpperCase().matches("[A-Z]"))) {
                            contacter.sortKey = contacter.nickName.substring(0, 1).toUpperCase();
                        } else {
                            contacter.sortKey = "#";
                        }
                        contactList.add(contacter);
                    } while (cursor.moveToNext());
                    rs.errorCode = 0;
                    int contactLength = contactList.size();
                    // Moves the first row whose userID equals the session user to index 0 and
                    // keeps the others in join order. Example: ids [5, 9, 3] with session user 3
                    // become [3, 5, 9]. When the user is absent the list is unchanged.
                    int sessionuserid = SessionManager3.getInstance().getUserId();
                    for (int i = 0; i < contactLength; i++) {
                        if (contactList.get(i).userID == sessionuserid) {
                            Contacter tempContacter = contactList.get(i);
                            contactList.remove(i);
                            contactList.add(0, tempContacter);
                            break;
                        }
                    }
                    rs.body = contactList;
                } else {
                    LogUtil.error(className, "queryGroupMemberList->cursor is null or can't move to first");
                    // 158 when the group has no member rows, or when none pass the
                    // open_product_status filter.
                    rs.errorCode = 158;
                }
            } else {
                LogUtil.error(className, "queryGroupMemberList->db is null or db locked");
                rs.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "queryGroupMemberList->exception", e);
            rs.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * 查询本地联系人表中不存在的讨论组成员
     *
     * @param discID discID>0 时只查询该讨论组，否则查询全部讨论组
     * @return int[]-本地不存在的成员ID，无结果时为null
     */
    public int[] queryLocalNotExistMember(int discID) {
        // Finds member user ids that have no contacter row. The inner left join pairs each
        // membership with a contacter, and 'slave IS NULL' keeps the pairs where none was found;
        // distinct collapses a user who appears in several groups. Example: relations (g1, u5),
        // (g2, u5) and (g1, u6), with only u6 in contacter, give [5].
        StringBuilder sql = new StringBuilder();
        sql.append("select distinct master from ");
        sql.append("(");
        sql.append("select r." + "userid" + " as master, c." + "userid" + " as slave, ");
        sql.append("r." + "grpid" + " as gid ");
        sql.append("from " + "group_member_relation" + " as r left join " + "contacter" + " as c ");
        sql.append("on c." + "userid" + " = r." + "userid");
        sql.append(")");
        sql.append(" where slave IS NULL");
        // A positive discID limits the search to that group; 0 or below searches every group.
        if (discID > 0) {
            sql.append(" and gid = " + discID);
        }
        LogUtil.debug(className, "queryLocalNotExistMember->sql = %s", sql.toString());
        SQLiteDatabase db = null;
        Cursor cursor = null;
        // null stands alike for nothing missing, an unavailable database and any exception.
        int[] members = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.rawQuery(sql.toString(), null);
                if (cursor != null && cursor.moveToFirst()) {
                    members = new int[cursor.getCount()];
                    // The array is sized by getCount and filled until moveToNext fails, so its
                    // length equals the row count.
                    for (int i = 0; ; i++) {
                        members[i] = cursor.getInt(0);
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error(className, "queryDiscussionAvatar->exception", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return members;
    }

    /**
     * 保存讨论组群成员信息，online不为0的成员从关系表中删除
     *
     * @param disID         待保存信息用户所在讨论组ID
     * @param memberInfoMap 待保存群成员信息
     * @return ReturnMessage - 保存讨论组群成员信息操作返回结果
     */
    private ReturnMessage saveMembers(int disID, List<MemberInfo> memberInfoMap, SQLiteDatabase db) {
        // A null db, a non-positive id or a null or empty list gives 101 and writes nothing. The
        // callers in this class do not act on that result.
        if (db == null || disID <= 0 || memberInfoMap == null || memberInfoMap.size() <= 0) {
            LogUtil.warn(className,
                    "saveOrUpdateMemberList->param invalid, grpId = " + disID + ", mList = " + memberInfoMap
                            + ", db = " + db);
            return new ReturnMessage(101);
        }

        ReturnMessage rs = new ReturnMessage();
        // Runs inside the caller's transaction when there is one. It neither opens nor ends one
        // itself, and an exception from execSQL propagates to the caller.
        for (MemberInfo memberInfo : memberInfoMap) {
            // online 0 upserts the membership and any other value deletes it, so one list can add
            // and remove members in a single pass. Example: u3 with online 0 and u8 with online 1
            // store u3 and remove u8.
            if (memberInfo.online == 0) {
                // roleType goes into join_time, priority into display_scope and sortIndex into
                // member_status. queryMemberInfos reads join_time back into roleType and
                // member_status into sortIndex. Only a priority of 1 makes the group appear in
                // queryDiscussions for that user.
                db.execSQL(sqlInsertMemberRelation, new Integer[]{disID, memberInfo.userId, memberInfo.roleType, memberInfo.priority, memberInfo.sortIndex});
            } else {
                db.execSQL(sqlDeleteMemberRelation, new Integer[]{disID, memberInfo.userId});
            }
        }
        return rs;
    }

    /**
     * 保存讨论组群成员信息
     *
     * @param disID     待保存信息用户所在讨论组ID
     * @param memberIds 待保存群成员ID
     * @return ReturnMessage - 保存讨论组群成员信息操作返回结果
     */
    private ReturnMessage saveMemberIdsTo(int disID, int[] memberIds, SQLiteDatabase db) {
        if (db == null || disID <= 0 || memberIds == null || memberIds.length <= 0) {
            LogUtil.warn(className,
                    "saveOrUpdateMemberList->param invalid, grpId = " + disID + ", memberIds = " + memberIds
                            + ", db = " + db);
            return new ReturnMessage(101);
        }

        ReturnMessage rs = new ReturnMessage();
        // One timestamp in seconds is taken before the loop, so every member saved in this call
        // gets the same join_time.
        int joinTime = TimeUtil.currentTimeSeconds();
        for (int userId : memberIds) {
            // display_scope 1 makes the group visible in queryDiscussions for each of these users;
            // member_status is 0.
            db.execSQL(sqlInsertMemberRelation, new Integer[]{disID, userId, joinTime, 1, 0});
        }
        return rs;
    }

    /**
     * 批量删除讨论组群成员信息
     *
     * @param disID     待删除信息用户所在讨论组ID
     * @param memberIds 待删除群成员ID列表
     * @return ReturnMessage - 批量删除讨论组群成员信息操作返回结果
     */
    public ReturnMessage deleteMembers(int disID, List<Integer> memberIds) {
        // Converts the list with MessageUtil.toIntArray and hands it to the array overload, which
        // builds the delete and reports -1 when no row was removed.
        return deleteMembers(disID, MessageUtil.toIntArray((Collection) memberIds));
    }

    /**
     * Upserts membership rows from GroupMemberInfo entries in one transaction. Only userid,
     * join_time, grpid and member_status are set. When a row conflicts, REPLACE deletes it before
     * inserting, so display_scope does not carry over from the earlier row.
     */
    public ReturnMessage saveMemberList(int disID, List<GroupMemberInfo> mList) {
        if (disID <= 0 || mList == null || mList.size() <= 0) {
            LogUtil.debug(className, "saveOrUpdateMemberList->param of disgrp is null");
            return new ReturnMessage(101);
        }

        ReturnMessage rs = new ReturnMessage();
        ContentValues values = new ContentValues();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // 开启事务
                db.beginTransaction();
                if (mList != null && mList.size() >= 1) {
                    for (GroupMemberInfo groupmemberinfo : mList) {
                        // values is reused across iterations and cleared first, so no key from the
                        // previous member reaches the next row.
                        values.clear();
                        values.put("userid", groupmemberinfo.memberId);
                        values.put("join_time", groupmemberinfo.join_time);
                        values.put("grpid", disID);
                        values.put("member_status", groupmemberinfo.member_status);
                        db.insertWithOnConflict("group_member_relation", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                // 设置事务成功标记，提交事务
                db.setTransactionSuccessful();
                rs.errorCode = 0;
            } else {
                LogUtil.error(className, "saveOrUpdateMemberList-> db is null or locked");
                rs.errorCode = 155;
            }
        } catch (SQLiteFullException sqe) {
            LogUtil.error(className, "saveOrUpdateMemberList->sqlite full exception: %s", sqe.getMessage());
            rs.errorCode = 151;
        } catch (IllegalStateException e) {
            LogUtil.error(className, "saveOrUpdateMemberList-> IllegalStateException", e);
            rs.errorCode = 150;
        } catch (SQLException e) {
            LogUtil.debug(className, "saveOrUpdateMemberList->sql exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            values.clear();
            if (db != null) {
                try {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }

        return rs;
    }

    /**
     * 根据成员关系表重新统计讨论组成员数量
     *
     * @param disID 待更新讨论组ID
     * @return ReturnMessage - 更新操作返回结果
     */
    public ReturnMessage updateMemberCount(int disID) {
        ReturnMessage rs = new ReturnMessage();
        // Recounts member_count from group_member_relation in a single statement. Example: three
        // relation rows for group 42 set its member_count to 3, whatever their member_status.
        String sql = String.format("update %s set %s = (select count(*) from %s where %s = %d) where %s = %d",
                "discussion_group", "member_count", "group_member_relation",
                "grpid", disID, "grpid", disID);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // When the database is null or locked nothing runs and no errorCode is set in this
            // branch.
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                db.execSQL(sql);
                rs.errorCode = 0;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateDiscussionAfterQuit-> sql exception", e);
            rs.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return rs;
    }

    /**
     * 删除讨论组群成员信息
     *
     * @param disID       待删除信息用户所在讨论组ID
     * @param grpMemberID 待删除群成员ID
     * @return ReturnMessage - 删除讨论组群成员信息操作返回结果
     */
    public ReturnMessage deleteMember(int disID, int grpMemberID) {
        // A single-member delete goes through the batch method with a one-element array, after
        // member ids of 0 or below are also rejected.
        if (disID <= 0 || grpMemberID <= 0) {
            LogUtil.debug(className, "delMember->param of grpID or memberID less than 0");
            return new ReturnMessage(101);
        }

        return deleteMembers(disID, new int[]{grpMemberID});
    }

    /**
     * 批量删除讨论组群成员信息
     *
     * @param disID        待删除信息用户所在讨论组ID
     * @param grpMemberIDs 待删除群成员ID列表
     * @return ReturnMessage - 批量删除讨论组群成员信息操作返回结果
     */
    public ReturnMessage deleteMembers(int disID, int[] grpMemberIDs) {
        // Only a null array is rejected here; the member ids themselves are not range-checked.
        if (disID <= 0 || grpMemberIDs == null) {
            LogUtil.debug(className, "delMember->param of grpID or memberID less than 0");
            return new ReturnMessage(101);
        }

        // The joined ids are placed inside 'userid in (...)' and the group id is formatted as an
        // integer, so the delete binds no arguments.
        String memberIDStr = StringUtil.joinIntArray(grpMemberIDs);

        String condition = String.format("%s = %d and %s in (%s)", "grpid", disID,
                "userid", memberIDStr);
        ReturnMessage rs = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // 执行删除操作
                int result = db.delete("group_member_relation", condition, null);
                // -1 when no row matched, for example when none of the ids is a member.
                if (result > 0) {
                    LogUtil.debug(className, "delMember->operate success, del count = %d", result);
                    rs.errorCode = 0;
                } else {
                    LogUtil.error(className, "delMember->operate failure, result = %d", result);
                    rs.errorCode = -1;
                }
            }
        } catch (IllegalStateException e) {
            LogUtil.error(className, "delMember-> IllegalStateException", e);
            rs.errorCode = 150;
        } catch (SQLException e) {
            LogUtil.debug(className, "delMember->sql exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * 查询用户是否在讨论组中
     *
     * @param userId  用户ID
     * @param groupId 讨论组ID
     * @return ReturnMessage - 存在时body为true
     */
    public ReturnMessage isMemberExistInGroup(int userId, int groupId) {
        if (userId <= 0 || groupId <= 0) {
            LogUtil.warn(className, "isMemberExistInGroup -> invalid param: userid %d, groupid %d ", userId, groupId);
            return new ReturnMessage(101);
        }
        String condition = String.format("%s = %d and %s = %d", "userid", userId, "grpid", groupId);
        String[] columns = {"grpid"};
        ReturnMessage rs = new ReturnMessage();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("group_member_relation", columns, condition, null, null, null, null);
                // Any row means membership, with body true. With no row the body stays unset and
                // errorCode is 158, rather than a body of false.
                if (cursor != null && cursor.moveToFirst()) {
                    rs.body = true;
                    rs.errorCode = 0;
                    LogUtil.info(className, "isMemberExistInGroup -> this user:%d is exist in group:%d", userId, groupId);
                } else {
                    LogUtil.warn(className, "isMemberExistInGroup->cursor is null or no data exist");
                    rs.errorCode = 158;
                }
            } else {
                rs.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.error(className, "isMemberExistInGroup->exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return rs;
    }

    /**
     * 查询讨论组群成员ID
     *
     * @param disID 待查询用户所在讨论组ID
     * @return ReturnMessage - 查询结果封装到此，body为讨论组群成员ID数组int[]
     */
    public ReturnMessage queryMemberIds(int disID) {
        String conditionString = String.format("%s = %d", "grpid", disID);
        // Ids come back sorted ascending, so stored user ids 9, 3 and 5 give [3, 5, 9].
        String sortOrder = String.format("%s asc", "userid");

        ReturnMessage rs = new ReturnMessage();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("group_member_relation", memberRelationColumns(), conditionString, null, null, null, sortOrder);
                if (cursor != null && cursor.moveToFirst()) {
                    int[] membersId = new int[cursor.getCount()];
                    for (int i = 0; ; i++) {
                        // Index 1 of memberRelationColumns is userid.
                        membersId[i] = cursor.getInt(1);
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                    rs.errorCode = 0;
                    rs.body = membersId;
                } else {
                    LogUtil.debug(className, "queryDiscussionMembers->cursor access error");
                    // 157 here also covers a group that has no member rows.
                    rs.errorCode = 157;
                }
            } else {
                rs.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.debug(className, "queryDiscussionMembers->exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * 查询讨论组群成员信息
     *
     * @param disID 待查询用户所在讨论组ID
     * @return ReturnMessage - 查询结果封装到此，body为讨论组群成员信息列表List<MemberInfo>
     */
    public ReturnMessage queryMemberInfos(int disID) {
        if (disID <= 0) {
            LogUtil.error(className, "queryMemberList->param of grpID less than 0");
            return new ReturnMessage(101);
        }
        new ReturnMessage();
        // The discussion must exist locally first; if it does not, that lookup's result is
        // returned as it is. On success rs is reused, so its body is replaced by the member list.
        // If the member query then fails, the body still holds the Discussion next to the new
        // error code.
        ReturnMessage rs = queryDiscussionById(disID);
        if (!rs.isSuccess()) {
            return rs;
        }
        Discussion disgrp = (Discussion) rs.body;

        // A left join ordered by join_time: members with no contacter row still appear, with null
        // name and avatar fields.
        String sql = String.format(
                "select m.%s, m.%s,m.%s, c.%s, c.%s, c.%s, c.%s, c.%s, c.%s  from %s as m left join %s as c on c.%s = m.%s where m.%s = %d order by m.%s",
                "userid", "join_time", "member_status", "real_name",
                "avatar_url", "avatar_local_path", "dept_name", "position",
                "personal_sign", "group_member_relation", "contacter", "userid",
                "userid", "grpid", disID, "join_time");

        LogUtil.debug(className, "queryMemberList->sql = %s", sql);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.rawQuery(sql, null);
                if (cursor != null && cursor.moveToFirst()) {
                    List<MemberInfo> memberList = new ArrayList<MemberInfo>(cursor.getCount());
                    do {
                        MemberInfo memberInfo = new MemberInfo();
                        // Positions follow the select list. join_time goes to roleType and
                        // member_status to sortIndex, as saveMembers stored them, and the
                        // contacter columns fill realName, account, displayName, email, department
                        // and avatar in that order.
                        memberInfo.userId = cursor.getInt(0);
                        memberInfo.roleType = cursor.getInt(1);
                        memberInfo.sortIndex = cursor.getInt(2);
                        memberInfo.realName = cursor.getString(3);
                        memberInfo.account = cursor.getString(4);
                        memberInfo.displayName = cursor.getString(5);
                        memberInfo.email = cursor.getString(6);
                        memberInfo.department = cursor.getString(7);
                        memberInfo.avatar = cursor.getString(8);
                        memberList.add(memberInfo);
                    } while (cursor.moveToNext());

                    rs.errorCode = 0;
                    rs.body = memberList;
                } else {
                    LogUtil.error(className, "queryMemberList->cursor is null or can't move to first");
                    rs.errorCode = 158;
                }
            } else {
                LogUtil.error(className, "queryMemberList->db is null or db locked");
                rs.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "queryMemberList->exception", e);
            rs.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * Order matters: queryMemberIds reads userid at index 1.
     */
    private String[] memberRelationColumns() {
        return new String[]{"grpid", "userid", "member_status"};
    }

    /**
     * 更新讨论组提醒推送状态
     *
     * @param disID 待更新讨论组ID
     * @param istop 新的讨论组提醒推送状态值 ReturnMessage - 更新讨论组提醒推送状态操作返回结果
     */
    public ReturnMessage updateAlertSwitch(int disID, int istop) {
        ReturnMessage rs = new ReturnMessage();
        String condition = String.format("%s = %d", "grpid", disID);
        ContentValues values = new ContentValues();
        // Writes alert_switch, the same column updateDiscussionTop sets, so whichever of the two
        // runs last decides the stored value.
        values.put("alert_switch", istop);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int result = db.update("discussion_group", values, condition, null);
                if (result > 0) {
                    rs.errorCode = 0;
                    LogUtil.debug(className, "updateDiscussionAlertSwitch->update groupId = %d success, alert_switch = %d", disID, istop);
                } else {
                    LogUtil.warn(className, "updateDiscussionAlertSwitch->Error result = %d", result);
                    rs.errorCode = -1;
                }
            } else {
                LogUtil.error(className, "updateDiscussionAlertSwitch->db is null or locked");
                rs.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateDiscussionAlertSwitch-> sql exception", e);
            rs.errorCode = 156;
        } finally {
            values.clear();
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * 更新讨论组消息免打扰状态
     *
     * @param disID
     * @param msgNotDisturb
     * @return
     */
    public ReturnMessage updateMsgNotDisturb(int disID, int msgNotDisturb) {
        ReturnMessage rs = new ReturnMessage();
        String condition = String.format("%s = %d", "grpid", disID);
        ContentValues values = new ContentValues();
        // isMsgNotDisturb treats only 1 as muted and queryNotDisturbIds selects rows equal to 1,
        // so any other value counts as not muted.
        values.put("msg_not_disturb", msgNotDisturb);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int result = db.update("discussion_group", values, condition, null);
                if (result > 0) {
                    rs.errorCode = 0;
                    LogUtil.debug(className, "updateDiscussionNotDisturb->update groupId = %d success, msg_not_disturb = %d", disID, msgNotDisturb);
                } else {
                    LogUtil.warn(className, "updateDiscussionNotDisturb->Error result = %d", result);
                    rs.errorCode = -1;
                }
            } else {
                LogUtil.error(className, "updateDiscussionNotDisturb->db is null or locked");
                rs.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateDiscussionNotDisturb-> sql exception", e);
            rs.errorCode = 156;
        } finally {
            values.clear();
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * 更新讨论组状态
     *
     * @param disID 待更新讨论组ID
     * @param state 新的讨论组状态值
     * @return ReturnMessage - 更新讨论组状态操作返回结果
     */
    public ReturnMessage updateDiscussionState(int disID, int state) {
        ReturnMessage rs = new ReturnMessage();
        String condition = String.format("%s = %d", "grpid", disID);
        ContentValues values = new ContentValues();
        // Replaces the whole state column, not single bits. queryDiscussions tests the value-1
        // bit, queryBigGroupIds the value-4 bit, and isDiscussionEnded and queryIdsByState compare
        // the full value. Example: writing 1 over a stored 5 clears the 4 bit, and the group
        // leaves queryBigGroupIds.
        values.put("state", state);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int result = db.update("discussion_group", values, condition, null);
                if (result > 0) {
                    rs.errorCode = 0;
                    LogUtil.debug(className, "updateDiscussionEndState->update groupId = %d success, state = %d", disID, state);
                } else {
                    LogUtil.warn(className, "updateDiscussionEndState->Error result = %d", result);
                    rs.errorCode = -1;
                }
            } else {
                LogUtil.error(className, "updateDiscussionEndState->db is null or locked");
                rs.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateDiscussionEndState-> sql exception", e);
            rs.errorCode = 156;
        } finally {
            values.clear();
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * 更新讨论组加入状态
     *
     * @param disID  待更新讨论组ID
     * @param joined 是否仍在讨论组中
     * @return ReturnMessage - 更新操作返回结果
     */
    public ReturnMessage updateJoinState(int disID, boolean joined) {
        ReturnMessage rs = new ReturnMessage();
        String condition = String.format("%s = %d", "grpid", disID);
        ContentValues values = new ContentValues();
        // The boolean is stored as 1 or 0. queryDiscussions returns only groups with join_state 1
        // and isDiscussionJoined compares with 1, so false hides the group from both.
        values.put("join_state", joined);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int result = db.update("discussion_group", values, condition, null);
                if (result > 0) {
                    rs.errorCode = 0;
                    LogUtil.debug(className, "updateDiscussionJoinState->success, joinState = %b", joined);
                } else {
                    LogUtil.warn(className, "updateDiscussionJoinState->Error result = %d", result);
                    rs.errorCode = -1;
                }
            } else {
                LogUtil.error(className, "updateDiscussionJoinState->db is null or locked");
                rs.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateDiscussionJoinState-> sql exception", e);
            rs.errorCode = 156;
        } finally {
            values.clear();
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * Writes owner_id, the column toContentValues fills from Discussion.version and that
     * queryDiscussionInfo compares with member ids to set ownerNotMember. Unlike the other
     * updaters, a null or locked database gives 156 rather than 155.
     */
    public ReturnMessage updateOwnerId(int disID, int ownerId) {
        ReturnMessage rs = new ReturnMessage();
        String condition = String.format("%s = %d", "grpid", disID);
        ContentValues values = new ContentValues();
        values.put("owner_id", ownerId);
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                if (db.update("discussion_group", values, condition, null) > 0) {
                    rs.errorCode = 0;
                    LogUtil.info(className, "updateDiscussionOwner->success, groupId = %d ,ownerId = %d", disID, ownerId);
                } else {
                    LogUtil.info(className, "updateDiscussionOwner->fail, groupId = %d ,ownerId = %d", disID, ownerId);
                    rs.errorCode = -1;
                }
            } else {
                LogUtil.error(className, "updateDiscussionOwner->db is null");
                rs.errorCode = 156;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "updateDiscussionOwner-> sql exception", e);
            rs.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return rs;
    }

    /**
     * Sets display_scope for one membership. A scope other than 1 removes the group from that
     * user's queryDiscussions results. Nothing is returned; a missing membership only logs a
     * warning.
     */
    public void updateDisplayScope(int groupId, int userId, int displayScope) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                ContentValues values = new ContentValues();
                values.put("display_scope", displayScope);
                String where = String.format("%s = %d and %s = %d", "grpid", groupId, "userid", userId);
                int i = db.update("group_member_relation", values, where, null);
                if (i <= 0) {
                    LogUtil.warn(className, "updateDisplayScope-> no affected " + groupId + "/" + userId + "/" + displayScope);
                }
            }
        } catch (SQLException e) {
            LogUtil.debug(className, "updateDisplayScope->sql exception: %s", e.getMessage());
        } finally {
            if (db != null) {
                try {
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }
    }

    /**
     * 查询成员在讨论组中的显示范围
     *
     * @return display_scope值，无记录或出错时为-1
     */
    public int getDisplayScope(int groupId, int userId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                String sql = String.format("select %s from %s where %s=%d and %s=%d", "display_scope", "group_member_relation",
                        "grpid", groupId, "userid", userId);
                cursor = db.rawQuery(sql, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Returning from inside the try still runs finally, so the cursor is closed
                    // and the database handed back before the value reaches the caller.
                    return cursor.getInt(0);
                }
            }
        } catch (SQLException e) {
            LogUtil.debug(className, "queryDisplayScope->sql exception: %s", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                try {
                    dbHelper.setCurrentDatabase(db);
                } catch (Exception e) {/* don't deal it */}
            }
        }
        // -1 also covers a null or locked database, and a stored display_scope of -1 looks the
        // same to the caller.
        return -1;
    }

    /**
     * 查询讨论组消息免打扰状态
     *
     * @param disID 待查询讨论组ID
     * @return boolean - true：消息免打扰，false：未设置免打扰或查询失败
     */
    public boolean isMsgNotDisturb(int disID) {
        // false is the result on every failure path, so an unavailable database reads as not
        // muted.
        boolean isMsgNotDisturb = false;
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("discussion_group", new String[]{"msg_not_disturb"},
                        "grpid" + "=" + disID, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // 0:不是消息屏蔽组，1：是消息屏蔽组
                    isMsgNotDisturb = cursor.getInt(0) == 1;
                } else {
                    LogUtil.error(className, "getDiscussionMsgNotDisturb-> cursor is null or move to first fail");
                }
            } else {
                LogUtil.error(className, "getDiscussionMsgNotDisturb-> db is null or locked");
            }
        } catch (Exception exception) {
            LogUtil.error(className, "getDiscussionMsgNotDisturb-> db exception: %s", exception.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return isMsgNotDisturb;
    }

    /**
     * 查询当前用户已加入且未结束、显示范围为1的讨论组
     *
     * @param displayTypes 允许的显示类型（is_display字段值）
     * @return ReturnMessage - 查询结果封装到此，body为讨论组信息列表List<Discussion>
     */
    public ReturnMessage queryDiscussions(int[] displayTypes) {
        LogUtil.info(className, "queryDiscussions->enter");
        System.currentTimeMillis();
        // Three filters: joined (join_state 1), the value-1 bit of state clear, and is_display
        // among displayTypes. Example: state 4 passes because 4 & 1 = 0, and state 5 does not.
        StringBuffer condition = new StringBuffer().append("join_state = 1 ").append(" and (state & 1) = 0")
                .append(" and is_display in (" + StringUtil.joinIntArray(displayTypes) + ")");
        String.format(" %s asc", "grpname_en");
        ReturnMessage rs = new ReturnMessage();
        Cursor cr = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                String columns = StringUtil.joinStrings(cursorColumns());
                // The subquery keeps only the groups where the session user has a membership row
                // with display_scope 1, so a group stored without the user's own relation row is
                // not listed.
                int userId = SessionManager3.getInstance().getUserId();
                // Ordered by grpname_en, the same column cursorToDiscussion takes the sortKey
                // letter from.
                cr = db.rawQuery("select " + columns + " from discussion_group where " + condition.toString()
                        + " and grpid in (select grpid from group_member_relation where userid = " + userId
                        + " and display_scope = 1) order by grpname_en asc", null);

                if (cr != null && cr.moveToFirst()) {
                    List<Discussion> disgrpList = new ArrayList<Discussion>(cr.getCount());
                    do {
                        disgrpList.add(cursorToDiscussion(cr));
                    } while (cr.moveToNext());
                    rs.errorCode = 0;
                    rs.body = disgrpList;
                    LogUtil.info(className, "queryDiscussions-> discussions size" + disgrpList.size());
                } else {
                    LogUtil.error(className, "queryDiscussions->cursor access error");
                    // 157 is also what an empty result gives.
                    rs.errorCode = 157;
                }
            } else {
                rs.errorCode = 155;
            }
        } catch (Exception e) {
            // Any exception becomes 156, including one from the column joining or the session
            // lookup inside the try.
            LogUtil.debug(className, "queryDiscussions->exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            if (cr != null) {
                cr.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * 查询讨论组
     *
     * @param keyword keyword - 查询讨论组关键字，按名称模糊匹配
     * @return ReturnMessage - 查询结果封装到此，body为讨论组信息列表List<Discussion>
     */
    public ReturnMessage queryDiscussionsByKeyword(String keyword, int[] displayIds) {
        if (keyword == null) {
            LogUtil.warn(className, "queryDisgrpInfo-> param of keyword is null !");
            return new ReturnMessage(101);
        }
        ReturnMessage rs = new ReturnMessage();

        String sortOrder = String.format("%s asc", "grpname_en");
        // The keyword is wrapped for a substring match and bound as an argument, so 'dev' becomes
        // '%dev%'. An empty keyword gives '%%' and matches every non-null name.
        String likeKeyword = "%" + keyword + "%";
        // Here state must equal 0, so a group with any state bit set is excluded, which is
        // stricter than the value-1 bit test in queryDiscussions. There is no membership subquery,
        // so display_scope plays no part.
        String condition = String.format("%s = 1 and %s=0 and (%s like ? or %s like ?) ", "join_state", "state",
                "grpname", "grpname_en");
        // displayIds are joined into the is_display list before the try, so an exception there is
        // not turned into an error code.
        condition += String.format(" and  %s in( %s )  ", "is_display", StringUtil.joinIntArray(displayIds));
        Cursor cr = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // A name matches on grpname or on grpname_en, so a NULL in one does not block a
                // match on the other.
                cr = db.query("discussion_group", cursorColumns(), condition, new String[]{likeKeyword, likeKeyword}, null, null,
                        sortOrder);

                if (cr != null && cr.moveToFirst()) {
                    List<Discussion> disgrpList = new ArrayList<Discussion>(cr.getCount());
                    do {
                        disgrpList.add(cursorToDiscussion(cr));
                    } while (cr.moveToNext());
                    LogUtil.debug(className, "queryDiscussionInfo->query members success");
                    rs.body = disgrpList;

                    rs.errorCode = 0;
                    LogUtil.debug(className, "queryDiscussionInfo->query discussion success");
                } else {
                    LogUtil.warn(className, "queryDisgrpInfo->cursor is null or no data exist");
                    rs.errorCode = 158;
                }
            } else {
                LogUtil.error(className, "queryDisgrpInfo-> db is null or locked");
                rs.errorCode = 155;
            }
        } catch (IllegalStateException e) {
            LogUtil.error(className, "queryDiscussionInfo-> IllegalStateException", e);
            rs.errorCode = 150;
        } catch (SQLException e) {
            LogUtil.error(className, "queryDisgrpInfo->sql exception", e);
            rs.errorCode = 156;
        } finally {
            if (cr != null) {
                cr.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return rs;
    }

    /**
     * 查询讨论组
     *
     * @param grpId 待查询讨论组ID
     * @return ReturnMessage - 查询结果封装到此，obj为讨论组信息，为Discussion类实例
     */
    public ReturnMessage queryDiscussionById(int grpId) {
        // Looks up by group id only. With a mount id of 0, any group id of 0 or below returns 101.
        return queryDiscussionInfo(grpId, 0);
    }

    /**
     * 按讨论组ID或挂载ID查询讨论组及其成员ID
     *
     * @param groupId 待查询讨论组ID，大于0时按ID查询
     * @param mountId 挂载ID，groupId不大于0时按挂载ID查询
     * @return ReturnMessage - 查询结果封装到此，body为Discussion对象
     */
    public ReturnMessage queryDiscussionInfo(int groupId, int mountId) {
        if (groupId <= 0 && mountId <= 0) {
            LogUtil.warn(className, "queryDisgrpInfo-> param invalid groupId: %d, mountId:%d", groupId, mountId);
            return new ReturnMessage(101);
        }
        LogUtil.debug(className, "queryDisGrpInfo->grpId = %d", groupId);
        ReturnMessage rs = new ReturnMessage();

        String condition;
        // The group id is used when it is positive; mount_id is used only otherwise.
        if (groupId > 0) {
            condition = String.format("%s = %d", "grpid", groupId);
        } else {
            if (mountId <= 0) {
                return new ReturnMessage(101);
            }
            condition = String.format("%s = %d", "mount_id", mountId);
        }
        Cursor cr = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // 查询操作
                cr = db.query("discussion_group", cursorColumns(), condition, null, null, null, null);

                // Only the first matching row is read.
                if (cr != null && cr.moveToFirst()) {
                    Discussion disc = cursorToDiscussion(cr);
                    // The first cursor is closed before cr is reassigned, because finally closes
                    // only whatever cr holds at the end.
                    cr.close();
                    // Members are fetched by the id read from the row, so a lookup by mount id
                    // still gets that group's members.
                    String memberCondition = String.format("%s = %d", "grpid", disc.discussionId);
                    cr = db.query("group_member_relation", new String[]{"userid"}, memberCondition, null, null, null, null);
                    if (cr != null && cr.moveToFirst()) {
                        // memberIds stays null when the group has no relation rows, and that case
                        // still counts as success.
                        disc.memberIds = new int[cr.getCount()];
                        for (int i = 0; ; i++) {
                            disc.memberIds[i] = cr.getInt(0);
                            if (!cr.moveToNext()) {
                                LogUtil.debug(className, "queryDiscussionInfo->query members success");
                                break;
                            }
                        }
                    } else {
                        LogUtil.warn(className, "queryDiscussionInfo->query members failure, cursor is null or move to first failure");
                    }
                    // ownerNotMember compares the member ids with version, the field read from
                    // owner_id. Example: members {4, 7} and owner 7 give false; members {4, 7} and
                    // owner 9, or no members at all, give true.
                    if (disc.memberIds == null) {
                        disc.ownerNotMember = true;
                    } else {
                        // 群主不在成员列表中时标记
                        boolean ownerFound = false;
                        for (int memberId : disc.memberIds) {
                            if (memberId == disc.version) {
                                ownerFound = true;
                                break;
                            }
                        }
                        disc.ownerNotMember = !ownerFound;
                    }
                    rs.body = disc;
                    rs.errorCode = 0;
                    LogUtil.debug(className, "queryDiscussionInfo->query discussion success");
                } else {
                    LogUtil.warn(className, "queryDisgrpInfo->cursor is null or no data exist");
                    rs.errorCode = 158;
                }
            } else {
                LogUtil.error(className, "queryDisgrpInfo-> db is null or locked");
                rs.errorCode = 155;
            }
        } catch (IllegalStateException e) {
            LogUtil.error(className, "queryDiscussionInfo-> IllegalStateException", e);
            rs.errorCode = 150;
        } catch (SQLException e) {
            LogUtil.error(className, "queryDisgrpInfo->sql exception", e);
            rs.errorCode = 156;
        } finally {
            if (cr != null) {
                cr.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return rs;
    }

    /**
     * Ids of the groups with msg_not_disturb = 1. The result is null, not an empty list, when
     * there are none or the query fails.
     */
    public List<Integer> queryNotDisturbIds() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<Integer> disGrpLists = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("discussion_group", new String[]{"grpid"},
                        "msg_not_disturb" + "=1", null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    disGrpLists = new ArrayList<Integer>(cursor.getCount());
                    do {
                        disGrpLists.add(cursor.getInt(0));
                    } while (cursor.moveToNext());
                } else {
                    LogUtil.error(className, "getDiscussionIdsNotDisturb-> cursor is null or move to first fail");
                }
            } else {
                LogUtil.error(className, "getDiscussionIdsNotDisturb-> db is null or locked");
            }
        } catch (Exception exception) {
            LogUtil.error(className, "getDiscussionIdsNotDisturb-> db exception: %s", exception.getMessage());
            disGrpLists = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return disGrpLists;
    }

    /**
     * Ids of the groups whose state equals discussionState exactly, so asking for 1 skips a row
     * with state 5. This reader runs without calling waitUntilUnlocked, and it returns null for no
     * rows and for any exception.
     */
    public List<Integer> queryIdsByState(int discussionState) {
        List<Integer> disGrpLists = null;
        String selection = "select " + "grpid" + " from " + "discussion_group" + " where "
                + "state" + " = " + discussionState;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null) {
                cursor = db.rawQuery(selection, null);
                if (cursor != null && cursor.moveToFirst()) {
                    disGrpLists = new ArrayList<Integer>(cursor.getCount());
                    do {
                        disGrpLists.add(cursor.getInt(0));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            LogUtil.info(className, "queryBigDiscussion err ->" + e.getMessage());
            disGrpLists = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return disGrpLists;
    }

    public List<Integer> queryBigGroupIds() {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List<Integer> bigDisGrpLists = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // A bit test on state: state 6 is returned because 6 & 4 = 4, and state 3 is not.
                cursor = db.query("discussion_group", new String[]{"grpid"},
                        "state&4=4", null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    bigDisGrpLists = new ArrayList<Integer>(cursor.getCount());
                    do {
                        bigDisGrpLists.add(cursor.getInt(0));
                    } while (cursor.moveToNext());
                } else {
                    LogUtil.error(className, "getBigGroupIds-> cursor is null or move to first fail");
                }
            } else {
                LogUtil.error(className, "getBigGroupIds-> db is null or locked");
            }
        } catch (Exception exception) {
            LogUtil.error(className, "getBigGroupIds-> db exception: %s", exception.getMessage());
            bigDisGrpLists = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return bigDisGrpLists;
    }

    /**
     * 查询讨论组是否已结束
     *
     * @param disID 待查询讨论组ID
     * @return boolean - true：状态值为1或本地无该讨论组，false：其他情况（包括数据库不可用或出错）
     */
    public boolean isDiscussionEnded(int disID) {
        int state = 0;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("discussion_group", new String[]{"state"},
                        "grpid" + "=" + disID, null, null, null, null);
                // Only a state of exactly 1 counts as ended, so a state of 5, which has the same
                // low bit, gives false.
                if (cursor != null && cursor.moveToFirst()) {
                    state = cursor.getInt(0);
                } else {
                    LogUtil.error(className, "getDiscussionEndState-> cursor is null or move to first fail");
                    // A missing row counts as ended. A null or locked database or an exception
                    // leaves state at 0 and gives false.
                    state = 1;
                }
            } else {
                LogUtil.error(className, "getDiscussionEndState-> db is null or locked");
            }
        } catch (Exception exception) {
            state = 0;
            LogUtil.error(className, "getDiscussionEndState-> db exception: %s", exception.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return state == 1;
    }

    /**
     * 检测当前讨论组中用户是否仍旧在讨论组中
     *
     * @param disID 待检测讨论组ID
     * @return boolean - 返回结果true：仍在讨论组中，false：已经不在讨论组中
     */
    public boolean isDiscussionJoined(int disID) {
        // Starts as true, so a null or locked database and any exception report the user as still
        // joined. Only a missing membership row or a join_state other than 1 gives false.
        boolean joined = true;
        Cursor cr = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                String userID = "" + SessionManager3.getInstance().getUserId();
                // Joins the group row with the session user's relation row through a two-table
                // FROM, with the join condition in the where clause. No row means the user has no
                // membership in that group.
                String tableFrom = "discussion_group" + " as g, " + "group_member_relation" + " as gmr";
                String whereCase = new StringBuffer().append("g.").append("grpid").append(" = gmr.")
                        .append("grpid").append(" AND gmr.")
                        .append("userid").append(" = ").append(userID)
                        .append(" AND g.").append("grpid").append("=").append(disID).toString();

                cr = db.query(tableFrom, new String[]{"join_state"}, whereCase, null, null, null, null);
                if (cr != null && cr.moveToFirst()) {
                    // 0:已不在讨论组,1：仍在讨论组
                    joined = cr.getInt(0) == 1;
                } else {
                    joined = false;
                    LogUtil.error(className, "getDiscussionJoinState-> cursor is null or move to first fail");
                }
            } else {
                LogUtil.error(className, "getDiscussionJoinState-> db is null or locked");
            }
        } catch (Exception exception) {
            joined = true;
            LogUtil.error(className, "getDiscussionJoinState-> db exception: %s", exception.getMessage());
        } finally {
            if (cr != null) {
                cr.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return joined;
    }

    /**
     * 查询多个讨论组的成员联系人信息（去重）
     *
     * @param grpIdList 讨论组ID列表
     * @return ReturnMessage - body为以用户ID为键的联系人Map，无数据时body为空
     */
    public ReturnMessage queryContactersByIds(List<Integer> grpIdList) {
        if (CollectionUtil.isEmpty(grpIdList)) {
            LogUtil.error(className, "queryMemberList->param of grpID less than 0");
            return new ReturnMessage(101);
        }
        StringBuffer strBuf = new StringBuffer();
        // Builds the id list by hand: [3, 8] becomes '3,8,' and the trailing comma is then cut,
        // giving '3,8'.
        for (Integer grpId : grpIdList) {
            strBuf.append(grpId.intValue());
            strBuf.append(",");
        }
        String ids = strBuf.toString();
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }

        ReturnMessage rs = new ReturnMessage();
        // distinct over the left join returns one row per distinct contacter tuple. Members
        // without a contacter row come back with NULL contacter columns.
        String sql = String.format("select distinct c.%s, c.%s, c.%s, c.%s from %s as m left join %s as c on c.%s = m.%s where m.%s in( %s )",
                "userid", "real_name", "avatar_url", "avatar_local_path",
                "group_member_relation", "contacter", "userid", "userid",
                "grpid", ids);

        LogUtil.debug(className, "queryMemberList->sql = %s", sql);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.rawQuery(sql, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Keyed by userID: the first row seen for a user is kept and later ones are
                    // ignored.
                    Map<Integer, Contacter> contacters = new HashMap<Integer, Contacter>();
                    do {
                        Contacter contacter = cursorToContacter(cursor);
                        if (contacter != null && !contacters.containsKey(contacter.userID)) {
                            contacters.put(contacter.userID, contacter);
                        }
                    } while (cursor.moveToNext());
                    rs.body = contacters;
                }
                // errorCode is 0 even when no rows were found, and the body then stays unset.
                rs.errorCode = 0;
            } else {
                LogUtil.error(className, "queryMemberList->db is null or db locked");
                rs.errorCode = 155;
            }
        } catch (SQLException e) {
            LogUtil.error(className, "queryMemberList->exception", e);
            rs.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return rs;
    }

    /**
     * 从数据库的当前数据游标位置，组装Discussion对象
     *
     * @param cursor 游标实例，列顺序与cursorColumns()一致
     * @return Discussion实例
     */
    private Discussion cursorToDiscussion(Cursor cursor) {
        Discussion disgrp = new Discussion();
        disgrp.discussionId = cursor.getInt(0);
        disgrp.name = cursor.getString(1);
        disgrp.namePinyin = cursor.getString(2);
        // sortKey is the first character of namePinyin when it is a Latin letter, kept in its
        // original case ('abc' gives 'a'); otherwise it is '#'.
        if (disgrp.namePinyin != null && !"".equals(disgrp.namePinyin)
                && (disgrp.namePinyin.substring(0, 1).toUpperCase().matches("[A-Z]"))) {
            disgrp.sortKey = disgrp.namePinyin.substring(0, 1);
        } else {
            disgrp.sortKey = "#";
        }
        disgrp.memberCount = cursor.getInt(3);
        disgrp.avatarUrl = cursor.getString(4);
        // Any non-zero join_state means joined.
        disgrp.joined = cursor.getInt(5) != 0;
        disgrp.createTime = cursor.getLong(6);
        disgrp.seq = cursor.getInt(7);
        disgrp.siteId = cursor.getInt(8);
        disgrp.creatorId = cursor.getInt(9);
        // creatorId holds alert_switch. Groups where it is 1 get their sortKey from a string
        // resource instead, which replaces the letter chosen above.
        if (disgrp.creatorId == 1) {
            disgrp.sortKey = MyApplication.getAppContext().getString(R.string.project_team_need_follow);
        }
        // From index 10 on, columns and field names differ, as in toContentValues: is_display goes
        // to type, msg_not_disturb to state, state to flags and owner_id to version.
        disgrp.type = cursor.getInt(10);
        disgrp.state = cursor.getInt(11);
        disgrp.flags = cursor.getInt(12);
        disgrp.version = cursor.getInt(13);
        disgrp.level = cursor.getInt(14);
        disgrp.order = cursor.getInt(15);
        disgrp.notice = cursor.getString(16);
        disgrp.unreadMessages = cursor.getInt(17);
        disgrp.totalMessages = cursor.getInt(18);
        disgrp.sessionFlag = cursor.getInt(19);
        disgrp.archived = cursor.getInt(20);
        return disgrp;
    }

    /**
     * 21 columns, and cursorToDiscussion depends on their order by index; name_flag is not among
     * them. Used by queryDiscussions, which joins them into raw SQL, by queryDiscussionsByKeyword
     * and by queryDiscussionInfo.
     */
    private String[] cursorColumns() {
        return new String[]{"grpid", "grpname", "grpname_en",
                "member_count", "avatar_url", "join_state",
                "create_time", "update_version", "site_id",
                "alert_switch", "is_display",
                "msg_not_disturb", "state", "owner_id",
                "mount_id", "external_type", "tag_info",
                "onlyAdminInvite", "reachCountLimit", "invite_status",
                "watermark"};
    }

    /**
     * Reads the first four columns of a row as userID, realName, officePhone and mobilePhone.
     * queryContactersByIds selects userid, real_name, avatar_url and avatar_local_path in that
     * order.
     */
    private Contacter cursorToContacter(Cursor cursor) {
        Contacter contacter = new Contacter();
        contacter.userID = cursor.getInt(0);
        contacter.realName = cursor.getString(1);
        contacter.officePhone = cursor.getString(2);
        contacter.mobilePhone = cursor.getString(3);
        return contacter;
    }

    // ---- the names the business layer (DiscussionManager) calls the queries above by

    /** The discussion with its member ids, by group id or, when that is not above 0, by mount id. */
    public ReturnMessage getDiscussion(int groupId, int mountId) {
        return queryDiscussionInfo(groupId, mountId);
    }

    /**
     * The same table lookup as getDiscussion, by group id only; no separate cache is read here.
     */
    public ReturnMessage getCachedDiscussion(int grpId) {
        return queryDiscussionById(grpId);
    }

    /** The member user ids of the discussion, null when none are stored. */
    public int[] getMemberIds(int disID) {
        ReturnMessage rs = queryMemberIds(disID);
        return rs.isSuccess() ? (int[]) rs.body : null;
    }

    /**
     * Requires the discussion row to be stored, since queryMemberInfos checks for it before
     * listing members.
     */
    public ReturnMessage getMembers(int disID) {
        return queryMemberInfos(disID);
    }

    /**
     * Delegates to updateJoinState; false hides the group from queryDiscussions.
     */
    public ReturnMessage updateJoined(int disID, boolean joined) {
        return updateJoinState(disID, joined);
    }

    /**
     * Delegates to updateDiscussionState, which replaces the whole state value.
     */
    public ReturnMessage updateStatus(int disID, int state) {
        return updateDiscussionState(disID, state);
    }

    /**
     * Delegates to the list overload of deleteMembers.
     */
    public ReturnMessage removeMembers(int disID, List<Integer> memberIds) {
        return deleteMembers(disID, memberIds);
    }

    /**
     * Delegates to updateGroupLogo, which rejects a non-positive id or an empty URL with 101.
     */
    public ReturnMessage updateAvatar(int groupId, String avatarUrl) {
        return updateGroupLogo(groupId, avatarUrl);
    }

    /**
     * Delegates to queryDiscussions, which applies the joined, state and display_scope filters.
     */
    public ReturnMessage queryByTypes(int[] displayTypes) {
        return queryDiscussions(displayTypes);
    }

    /**
     * Delegates to queryDiscussionsByKeyword, which requires state 0 and a name match.
     */
    public ReturnMessage searchByKey(String keyword, int[] displayIds) {
        return queryDiscussionsByKeyword(keyword, displayIds);
    }

    public boolean hasDiscussion(int groupId) {
        // Ids of 0 or below are rejected by queryDiscussionById with 101 before any lookup.
        return queryDiscussionById(groupId).isSuccess();
    }

    // ---- the names the message processors call the group updates above by (SessionManager2.getGroupManager())

    public void setReachCountLimit(int groupId, int reachCountLimit) {
        // Writes the reachCountLimit column through updateReachCountLimit.
        updateReachCountLimit(groupId, reachCountLimit);
    }

    public void setOnlyAdminInvite(int groupId, int inviteStatus) {
        // inviteStatus goes into invite_status through updateInviteStatus; the onlyAdminInvite
        // column is not changed.
        updateInviteStatus(groupId, inviteStatus);
    }

    public void updateGroupTagInfo(int groupId, String tagInfo) {
        // Writes tag_info through updateGroupTag.
        updateGroupTag(groupId, tagInfo);
    }

    public void updateGroupWatermark(int groupId, int watermark) {
        // Writes the watermark column through updateWatermark.
        updateWatermark(groupId, watermark);
    }

    public void updateGroupScope(int groupId, int userId, int displayScope) {
        // Writes one membership's display_scope through updateDisplayScope.
        updateDisplayScope(groupId, userId, displayScope);
    }

    // ---- further names DiscussionManager calls

    /** The discussions of that display type; body: List<Discussion>. */
    public ReturnMessage getDiscussions(int isDisplay) {
        return queryDiscussionsByIds(isDisplay);
    }

    /** Stores each discussion's members (the rows of the discussions themselves stay as they are). */
    public ReturnMessage saveDiscussionMembers(List<Discussion> discussions) {
        // No transaction is opened, so each statement from saveMembers is committed on its own. An
        // exception stops the loop, and the members of earlier groups stay stored; a null list is
        // reported as 156.
        ReturnMessage rs = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // A 101 from saveMembers for a group with no members is not passed on, so rs
                // reports only database availability and exceptions.
                for (Discussion disc : discussions) {
                    saveMembers(disc.discussionId, disc.members, db);
                }
            } else {
                rs.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.error(className, "saveDiscussionMembers-> db exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return rs;
    }

    /** The discussion's members become the ones it carries. */
    public ReturnMessage updateDiscussionMembers(Discussion discussion) {
        // Reads the stored member ids and deletes them all first, so members missing from
        // discussion.members do not remain; then the members it carries are written. Each step
        // gets its own database from the helper.
        int[] old = getMemberIds(discussion.discussionId);
        if (old != null && old.length > 0) {
            deleteMembers(discussion.discussionId, old);
        }
        // A one-element list reuses saveDiscussionMembers, and its result is returned; the result
        // of the delete above is not checked.
        List<Discussion> one = new ArrayList<>(1);
        one.add(discussion);
        return saveDiscussionMembers(one);
    }

    /** Stamps the discussion's row with the session version it was last changed in (kept in owner_id, as
     * toContentValues/cursorToDiscussion keep Discussion.version). */
    public ReturnMessage updateVersion(int disID, long version) {
        ReturnMessage rs = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                ContentValues cv = new ContentValues();
                cv.put("owner_id", version);
                // The id is bound as a string argument here; fewer than one changed row gives -1.
                if (db.update("discussion_group", cv, "grpid = ?", new String[]{String.valueOf(disID)}) < 1) {
                    rs.errorCode = -1;
                }
            } else {
                rs.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.error(className, "updateVersion-> db exception: %s", e.getMessage());
            rs.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return rs;
    }

    /** The group's member contacters (List<Contacter>) as the body, as QueryDiscussionTask reads it. */
    public ReturnMessage setGroupSilent(int groupId, boolean withMembers) {
        // Lists every member of the group through queryGroupMemberList with the
        // open_product_status filter off, the session user first.
        return queryGroupMemberList(groupId, false);
    }

    /**
     * The key includes the session user and the group, so user 12 and group 34 give
     * 'discussion_extra_12_34'. Values kept while one user is signed in are therefore not read for
     * another.
     */
    private static String extraKey(int groupId) {
        return "discussion_extra_" + SessionManager3.getInstance().getUserId() + "_" + groupId;
    }

    /** Keeps the group's member limit and last message time as "#maxMembers#lastMsgTime". */
    public ReturnMessage saveDiscussionExtra(int groupId, int maxMembers, String lastMsgTime) {
        // Kept in ConfigManager rather than the database. Example: 200 and '90' are stored as
        // '#200#90'; because of the leading '#', splitting the text on '#' yields an empty first
        // part.
        ConfigManager.getInstance().setString(extraKey(groupId), "#" + maxMembers + "#" + lastMsgTime);
        return ReturnMessage.success();
    }

    /** The text saveDiscussionExtra kept; error 101 when none is kept. */
    public ReturnMessage getDiscussionExtra(int groupId) {
        String extra = ConfigManager.getInstance().getStringValue(extraKey(groupId));
        // A missing or empty value gives 101; otherwise the body is the stored text, exactly as
        // saved.
        if (TextUtils.isEmpty(extra)) {
            return new ReturnMessage(101);
        }
        ReturnMessage rs = ReturnMessage.success();
        rs.body = extra;
        return rs;
    }
}
