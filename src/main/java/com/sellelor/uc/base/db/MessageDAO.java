/*
 * Stores chat messages in two SQLite tables, "message" and "temp_msg", and reads them back,
 * turning each Message into a 25-column row and each row back into a Message. Every public method
 * follows one pattern. It fetches a database from the shared DBHelper and goes on only if that
 * database is non-null and waitUntilUnlocked returns true. It then runs one statement or one
 * transaction and hands the database back with setCurrentDatabase in a finally block. Results come
 * back in a ReturnMessage whose errorCode is 0 on success or a fixed number per failure path, with
 * rows, counts or ids in body. Reads decode rows through cursorToMessage, which depends on columns
 * arriving in the order of columnNames; writes go through toContentValues or the positional
 * insertSql, and a few methods near the end only forward to other queries.
 */
package com.sellelor.uc.base.db;

import com.sellelor.uc.MyApplication;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.sellelor.imlib.msg.MessageCodec;
import com.sellelor.imlib.msg.MessageContentParser;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.RevocationContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.UnReadCount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Apart from the DBHelper reference it keeps no per-call state, and the SQL text fields below are
 * built once per instance, so one instance can serve any number of calls.
 */
public class MessageDAO {
    private static String logTag = "MessageDAO";
    /**
     * Set once in the constructor from DBHelper.getInstance. Every method takes its database from
     * this helper and returns it with setCurrentDatabase.
     */
    protected DBHelper dbHelper;

    /**
     * Projection passed to db.query. Its order is what cursorToMessage reads by position, so a
     * column can't be reordered, added or removed here without changing cursorToMessage and
     * columnList in the same way. Index 20 (update_time) is read back into msg.extraId, and index
     * 23 (ext_status) into fileTransferState.
     */
    private final String[] columnNames = new String[]{ //
            "msg_id", //
            "msg_seq", //
            "msg_time", //
            "msg_content", //
            "conversation", //
            "app_id", //
            "protocol_type", //
            "protocol_id", //
            "state", //
            "version", //
            "chat_session_id",//
            "from_id", //
            "from_site_id", //
            "from_res_id", //
            "to_id", //
            "to_site_id", //
            "to_res_id", //
            "content_id", //
            "pri", //
            "unreads", //
            "update_time", //
            "at_user_list", //
            "service_id",//
            "ext_status",//
            "ext_content"//
    };

    /**
     * The same 25 columns in the same order as columnNames, joined by commas for raw SQL.
     * queryMsgPageOrdered selects this list from both tables, so the rows of the union can still
     * be decoded by cursorToMessage.
     */
    private final String columnList = new StringBuilder() //
            .append("msg_id").append(',') //
            .append("msg_seq").append(',') //
            .append("msg_time").append(',') //
            .append("msg_content").append(',') //
            .append("conversation").append(',') //
            .append("app_id").append(',') //
            .append("protocol_type").append(',') //
            .append("protocol_id").append(',') //
            .append("state").append(',') //
            .append("version").append(',') //
            .append("chat_session_id").append(',') //
            .append("from_id").append(',') //
            .append("from_site_id").append(',') //
            .append("from_res_id").append(',') //
            .append("to_id").append(',') //
            .append("to_site_id").append(',') //
            .append("to_res_id").append(',') //
            .append("content_id").append(',') //
            .append("pri").append(',') //
            .append("unreads").append(',') //
            .append("update_time").append(',') //
            .append("at_user_list").append(',') //
            .append("service_id").append(',') //
            .append("ext_status").append(',') //
            .append("ext_content") //
            .toString();

    /**
     * Positional insert used by saveMsgList, with 25 placeholders. Its column order differs from
     * columnNames: after conversation come protocol_type, protocol_id, state, version and
     * chat_session_id, and only then app_id. The argument array in saveMsgList must follow this
     * order, not the read order. "insert or ignore" skips a row that breaks a uniqueness
     * constraint without raising, so one duplicate does not fail the batch.
     */
    private final String insertSql = new StringBuilder() //
            .append("insert or ignore into ") //
            .append("message") //
            .append("(") //
            .append("msg_id").append(",") //
            .append("msg_seq").append(",") //
            .append("msg_time").append(",") //
            .append("msg_content").append(",") //
            .append("conversation").append(",") //
            .append("protocol_type").append(",") //
            .append("protocol_id").append(",") //
            .append("state").append(",") //
            .append("version").append(",") //
            .append("chat_session_id").append(",") //
            .append("app_id").append(",") //
            .append("from_id").append(",") //
            .append("from_site_id").append(",") //
            .append("from_res_id").append(",") //
            .append("to_id").append(",") //
            .append("to_site_id").append(",") //
            .append("to_res_id").append(",") //
            .append("content_id").append(",") //
            .append("pri").append(",") //
            .append("unreads").append(",") //
            .append("update_time").append(",") //
            .append("at_user_list").append(",") //
            .append("service_id").append(",") //
            .append("ext_status").append(",") //
            .append("ext_content") //
            .append(") values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)") //
            .toString();

    /**
     * Only fetches the helper; no database is opened here, and each method opens one when it is
     * called.
     */
    public MessageDAO(Context context) {
        this.dbHelper = DBHelper.getInstance(context);
        LogUtil.info(logTag, "Constructor->create MessageDAO instance for db: %s", this.dbHelper);

    }

    /**
     * Maps a Message to column values for insertWithOnConflict and update. Each JID is split into
     * three columns, the content is stored as the bytes from getContentBytes, and pri holds
     * getControlFlags, which cursorToMessage turns back with unpackFlags.
     */
    private ContentValues toContentValues(Message msg) {
        ContentValues cv = new ContentValues();
        cv.put("msg_id", msg.id);
        cv.put("msg_seq", msg.seq);
        cv.put("msg_time", msg.timestamp);
        cv.put("protocol_type", msg.protocolType);
        cv.put("protocol_id", msg.protocolId);
        cv.put("msg_content", msg.getContentBytes());
        cv.put("state", msg.state);
        cv.put("conversation", msg.conversation);
        cv.put("app_id", msg.appId);
        cv.put("from_id", msg.from.userID);
        cv.put("to_id", msg.to.userID);
        cv.put("chat_session_id", msg.getChatSessionId());
        cv.put("version", msg.version);
        cv.put("from_site_id", msg.from.siteID);
        cv.put("from_res_id", msg.from.resID);
        cv.put("to_site_id", msg.to.siteID);
        cv.put("to_res_id", msg.to.resID);
        cv.put("content_id", msg.contentFieldId);
        cv.put("pri", msg.getControlFlags());
        // unreads is written only when it is not negative. On insert a negative count leaves the
        // column to its table default; in updateMsg it leaves the stored count as it was. Example:
        // unReadCount -1 omits the key, while 0 writes 0.
        if (msg.unReadCount >= 0) {
            cv.put("unreads", msg.unReadCount);
        }
        // update_time is stamped with the current time on every call, so an update or replace
        // refreshes it too; cursorToMessage reads it back into msg.extraId.
        cv.put("update_time", System.currentTimeMillis());
        cv.put("at_user_list", msg.groupAtUsersToJson());
        cv.put("service_id", msg.serviceId);
        cv.put("ext_status", msg.fileTransferState);
        cv.put("ext_content", msg.localFilePath);

        return cv;
    }

    /**
     * Decodes the current cursor row by position, not by name, so the cursor must carry
     * columnNames (or columnList) in exactly that order. One index counter moves forward after
     * each read. The blob is read early but decoded only once content_id is known, because the way
     * it is decoded depends on that value.
     */
    private Message cursorToMessage(Cursor c) {
        Message msg = new Message();
        int columnIndex = 0;

        msg.id = c.getInt(columnIndex++); // 0
        msg.seq = c.getLong(columnIndex++);
        msg.timestamp = c.getLong(columnIndex++);

        byte[] msgContent = c.getBlob(columnIndex++);
        msg.conversation = c.getInt(columnIndex++);
        msg.appId = c.getShort(columnIndex++);
        // Read as a short and narrowed to a byte, so stored values above 127 come back negative.
        // Example: 200 reads as -56.
        msg.protocolType = (byte) c.getShort(columnIndex++);
        msg.protocolId = c.getShort(columnIndex++);

        msg.state = (byte) c.getInt(columnIndex++);
        msg.version = c.getShort(columnIndex++);
        msg.setChatSessionId(c.getLong(columnIndex++));

        // Java evaluates arguments left to right, so the three post-increments read columns 11, 12
        // and 13 (from_id, from_site_id, from_res_id) in that order. The next line reads 14 to 16
        // for the recipient.
        msg.from = new JID(c.getInt(columnIndex++), c.getInt(columnIndex++), c.getInt(columnIndex++));
        msg.to = new JID(c.getInt(columnIndex++), c.getInt(columnIndex++), c.getInt(columnIndex++));

        msg.contentFieldId = c.getShort(columnIndex++);
        // A positive content_id means the blob holds a single thrift field with that id, which is
        // decoded directly. Zero or a negative id falls back to decoding a whole UcMessageBody. If
        // MessageCodec.deserialize returns false, no content is parsed and msg.content stays as
        // the new Message left it.
        if (msg.contentFieldId > 0) {
            msg.content = MessageCodec.deserializeThrift(msg.contentFieldId, msgContent);
        } else {
            UcMessageBody msgBody = new UcMessageBody();
            boolean isThriftProducer = MessageCodec.deserialize(msgBody, msgContent);
            if (isThriftProducer) {
                MessageContentParser.parseContent(msg, msgBody, msgContent);
            }
        }
        // pri column; unpackFlags spreads its bits back into the message, the reverse of
        // getControlFlags on write.
        long controlFlags = c.getLong(columnIndex++);
        msg.unpackFlags(controlFlags);
        msg.unReadCount = c.getInt(columnIndex++);
        // Column 20 is update_time, so extraId receives the time of the last write. That time was
        // stamped by toContentValues, or is unReadTime for rows written by saveMsgList.
        msg.extraId = c.getLong(columnIndex++);
        String atList = c.getString(columnIndex++);
        msg.groupAtUsers = msg.parseGroupAtUsers(atList);
        msg.serviceId = c.getLong(columnIndex++);
        msg.fileTransferState = c.getInt(columnIndex++);
        // Last column, index 24, so the counter is not advanced.
        msg.localFilePath = c.getString(columnIndex);
        return msg;
    }

    /**
     * Writes the message into temp_msg with CONFLICT_REPLACE, so a row that clashes on a unique
     * key is replaced rather than rejected. It does not check msg.valid. Codes: 101 for a null
     * message; 0 with body set to msg.id when the insert returns a positive row id; -1 for a
     * non-positive row id; 155 when no usable database is obtained; 154, 151 or 156 for a
     * constraint, disk-full or other exception.
     */
    public ReturnMessage saveOrUpdateTempMsg(Message msg) {
        if (msg == null) {
            LogUtil.debug(logTag, "saveOrUpdateMsg-> param of msg is null");
            return new ReturnMessage(101);
        }

        ReturnMessage returnMessage = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // The insert runs only if a database was obtained and waitUntilUnlocked returns true;
            // otherwise 155 is returned and the database is left untouched.
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                long rowID = db.insertWithOnConflict("temp_msg", null, toContentValues(msg), SQLiteDatabase.CONFLICT_REPLACE);
                if (rowID > 0) {
                    returnMessage.errorCode = 0;
                    returnMessage.body = msg.id;
                    LogUtil.debug(logTag, "saveUpdateTempMsg-> save temp msg success, msgID = %d", msg.id);
                } else {
                    returnMessage.errorCode = -1;
                    LogUtil.warn(logTag, "saveUpdateTempMsg-> save temp msg failure: %s", msg);
                }
            } else {
                returnMessage.errorCode = 155;
            }
        } catch (SQLiteConstraintException sce) {
            LogUtil.error(logTag, "saveOrUpdateMsg-> constraint exception:", sce);
            returnMessage.errorCode = 154;
        } catch (SQLiteFullException e) {
            LogUtil.error(logTag, "saveOrUpdateMsg-> sqlite full exception: %s", e.getMessage());
            returnMessage.errorCode = 151;
        } catch (Exception e) {
            LogUtil.error(logTag, "saveOrUpdateMsg-> db exception: %s", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            // Every method hands the database back through setCurrentDatabase on every path that
            // obtained one, failures included.
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /**
     * Inserts one message into "message". A message with msg.valid false is refused with 1201
     * before the database is touched. CONFLICT_ABORT makes a duplicate key throw
     * SQLiteConstraintException, mapped to 154. A non-positive row id without an exception is also
     * reported as 154.
     */
    public ReturnMessage saveMsg(Message msg) {
        if (msg == null) {
            LogUtil.warn(logTag, "saveMsg-> param of msg is null");
            return new ReturnMessage(101);
        }
        if (!msg.valid) {
            LogUtil.info(logTag, "saveMsg-> msg can't save: %s", msg);
            return new ReturnMessage(1201);
        }
        ReturnMessage returnMessage = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                long rowID = db.insertWithOnConflict("message", null, toContentValues(msg), SQLiteDatabase.CONFLICT_ABORT);
                if (rowID > 0) {
                    returnMessage.errorCode = 0;
                    LogUtil.debug(logTag, "saveMsg-> insert one message, rowID = %d", rowID);
                } else {
                    returnMessage.errorCode = 154;
                    LogUtil.warn(logTag, "saveMsg-> insert failure, message existed: %s", msg.toString());
                }
            } else {
                returnMessage.errorCode = 155;
            }
        } catch (SQLiteConstraintException sce) {
            LogUtil.error(logTag, "saveMsg-> constraint exception: %s", sce.getMessage());
            returnMessage.errorCode = 154;
        } catch (SQLiteFullException e) {
            LogUtil.error(logTag, "saveMsg-> sqlite full exception: %s", e.getMessage());
            returnMessage.errorCode = 151;
        } catch (Exception e) {
            LogUtil.error(logTag, "saveMsg-> db exception", e);
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /**
     * Finds a chat_session_id stored for the conversation whose upper 32 bits are one of the
     * imType values. Example: a row with chat_session_id (2L << 32) | 1000 has 2 in its upper
     * bits, so it matches when imType contains 2. Returns -1 for a non-positive conversation or a
     * null imType. Returns 0 when nothing matches, when no usable database is obtained or when the
     * query throws; otherwise it returns the first row's id.
     */
    public long queryChatSessionId(int conversation, int imType[]) {
        if (conversation <= 0 || imType == null) {
            LogUtil.info(logTag, "queryChatSessionID->invalid conv = %d, sessionType null", conversation);
            return -1;
        }
        StringBuilder whereExp = new StringBuilder();
        whereExp.append("conversation").append('=').append(conversation);

        if (imType != null) {
            String IMType = TextHelper.joinIntArray(imType);
            whereExp.append(" AND (").append("chat_session_id").append(" >> 32").append(")").append(" in (").append(IMType).append(")");
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        long chatSessionID = 0;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // Only chat_session_id is fetched. No order is given, so when several rows match,
                // the id returned is whichever row SQLite yields first.
                cursor = db.query("message", new String[]{"chat_session_id"}, whereExp.toString(), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    chatSessionID = cursor.getLong(0);
                } else {
                    LogUtil.warn(logTag, "queryChatSessionID->cursor is null or empty");
                }
            } else {
                LogUtil.warn(logTag, "queryChatSessionID->db is null or locked");
            }
        } catch (Exception e) {
            LogUtil.error(logTag, "queryChatSessionID->exception: %s", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return chatSessionID;
    }

    /**
     * Returns the newest message in "message", taken as the highest msg_time with limit 1. With
     * chatSessionID > 0 the search is limited to that session. With 0 or a negative id, selection
     * stays null and the newest message across all sessions is returned. 157 when no row exists,
     * 155 when no usable database is obtained, 156 on an exception.
     */
    public ReturnMessage queryLatestMsgBySession(long chatSessionID) {
        String selection = null;
        if (chatSessionID > 0) {
            selection = "chat_session_id" + "=" + chatSessionID;
        }

        ReturnMessage returnMessage = new ReturnMessage();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String orderBy = "msg_time" + " DESC";
        LogUtil.debug(logTag, "selection = %s, order by = %s", selection, orderBy);

        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("message", columnNames, selection, null, null, null, orderBy, "1");
                if (cursor != null && cursor.moveToFirst()) {
                    returnMessage.errorCode = 0;
                    returnMessage.body = cursorToMessage(cursor);
                } else {
                    LogUtil.debug(logTag, "queryMsgBySeq->cursor access error");
                    returnMessage.errorCode = 157;
                }
            } else {
                LogUtil.debug(logTag, "queryMsgBySeq->db is locked");
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.debug(logTag, "queryMsgBySeq->exception", e);
            returnMessage.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    // query temp message by id
    public ReturnMessage queryMsgByMsgId(int msgID) {
        // Ids of zero or below are refused with 101. The match is an exact msg_id in temp_msg
        // only; "message" is not searched. When several temp rows share the id, the first one the
        // cursor returns is decoded and a warning is logged; no row gives 157.
        if (msgID <= 0) {
            return new ReturnMessage(101);
        }
        String whereExp = String.format("%s=%d", "msg_id", msgID);

        ReturnMessage returnMessage = new ReturnMessage();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("temp_msg", columnNames, whereExp, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    if (cursor.getCount() > 1) {
                        LogUtil.warn(logTag, "queryMsgByMsgID->query record larger than 1");
                    }

                    Message msg = cursorToMessage(cursor);
                    returnMessage.errorCode = 0;
                    returnMessage.body = msg;
                } else {
                    LogUtil.warn(logTag, "queryMsgByMsgID->cursor access error, msgId = %d", msgID);
                    returnMessage.errorCode = 157;
                }
            } else {
                LogUtil.debug(logTag, "queryMsgByMsgID->db is locked");
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.error(logTag, "queryMsgByMsgID->exception: %s", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /**
     * Loads every "message" row whose msg_seq is one of msgSeqs, newest first by msg_time, with
     * body a List<Message>. A sequence with no row is simply absent, so the list can be shorter
     * than the input. An input that matches nothing gives 157 rather than an empty list.
     */
    public ReturnMessage queryMsgsBySeqs(long[] msgSeqs) {
        if (msgSeqs == null || msgSeqs.length <= 0) {
            LogUtil.debug(logTag, "queryMsgBySeq-> , error param, msgSeq = %s", Arrays.toString(msgSeqs));
            return new ReturnMessage(101);
        }

        String strSeqs = TextHelper.joinLongArray(msgSeqs);
        String whereExp = String.format("%s in (%s)", "msg_seq", strSeqs);

        ReturnMessage returnMessage = new ReturnMessage();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String orderBy = "msg_time" + " DESC";
        LogUtil.debug(logTag, "selection = %s, order by = %s", whereExp, orderBy);

        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("message", columnNames, whereExp, null, null, null, orderBy);
                if (cursor != null && cursor.moveToFirst()) {
                    // The list is sized from getCount before the do/while walks every row. Since
                    // moveToFirst returned true, there is at least one row to read.
                    List<Message> messages = new ArrayList<Message>(cursor.getCount());
                    do {
                        Message msg = cursorToMessage(cursor);
                        messages.add(msg);
                    } while (cursor.moveToNext());
                    returnMessage.errorCode = 0;
                    returnMessage.body = messages;
                } else {
                    LogUtil.debug(logTag, "queryMsgBySeq->cursor access error");
                    returnMessage.errorCode = 157;
                }
            } else {
                LogUtil.debug(logTag, "queryMsgBySeq->db is locked");
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.debug(logTag, "queryMsgBySeq->exception", e);
            returnMessage.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /**
     * Sets ext_status back to 0 for listed messages whose fileTransferState is 2 or 3, if each is
     * a normal chat or has text content. Passing null keeps ext_content. Works through
     * updateExtContent one row per message, outside any transaction, and each call takes and
     * returns the database on its own. Null entries are skipped. An exception stops the rest of
     * the list and is logged only at verbose level. Results from updateExtContent are ignored, and
     * the in-memory fileTransferState is not changed.
     */
    public void resetExtStatus(List<Message> msgList) {
        if (CollectionUtil.isEmpty(msgList)) {
            return;
        }
        try {
            for (Message msg : msgList) {
                if (msg == null) {
                    continue;
                }
                // Continues only if one of the two checks holds; a message that is neither a
                // normal chat nor text content is skipped.
                if (!msg.isNormalChat() && !msg.isTextContent()) {
                    continue;
                }
                if (msg.fileTransferState == 2 || msg.fileTransferState == 3) {
                    updateExtContent(msg.seq, 0, null);
                }
            }
        } catch (Exception e) {
            LogUtil.verbose(logTag, "resetExtStatus -> exception, ", e);
        }
    }

    /**
     * Updates ext_status, and ext_content when it is non-null, on the "message" rows that match
     * msgSeq; temp_msg is not updated. Checks run in this order: no current user in
     * SessionManager3 gives -3, a msgSeq of zero or below gives 101, and no matching row gives -1.
     * A null extContent leaves the stored value unchanged rather than clearing it.
     */
    public ReturnMessage updateExtContent(long msgSeq, int extStatus, String extContent) {
        if (SessionManager3.getInstance().getCurrentUser() == null) {
            LogUtil.warn(logTag, "updateExtContent-> current user is null or logout");
            return new ReturnMessage(-3);
        }
        if (msgSeq <= 0) {
            LogUtil.debug(logTag, "updateExtContent-> param error, msgSeq = %d", msgSeq);
            return new ReturnMessage(101);
        }
        ReturnMessage returnMessage = new ReturnMessage();

        // String.format with %d writes the number straight into the SQL text; a long needs no
        // quoting. Example: msgSeq 42 gives "msg_seq = 42".
        String whereExp = String.format("%s = %d", "msg_seq", msgSeq);

        ContentValues cv = new ContentValues();
        cv.put("ext_status", extStatus);
        if (extContent != null) {
            cv.put("ext_content", extContent);
        }
        SQLiteDatabase db = null;
        int count = 0;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                count = db.update("message", cv, whereExp, null);
                if (count >= 1) {
                    returnMessage.errorCode = 0;
                } else {
                    LogUtil.warn(logTag, "updateExtContent->failed, msg seq = %d", msgSeq);
                    returnMessage.errorCode = -1;
                }
            } else {
                LogUtil.warn(logTag, "updateExtContent->operation failure, db locked");
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.warn(logTag, "updateExtContent->exception", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /**
     * Sets state on every "message" row whose msg_seq equals msgSeq, without looking at the
     * current value, so a state can move down as well as up; updateStateBelow changes only lower
     * states. 0 when at least one row changed, -1 when none matched.
     */
    public ReturnMessage updateState(long msgSeq, int state) {
        if (msgSeq <= 0) {
            LogUtil.debug(logTag, "updateState-> param error, msgSeq = %d", msgSeq);
            return new ReturnMessage(101);
        }
        ReturnMessage returnMessage = new ReturnMessage();

        StringBuilder whereExp = new StringBuilder();
        whereExp.append(String.format("%s = %d", "msg_seq", msgSeq));

        ContentValues cv = new ContentValues();
        cv.put("state", state);
        SQLiteDatabase db = null;
        int count = 0;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                count = db.update("message", cv, whereExp.toString(), null);
                if (count >= 1) {
                    returnMessage.errorCode = 0;
                } else {
                    LogUtil.warn(logTag, "udpateState->incorrect return count = %d", count);
                    returnMessage.errorCode = -1;
                }
            } else {
                LogUtil.warn(logTag, "updateState->operation failure, db locked");
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.warn(logTag, "queryMsgBySeq->exception", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /**
     * Raises state to newState for the rows of one chat session that are still below it; rows
     * already at or above newState keep their value. Example: newState 3 turns rows at 1 and 2
     * into 3 and leaves rows at 3 or 4 as they are. -1 is returned whenever no row was below
     * newState, including when every row was already up to date.
     */
    public ReturnMessage updateStateBelow(long chatSessionID, int[] imType, int newState) {
        if (chatSessionID <= 0) {
            LogUtil.debug(logTag, "updateState-> param error, chatSessionID = %d", chatSessionID);
            return new ReturnMessage(101);
        }

        ReturnMessage returnMessage = new ReturnMessage();
        StringBuilder whereExp = new StringBuilder();
        whereExp.append("chat_session_id").append("=").append(chatSessionID);
        // Here imType is compared with protocol_type alone. An empty or null array adds no type
        // filter, so every type in the session is affected.
        if (imType != null && imType.length > 0) {
            String IMType = TextHelper.joinIntArray(imType);
            whereExp.append(" and ").append("protocol_type").append(" in (").append(IMType).append(")");
        }
        // The state filter is always appended, after the optional type filter.
        whereExp.append(" and ").append("state").append(" < ").append(newState);

        LogUtil.debug(logTag, "updateState->selection = %s", whereExp);

        ContentValues cv = new ContentValues();
        cv.put("state", newState);
        SQLiteDatabase db = null;
        int count = 0;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                count = db.update("message", cv, whereExp.toString(), null);
                if (count >= 1) {
                    returnMessage.errorCode = 0;
                } else {
                    LogUtil.warn(logTag, "udpateState->incorrect return count = %d", count);
                    returnMessage.errorCode = -1;
                }
            } else {
                LogUtil.warn(logTag, "updateState->operation failure, db locked");
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.warn(logTag, "queryMsgBySeq->exception", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /**
     * Counts matching messages in both "message" and "temp_msg" and returns the sum as an Integer
     * body. The time limits are exclusive at both ends and apply only when positive. chatSessionID
     * is not checked, so zero or a negative id matches whatever rows carry that value. A message
     * that has a row in both tables is counted twice.
     */
    public ReturnMessage queryMsgCount(long chatSessionID, int[] imType, long startTime, long endTime, int[] states) {

        StringBuilder whereExp = new StringBuilder();
        whereExp.append("chat_session_id").append(" = ").append(chatSessionID);
        if (startTime > 0) {
            whereExp.append(" and ").append("msg_time").append('>').append(startTime);
        }

        if (endTime > 0) {
            whereExp.append(" and ").append("msg_time").append('<').append(endTime);
        }

        if (imType != null && imType.length > 0) {
            String IMType = TextHelper.joinIntArray(imType);
            // Here the imType entries are combined type-and-id codes: the low byte of
            // protocol_type is shifted up 16 bits and OR-ed with protocol_id. Example:
            // protocol_type 3 and protocol_id 5 give (3 << 16) | 5 = 196613, so imType must hold
            // 196613 to match. The mask with 255 maps a negative stored type such as -56 to 200
            // before the shift. queryMsgPageOrdered and updateStateBelow compare protocol_type
            // alone instead.
            whereExp.append(" and (("). //
                            append("protocol_type").append(" & ") //
                            .append(255).append(") << 16") //
                            .append(" | ").append("protocol_id").append(") in (").append(IMType).append(")");
        }

        if (states != null && states.length > 0) {
            String stateIds = TextHelper.joinIntArray(states);
            whereExp.append(" and ").append("state").append(" in (").append(stateIds).append(")");
        }
        ReturnMessage returnMessage = new ReturnMessage();

        // "union all" keeps both count rows even when the two counts are equal
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("select count(*) ").append(" from ").append("message").append(" where ").append(whereExp.toString()).append(" union all ") //
                .append("select count(*)").append(" from ").append("temp_msg").append(" where ").append(whereExp.toString());

        LogUtil.debug(logTag, "queryMsgCount->sql = %s", sqlBuilder.toString());

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.rawQuery(sqlBuilder.toString(), null);
                // The union yields two rows, the "message" count first and then the temp_msg
                // count, and the loop adds them. Example: 7 and 2 give body 9.
                if (cursor != null && cursor.moveToFirst()) {
                    int count = 0;
                    do {
                        count += cursor.getInt(0);
                    } while (cursor.moveToNext());
                    returnMessage.errorCode = 0;
                    returnMessage.body = count;
                } else {
                    LogUtil.warn(logTag, "queryMsg->cursor access error");
                    returnMessage.errorCode = 157;
                }
            } else {
                LogUtil.warn(logTag, "queryMsg->db is locked");
                returnMessage.errorCode = 155;
            }
        } catch (IllegalStateException ise) {
            LogUtil.error(logTag, "queryMsg->connection state exception: %s", ise.getMessage());
            returnMessage.errorCode = 150;
        } catch (Exception e) {
            LogUtil.error(logTag, "queryMsg->exception", e);
            returnMessage.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return returnMessage;
    }

    /**
     * Descending page: newest messages first, with endTime exclusive. Same as queryLastMessages.
     */
    public ReturnMessage queryMsgPage(long chatSessionID, int[] imType, long startTime, long endTime, int page, int size) {
        return queryMsgPageOrdered(chatSessionID, imType, startTime, endTime, page, size, true);
    }

    /**
     * Pages through one session's messages from both tables, merged with UNION and sorted by
     * msg_time and then msg_seq, both in the requested direction. startTime is inclusive, and each
     * limit applies only when positive. body is the List<Message> for the page; 158 marks an empty
     * result, 155 no usable database, and 150 or 156 an exception.
     */
    public ReturnMessage queryMsgPageOrdered(long chatSessionID, int[] imType, long startTime, long endTime, int page, int size, boolean isDesc) {

        ReturnMessage returnMessage = new ReturnMessage();

        StringBuilder whereExp = new StringBuilder();
        whereExp.append("chat_session_id"); // chat_session_id
        whereExp.append(" = ").append(chatSessionID);

        if (startTime > 0) {
            whereExp.append(" and ").append("msg_time");
            whereExp.append(">=").append(startTime);
        }

        if (endTime > 0) {
            whereExp.append(" and ").append("msg_time");
            // Example: endTime 1000 with isDesc true keeps msg_time < 1000; with isDesc false it
            // keeps msg_time <= 1000.
            String euqalSign = isDesc ? "" : "=";
            whereExp.append("<").append(euqalSign).append(endTime);
        }

        if (imType != null && imType.length > 0) {
            String typeList = TextHelper.joinIntArray(imType);
            // Unlike queryMsgCount, the imType values here are plain protocol_type values with no
            // protocol_id combined in.
            whereExp.append(" and ").append("protocol_type").append(" in (").append(typeList).append(")");
        }

        String whereClause = whereExp.toString();
        String limit = "";
        // Example: page 3 with size 20 gives offset (3 - 1) * 20 = 40 and "limit 40, 20", which is
        // rows 41 to 60. A page of 0 or below reads from offset 0. A size of 0 or below adds no
        // limit, so every match is returned. The offset is an int, so a page times size above
        // Integer.MAX_VALUE wraps to a negative value.
        if (size > 0) {
            int offset = 0;
            if (page > 0) {
                offset = (page - 1) * size;
            }
            limit = String.format("limit %d, %d", offset, size);
        }

        // whereClause already holds the filter as a String, so the builder can be cleared and
        // reused for the full statement without losing it.
        whereExp.setLength(0);
        String order = isDesc ? "desc" : "asc";
        // UNION drops a temp_msg row only when all 25 selected values equal a row in "message".
        // update_time is among them, so the same message written to both tables at different times
        // appears twice. The outer select applies order and limit to the merged set, so a page can
        // mix rows from both tables.
        String sql = whereExp //
                        .append("select * from (") //
                        .append("select ").append(columnList).append(" from ") //
                        .append("message").append(" where ").append(whereClause) //
                        .append(" union ").append("select ").append(columnList).append(" from ") //
                        .append("temp_msg").append(" where ").append(whereClause) //
                        .append(") order by ").append("msg_time").append(" ").append(order) //
                        .append(", ").append("msg_seq").append(" ").append(order) //
                        .append(" ").append(limit) //
                        .toString();

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.rawQuery(sql, null);
                if (cursor != null && cursor.moveToFirst()) {
                    List<Message> messages = new ArrayList<Message>(cursor.getCount());
                    do {
                        Message msg = cursorToMessage(cursor);
                        messages.add(msg);

                    } while (cursor.moveToNext());

                    returnMessage.errorCode = 0;
                    returnMessage.body = messages;
                } else if (cursor != null && cursor.getCount() == 0) {
                    LogUtil.warn(logTag, "queryMsg->query no data");
                    returnMessage.errorCode = 158;
                } else {
                    LogUtil.warn(logTag, "queryMsg->cursor access error");
                    returnMessage.errorCode = 157;
                }
            } else {
                LogUtil.warn(logTag, "queryMsg->db is locked");
                returnMessage.errorCode = 155;
            }
        } catch (IllegalStateException ise) {
            LogUtil.error(logTag, "queryMsg->connection state exception: %s", ise.getMessage());
            returnMessage.errorCode = 150;
        } catch (Exception e) {
            LogUtil.error(logTag, "queryMsg->exception", e);
            returnMessage.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /**
     * Selects "message" rows for one session and one sender whose msg_time is greater than
     * startTime and at most endTime. Example: startTime 100 and endTime 200 include 200 but not
     * 100. Unlike the paging query, zero bounds are not skipped. There is no order by, so rows
     * arrive in SQLite's own order, and temp_msg is not searched.
     */
    public ReturnMessage queryMsgBySeqRange(long chatSessionID, long fromID, long startTime, long endTime) {
        LogUtil.debug(logTag, "queryMsgBySeqRange->enter,chatSessionID=%d, fromID=%d, startTime=%d, endTime=%d", chatSessionID, fromID, startTime, endTime);
        ReturnMessage returnMessage = new ReturnMessage();

        StringBuilder whereExp = new StringBuilder();
        whereExp.append("chat_session_id"); // chat_session_id
        whereExp.append(" = ").append(chatSessionID);

        whereExp.append(" and ").append("from_id").append(" = ").append(fromID);

        whereExp.append(" and ").append("msg_time").append(">").append(startTime);

        whereExp.append(" and ").append("msg_time").append("<=").append(endTime);

        String whereClause = whereExp.toString();

        LogUtil.debug(logTag, "queryMsgBySeqRange->sql = %s", whereClause);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query("message", columnNames, whereClause, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    List<Message> messages = new ArrayList<Message>(cursor.getCount());
                    do {
                        Message msg = cursorToMessage(cursor);
                        messages.add(msg);

                    } while (cursor.moveToNext());

                    returnMessage.errorCode = 0;
                    returnMessage.body = messages;
                } else if (cursor != null && cursor.getCount() == 0) {
                    LogUtil.warn(logTag, "queryMsgBySeqRange->query no data");
                    returnMessage.errorCode = 158;
                } else {
                    LogUtil.warn(logTag, "queryMsgBySeqRange->cursor access error");
                    returnMessage.errorCode = 157;
                }
            } else {
                LogUtil.warn(logTag, "queryMsgBySeqRange->db is locked");
                returnMessage.errorCode = 155;
            }
        } catch (IllegalStateException ise) {
            LogUtil.error(logTag, "queryMsgBySeqRange->connection state exception: %s", ise.getMessage());
            returnMessage.errorCode = 150;
        } catch (Exception e) {
            LogUtil.error(logTag, "queryMsgBySeqRange->exception", e);
            returnMessage.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        LogUtil.debug(logTag, "queryMsgBySeqRange->exit");
        return returnMessage;
    }

    /**
     * Inserts a batch of received messages in one transaction and records side results. Messages
     * with a non-empty downloadUrl go into extra as notifyList, conversation ids are marked with
     * 12 in convFlagArray, and messages inside an unread range get state 3. body is the number of
     * rows actually inserted. unReadMap and convFlagArray must be non-null, and unReadMap values
     * must be UnReadCount instances. Otherwise the NullPointerException or ClassCastException
     * skips setTransactionSuccessful, so the whole batch rolls back and 156 is returned.
     */
    public ReturnMessage saveAndRecordMsgList(List<Message> msgList, SparseArray unReadMap, long unReadTime, SparseIntArray convFlagArray) {
        if (msgList == null || msgList.size() <= 0) {
            return new ReturnMessage(101);
        }

        ReturnMessage returnMessage = new ReturnMessage();
        List<Message> notifyList = new ArrayList<Message>();

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                db.beginTransaction();

                int count = 0;
                for (Message msg : msgList) {
                    // Collected before the validity check, so an invalid message with a download
                    // URL is still returned in notifyList.
                    if (!TextUtils.isEmpty(msg.downloadUrl)) {
                        notifyList.add(msg);
                    }
                    // An invalid message is not inserted, but its conversation is still marked.
                    // The continue also skips the revocation handling below for it.
                    if (!msg.valid) {
                        convFlagArray.put(msg.conversation, 12);
                        continue;
                    }

                    // 判断消息是否为未读消息范围
                    if (unReadMap.get(msg.conversation) != null) {
                        // State 3 is set only when the conversation's UnReadCount has new messages
                        // or new system messages and the message came from someone else. Own
                        // messages, and conversations with no unread entry or zero counts, get the
                        // state that updateSendStateByContent derives. Example: newMsgNum 2,
                        // newSysNum 0 and a message from a peer give state 3.
                        if (((UnReadCount) unReadMap.get(msg.conversation)).getNewMsgNum() > 0 || ((UnReadCount) unReadMap.get(msg.conversation)).getNewSysNum() > 0) {
                            if (!msg.isFromSelf()) {
                                msg.state = 3;
                            } else {
                                msg.updateSendStateByContent();
                            }
                        } else {
                            msg.updateSendStateByContent();
                        }
                    } else {
                        msg.updateSendStateByContent();
                    }

                    try {
                        // CONFLICT_FAIL makes a duplicate raise SQLiteConstraintException, which
                        // the catch below handles per message so the batch goes on. Only a
                        // positive row id is counted as inserted.
                        long rowID = db.insertWithOnConflict("message", null, toContentValues(msg), SQLiteDatabase.CONFLICT_FAIL);
                        if (rowID > 0) {
                            ++count;
                            convFlagArray.put(msg.conversation, 12);
                        } else {
                            // not inserted: still flag the conversation when the message is within 5 minutes of unReadTime
                            if (Math.abs(unReadTime - msg.timestamp) <= 300000L) {
                                convFlagArray.put(msg.conversation, 12);
                            }
                        }
                    } catch (SQLiteConstraintException sce) {
                        LogUtil.warn(logTag, "saveAndRecordMsgList->constraint exception: %s\n msg = %s", sce.getMessage(), msg);
                    }

                    // Runs whether or not the insert succeeded. The revoked message is identified
                    // by the seq inside RevocationContent and this message's chat session, and
                    // deleteMsg removes it; that call gets its database from dbHelper on its own,
                    // and its result is ignored. The cast requires getContent to return a
                    // RevocationContent whenever isRevocationMsg is true.
                    if (msg.isRevocationMsg()) {
                        RevocationContent content = (RevocationContent) msg.getContent();
                        long msgSeq = content.getSeq();
                        deleteMsg(msg.getChatSessionId(), msgSeq);
                    }
                }
                db.setTransactionSuccessful();
                returnMessage.errorCode = 0;
                returnMessage.body = count;
                returnMessage.extra = notifyList;
                LogUtil.info(logTag, "saveAndRecordMsgList-> insert rows = %d", count);
            } else {
                returnMessage.errorCode = 155;
            }

        } catch (SQLiteFullException e) {
            LogUtil.error(logTag, "saveAndRecordMsgList-> sqlite full exception: %s", e.getMessage());
            returnMessage.errorCode = 151;
        } catch (IllegalStateException ise) {
            LogUtil.error(logTag, "saveAndRecordMsgList-> illegal state exception: %s", ise.getMessage());
            returnMessage.errorCode = 150;
        } catch (Exception e) {
            LogUtil.error(logTag, "saveAndRecordMsgList-> db exception: %s", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            // endTransaction commits when setTransactionSuccessful was reached and rolls back
            // otherwise. Errors here are swallowed so they can't replace the result already built.
            try {
                if (db != null) {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    dbHelper.setCurrentDatabase(db);
                }
            } catch (Exception ex) {
                // inner exception
            }

        }
        return returnMessage;
    }

    /**
     * Inserts a batch with the positional insertSql in one transaction, without the unread-state
     * and flag work of saveAndRecordMsgList. Invalid messages are logged and skipped, but
     * revocations are still applied for them. Every row in a batch gets the same update_time,
     * taken once before the loop. body counts each valid message passed to execSQL.
     */
    public ReturnMessage saveMsgList(List<Message> msgList) {
        if (msgList == null || msgList.size() <= 0) {
            return new ReturnMessage(101);
        }

        ReturnMessage returnMessage = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            LogUtil.info(logTag, "saveMsgList->get database, db = %s", db);
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                db.beginTransaction();

                int count = 0;
                final long unReadTime = System.currentTimeMillis();
                LogUtil.info(logTag, "saveMsgList->begin transaction");
                for (Message msg : msgList) {
                    if (msg.valid) {
                        // The arguments follow insertSql's column order, not columnNames:
                        // conversation, protocolType, protocolId, state, version, the chat session
                        // id, then appId. A negative unReadCount is written as it is here, whereas
                        // toContentValues leaves it out.
                        db.execSQL(insertSql, new Object[]{msg.id, msg.seq, msg.timestamp, msg.getContentBytes(), msg.conversation, msg.protocolType, msg.protocolId, msg.state,
                                msg.version, msg.getChatSessionId(), msg.appId, msg.from.userID, msg.from.siteID, msg.from.resID, msg.to.userID, msg.to.siteID, msg.to.resID,
                                msg.contentFieldId, msg.getControlFlags(), msg.unReadCount, unReadTime, msg.groupAtUsersToJson(), msg.serviceId, msg.fileTransferState,
                                msg.localFilePath});
                        count++;
                    } else {
                        LogUtil.warn(logTag, "saveMsgList->msg can't save: %s", msg);
                    }

                    if (msg.isRevocationMsg()) {
                        RevocationContent content = (RevocationContent) msg.getContent();
                        long msgSeq = content.getSeq();
                        deleteMsg(msg.getChatSessionId(), msgSeq);
                    }
                }
                db.setTransactionSuccessful();
                returnMessage.errorCode = 0;
                returnMessage.body = count;

                LogUtil.info(logTag, "saveMsgList-> insert rows = %d", count);
            } else {
                returnMessage.errorCode = 155;
            }
        } catch (SQLiteConstraintException sce) {
            LogUtil.error(logTag, "saveMsgList-> constraint exception: %s", sce.getMessage());
            returnMessage.errorCode = 154;
        } catch (SQLiteFullException e) {
            LogUtil.error(logTag, "saveMsgList-> sqlite full exception: %s", e.getMessage());
            returnMessage.errorCode = 151;
        } catch (IllegalStateException ise) {
            LogUtil.error(logTag, "saveMsgList-> illegal state exception: %s", ise.getMessage());
            returnMessage.errorCode = 150;
        } catch (Exception e) {
            LogUtil.error(logTag, "saveMsgList-> db exception: %s", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            try {
                if (db != null) {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    dbHelper.setCurrentDatabase(db);
                }
            } catch (Exception ex) {
                LogUtil.warn(logTag, "saveMsgList->finally exception: %s", ex.getMessage());
            }
        }

        return returnMessage;
    }

    /**
     * 删除会话中的单条消息
     */
    public ReturnMessage deleteMsg(long sessionID, long msgSeq) {
        // Deletes from "message" only, and both msg_seq and chat_session_id must match, so a seq
        // from another session is left alone. sessionID is not checked; only a msgSeq of zero or
        // below is refused with 101. -1 when no row matched.
        if (msgSeq <= 0) {
            LogUtil.debug(logTag, "delMsg->param error, msgID = %d", msgSeq);
            return new ReturnMessage(101);
        }

        ReturnMessage returnMessage = new ReturnMessage();
        // Example: msgSeq 42 and sessionID 7 give "msg_seq=42 and chat_session_id=7".
        String whereExp = String.format("%s=%d and %s=%d", "msg_seq", msgSeq, "chat_session_id", sessionID);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int count = db.delete("message", whereExp, null);
                if (count >= 1) {
                    returnMessage.errorCode = 0;
                } else {
                    LogUtil.debug(logTag, "delMsg->del msg failure, error count = %d", count);
                    returnMessage.errorCode = -1;
                }
            } else {
                LogUtil.debug(logTag, "delMsg->del msg failure, db locked");
                returnMessage.errorCode = 155;
            }
        } catch (IllegalStateException ise) {
            LogUtil.error(logTag, "delMsg->IllegalStateException", ise);
            returnMessage.errorCode = 150;
        } catch (Exception ex) {
            LogUtil.error(logTag, "delMsg->exception", ex);
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /**
     * 删除该会话所有消息
     */
    public ReturnMessage deleteSessionMsg(long chatSessionID) {
        // Removes the session's rows from both "message" and temp_msg and adds the two counts.
        // Example: 5 stored rows plus 1 temp row give count 6 and code 0, while nothing in either
        // table gives 158. The two deletes are separate statements with no transaction, so an
        // exception in the second leaves the first done.
        if (chatSessionID <= 0) {
            LogUtil.debug(logTag, "delSessionMsg->param error, chatSessionID = %d", chatSessionID);
            return new ReturnMessage(101);
        }

        ReturnMessage returnMessage = new ReturnMessage();

        String whereExp = "chat_session_id" + "=" + chatSessionID;
        LogUtil.debug(logTag, "delSessionMsg->whereClause = %s", whereExp);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int count = db.delete("message", whereExp, null) //
                                + db.delete("temp_msg", whereExp, null);
                if (count >= 1) {
                    returnMessage.errorCode = 0;
                    LogUtil.info(logTag, "delSessionMsg->del success, count = %d", count);
                } else if (count == 0) {
                    LogUtil.debug(logTag, "delSessionMsg->del msg failure, error count = %d", count);
                    // no msg deleting
                    returnMessage.errorCode = 158;
                } else {
                    LogUtil.debug(logTag, "delSessionMsg->del msg failure, error count = %d", count);
                    returnMessage.errorCode = -1;
                }
            } else {
                LogUtil.debug(logTag, "delSessionMsg->del msg failure, db locked");
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.error(logTag, "delSessionMsg->sqlite exception", e);
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    public ReturnMessage deleteMsgByFromIdAndMsgId(int fromId, int msgId) {
        // Deletes "message" rows with this sender and this msg_id, which can be more than one row;
        // temp_msg is untouched. Either id at zero or below gives 101.
        if (fromId <= 0 || msgId <= 0) {
            LogUtil.debug(logTag, "delMsg->param error, fromId = %d, msgID = %d", fromId, msgId);
            return new ReturnMessage(101);
        }

        ReturnMessage returnMessage = new ReturnMessage();
        StringBuilder sb = new StringBuilder();
        sb.append("from_id").append('=').append(fromId).append(" and ").append("msg_id").append('=').append(msgId);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int count = db.delete("message", sb.toString(), null);
                if (count >= 1) {
                    returnMessage.errorCode = 0;
                } else {
                    LogUtil.debug(logTag, "delMsg->del msg failure, error count = %d", count);
                    returnMessage.errorCode = -1;
                }
            } else {
                LogUtil.debug(logTag, "delMsg->del msg failure, db locked");
                returnMessage.errorCode = 155;
            }
        } catch (IllegalStateException ise) {
            LogUtil.error(logTag, "delMsg-> IllegalStateException", ise);
            returnMessage.errorCode = 150;
        } catch (Exception ex) {
            LogUtil.error(logTag, "delMsg->exception", ex);
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /*
     * 删除临时消息
     */
    public ReturnMessage deleteTempMsg(int msgID) {
        // Removes temp_msg rows by msg_id only, returning -1 when none matched.
        if (msgID <= 0) {
            LogUtil.debug(logTag, "delTempMsg->param error, msgID = %d", msgID);
            return new ReturnMessage(101);
        }

        ReturnMessage returnMessage = new ReturnMessage();
        // %s applied to an int gives the same digits as %d, so the clause reads e.g. "msg_id=15".
        String whereExp = String.format("%s=%s", "msg_id", msgID);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                int count = db.delete("temp_msg", whereExp, null);
                if (count >= 1) {
                    returnMessage.errorCode = 0;
                } else {
                    LogUtil.debug(logTag, "delTempMsg->error count = %d", count);
                    returnMessage.errorCode = -1;
                }
            } else {
                LogUtil.debug(logTag, "delTempMsg->del temp msg failure, db locked");
                returnMessage.errorCode = 155;
            }

        } catch (Exception ex) {
            LogUtil.error(logTag, "delTempMsg->sqlite exception", ex);
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return returnMessage;
    }

    /**
     * Moves a temp message to another conversation. When the database is null or locked, no error
     * code is set, so the result keeps the value ReturnMessage starts with.
     */
    public ReturnMessage setTempMsgConversation(int msgID, int conversation) {
        ReturnMessage returnMessage = new ReturnMessage();
        if (msgID <= 0) {
            returnMessage.errorCode = 101;
            return returnMessage;
        }

        String whereExp = String.format("%s=%d", "msg_id", msgID);
        ContentValues cv = new ContentValues();
        cv.put("conversation", conversation);

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // Only temp_msg rows change; conversation is not checked, and -1 means no row has
                // this msg_id.
                int rows = db.update("temp_msg", cv, whereExp, null);
                if (rows > 0) {
                    returnMessage.errorCode = 0;
                } else {
                    returnMessage.errorCode = -1;
                }
            }
        } catch (IllegalStateException ise) {
            LogUtil.error(logTag, "setTempMsgConversation-> IllegalStateException", ise);
            returnMessage.errorCode = 150;
        } catch (Exception ex) {
            LogUtil.error(logTag, "setTempMsgConversation->exception", ex);
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    public ReturnMessage updateMsg(long msgSeq, Message message) {
        // Overwrites every column that toContentValues produces on the "message" row matching
        // msgSeq. msg_seq itself takes message.seq, update_time becomes the current time, and
        // unreads is kept when message.unReadCount is negative. message must be non-null:
        // toContentValues runs before the try block, so a null message throws to the caller
        // instead of producing a code.
        if (msgSeq <= 0) {
            LogUtil.debug(logTag, "updateMsg-> param error, msgSeq = %d", msgSeq);
            return new ReturnMessage(101);
        }
        ReturnMessage returnMessage = new ReturnMessage();

        String whereExp = String.format("%s = %d", "msg_seq", msgSeq);

        ContentValues cv = toContentValues(message);
        SQLiteDatabase db = null;
        int count = 0;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                count = db.update("message", cv, whereExp, null);
                if (count >= 1) {
                    returnMessage.errorCode = 0;
                } else {
                    LogUtil.warn(logTag, "updateMsg->incorrect return count = %d", count);
                    returnMessage.errorCode = -1;
                }
            } else {
                LogUtil.warn(logTag, "updateMsg->operation failure, db locked");
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.warn(logTag, "queryMsgBySeq->exception", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /**
     * Sets ext_status to 0 on every row of "message". temp_msg is not touched. On success the
     * error code is left at the ReturnMessage default.
     */
    public ReturnMessage resetAllExtStatus() {
        ReturnMessage returnMessage = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            ContentValues cv = new ContentValues();
            cv.put("ext_status", 0);
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // The whole statement runs through execSQL, which returns no row count, so success
                // does not report how many rows changed.
                String whereExp = String.format("update %s set %s = %d", "message", "ext_status", 0);
                db.execSQL(whereExp);
                LogUtil.info(logTag, "resetAllExtStatus->success");
            } else {
                LogUtil.warn(logTag, "resetAllExtStatus->operation failure, db locked");
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.warn(logTag, "resetAllExtStatus->exception", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    public ReturnMessage resetAllExtStatusAndDeleteAll() {
        // Deletes every row from "message" and temp_msg and returns their combined count;
        // ext_status is not changed separately because the rows are removed. "1" as the where
        // clause matches every row, and delete returns how many it removed. An empty database
        // gives 158.
        ReturnMessage returnMessage = new ReturnMessage();

        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                String whereExp = "1";
                int count = db.delete("message", whereExp, null) + db.delete("temp_msg", whereExp, null);
                if (count >= 1) {
                    returnMessage.errorCode = 0;
                    LogUtil.info(logTag, "delAllMessage->del success, count = %d", count);
                } else if (count == 0) {
                    LogUtil.debug(logTag, "delSessionMsg->del msg failure, error count = %d", count);
                    // no msg deleting
                    returnMessage.errorCode = 158;
                } else {
                    LogUtil.warn(logTag, "delAllMsg->del msg failure, error count = %d", count);
                    returnMessage.errorCode = -1;
                }

            } else {
                LogUtil.warn(logTag, "delAllMsg->del msg failure, db locked");
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.warn(logTag, "delAllMsg->exception", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    // ---- the names the settings and session screens call the queries above by

    /** The latest stored message of all sessions. */
    public ReturnMessage getLatestMessage(long sessionId) {
        // Passes sessionId straight through: a positive id limits the result to that session, and
        // zero or a negative id returns the newest message across every session.
        return queryLatestMsgBySession(sessionId);
    }

    public ReturnMessage queryLastMessages(long sessionId, int[] imType, long startTime, long endTime, int page, int size) {
        // Same as queryMsgPage: descending, with endTime exclusive.
        return queryMsgPageOrdered(sessionId, imType, startTime, endTime, page, size, true);
    }

    /** Deletes every stored message (the user cleared the chat history). */
    public ReturnMessage clearAll() {
        // Unlike resetAllExtStatusAndDeleteAll it ignores the counts, so success keeps the
        // ReturnMessage default code even when nothing was deleted. The two deletes are separate,
        // so an exception in the second leaves "message" already emptied.
        ReturnMessage returnMessage = new ReturnMessage();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                db.delete("message", null, null);
                db.delete("temp_msg", null, null);
            } else {
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.warn(logTag, "clearAll->exception", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /** The ids of the sessions that have stored messages; body: List<Long>. */
    public ReturnMessage querySessionIds() {
        // A distinct query over chat_session_id in "message"; temp_msg is not read. An empty table
        // gives an empty list, and on success errorCode keeps the ReturnMessage default.
        ReturnMessage returnMessage = new ReturnMessage();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                cursor = db.query(true, "message", new String[]{"chat_session_id"}, null, null, null, null, null, null);
                List<Long> ids = new ArrayList<>();
                while (cursor != null && cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
                returnMessage.body = ids;
            } else {
                returnMessage.errorCode = 155;
            }
        } catch (Exception e) {
            LogUtil.warn(logTag, "querySessionIds->exception", e.getMessage());
            returnMessage.errorCode = 156;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return returnMessage;
    }

    /** Sets the state of the conference's messages of those types below newState to newState. */
    public ReturnMessage updateConfState(long chatSessionID, int[] imType, int newState) {
        // Forwards unchanged to updateStateBelow, so only rows below newState change and imType is
        // matched against protocol_type.
        return updateStateBelow(chatSessionID, imType, newState);
    }

    /** The sync time stamp of kind prefix kept for id (see TimestampDAO.queryAt). */
    public long queryMinSessionTime(char prefix, long id, long begin, long end, byte stampType, int seq) {
        // Builds a new TimestampDAO on each call with the application context from MyApplication,
        // caches nothing, and returns its result as it is.
        return new TimestampDAO(MyApplication.getAppContext()).queryAt(prefix, id, begin, end, stampType, seq);
    }
}
