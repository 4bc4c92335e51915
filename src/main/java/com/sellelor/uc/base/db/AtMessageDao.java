/*
 * Reads and writes @-mention records in the at_message table through the plain SQLite database
 * from DBHelper rather than Room. Each public method gets a database, goes on only if
 * waitUntilUnlocked returns true, and hands the database back with setCurrentDatabase in finally
 * whenever one was obtained. Results come back in a ReturnMessage whose errorCode is 0 on success
 * and -1 when the database is unavailable or an exception is caught; the query puts a List of
 * AtMessage in body. Mentions are joined to the sender's contacter row, and replaceByToId swaps
 * all mentions of one target in a single transaction.
 */
package com.sellelor.uc.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.AtMessage;

import java.util.ArrayList;
import java.util.List;

public class AtMessageDao {
    private String tag = AtMessageDao.class.getSimpleName();

    /**
     * The column order here fixes the positional reads in cursorToMessage: to_id, from_id,
     * msg_seq, then thirteen contacter columns. The left join keeps mentions whose sender has no
     * contacter row, with those columns NULL. String.format fills %d with the target id, and rows
     * come back newest msg_seq first.
     */
    private String selectSql = new StringBuffer().append("select ").append("am.")
            .append("to_id").append(",").append("am.").append("from_id").append(",")
            .append("am.").append("msg_seq").append(",").append("c.")
            .append("user_account").append(",").append("c.").append("real_name").append(",")
            .append("c.").append("real_name_en").append(",")
            .append("c.").append("dept_id").append(",").append("c.").append("dept_name")
            .append(",").append("c.").append("position").append(",").append("c.")
            .append("card_version").append(",").append("c.").append("description")
            .append(",").append("c.").append("personal_sign").append(",").append("c.")
            .append("my_contacter").append(",").append("c.").append("avatar_local_path")
            .append(",").append("c.").append("avatar_url").append(",").append("c.")
            .append("site_id").append(" from ").append("at_message").append(" am")
            .append(" left join ").append("contacter").append(" c").append(" on am.")
            .append("from_id").append(" = c.").append("userid").append(" where am.")
            .append("to_id").append(" = %d ").append(" order by ").append("msg_seq")
            .append(" DESC ").toString();

    protected DBHelper dbHelper;

    public AtMessageDao(Context context) {
        // Every instance shares the one helper from DBHelper.getInstance.
        this.dbHelper = DBHelper.getInstance(context);
    }

    /**
     * 将游标转为@消息
     */
    private AtMessage cursorToMessage(Cursor cursor) {
        if(cursor == null) {
            return null;
        }

        AtMessage atMessage = new AtMessage();

        // Columns are read by position, so index must advance in exactly the order of selectSql;
        // inserting a column there without adding a read here shifts every later field.
        int index = 0;
        atMessage.conversationId = cursor.getInt(index++);//to_id
        int fromId = cursor.getInt(index++);//from_id
        atMessage.msgId = cursor.getLong(index++);//msg_seq

        Contacter contacter = new Contacter();

        contacter.accountName = cursor.getString(index++);//user_account
        contacter.realName = cursor.getString(index++);//real_name
        contacter.realNameEn = cursor.getString(index++);  //real_name_en
        // firstLetter is the uppercased first character of the English name when it is A to Z:
        // "bob" gives "B", while "1x", an empty name or a null name (also the case when no
        // contacter joined) gives "#".
        if(contacter.realNameEn != null && !"".equals(contacter.realNameEn)) {
            String str = contacter.realNameEn.substring(0, 1).toUpperCase();
            if(str.matches("[A-Z]")) {
                contacter.firstLetter = contacter.realNameEn.substring(0, 1).toUpperCase();
            }
            else {
                contacter.firstLetter = "#";
            }
        }
        else {
            contacter.firstLetter = "#";
        }

        contacter.deptId = cursor.getInt(index++);//dept_id
        contacter.deptName = cursor.getString(index++);//dept_name
        contacter.position = cursor.getString(index++);//position
        contacter.cardVersion = cursor.getLong(index++);//card_version
        contacter.description = cursor.getString(index++);//description
        contacter.personalSign = cursor.getString(index++); //personal_sign
        // Only a stored value of exactly 1 counts as true.
        contacter.myContacter = cursor.getInt(index++) == 1; //my_contacter
        contacter.avatarLocalPath = cursor.getString(index++);//avatar_local_path
        contacter.avatarUrl = cursor.getString(index++);//avatar_url
        contacter.siteId = cursor.getInt(index++);//site_id

        // userID comes from at_message.from_id, not from the contacter table, so it is set even
        // when the join found no contacter row.
        contacter.userID = fromId;
        atMessage.sender = contacter;

        return atMessage;
    }

    /**
     * 查询@消息
     */
    public ReturnMessage queryByToId(int toId) {
        ReturnMessage result = new ReturnMessage();

        SQLiteDatabase db = null;
        Cursor crs = null;

        try {
            db = this.dbHelper.getReadableDatabase();

            // When DBHelper reports the database unusable, nothing is queried and errorCode is -1.
            if(db != null && this.dbHelper.waitUntilUnlocked(db)) {
                // %d formats the int toId directly into the SQL text, so no bind arguments are
                // passed.
                crs = db.rawQuery(String.format(this.selectSql, toId), null);
                if(crs == null) {
                    result.errorCode = -1;
                    return result;
                }

                List<AtMessage> datas = new ArrayList<>();
                // On an empty cursor moveToFirst is false and isAfterLast is true, so the list
                // stays empty and the call still succeeds with errorCode 0.
                for(crs.moveToFirst(); !crs.isAfterLast(); crs.moveToNext()) {
                    datas.add(cursorToMessage(crs));
                }

                result.body = datas;
                result.errorCode = 0;
            }
            else {
                result.errorCode = -1;
            }
        }
        catch(Exception e) {
            LogUtil.error(tag, " queryAtMessageByChatSessionId-> query Exception");
            result.errorCode = -1;
        }
        finally {
            // The cursor is closed before the database is handed back; finally also runs for the
            // early return when rawQuery gives null.
            if(crs != null) {
                crs.close();
            }
            if(db != null) {
                this.dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 删除@消息
     */
    public ReturnMessage deleteByToId(int toId) {
        ReturnMessage result = new ReturnMessage();

        SQLiteDatabase db = null;

        try {
            db = this.dbHelper.getWritableDatabase();
            if(db != null && this.dbHelper.waitUntilUnlocked(db)) {
                // Removes every mention for the target; the returned row count is not checked, so
                // errorCode is 0 even when nothing matched.
                db.delete("at_message",
                        String.format("to_id = %d", toId), null);

                result.errorCode = 0;
            }
            else {
                result.errorCode = -1;
            }
        }catch (Exception e) {
            LogUtil.error(tag, "delAtMessageByChatSessionId-> db exception");
            result.errorCode = -1;
        }finally {
            if (db != null) {
                this.dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 删除@消息
     */
    public ReturnMessage deleteByMsgSeq(int toId, long msgSeq) {
        ReturnMessage result = new ReturnMessage();

        SQLiteDatabase db = null;

        try {
            db = this.dbHelper.getWritableDatabase();
            if(db != null && this.dbHelper.waitUntilUnlocked(db)) {
                // Removes the single mention identified by msg_seq and to_id; %d formats both the
                // long and the int.
                db.delete("at_message",
                        String.format("msg_seq=%d and to_id=%d ", msgSeq, toId), null);
                result.errorCode = 0;
            }
            else {
                result.errorCode = -1;
            }
        }catch (Exception e) {
            LogUtil.error(tag, " delAtMessageByMessageSeq-> db exception!");
            result.errorCode = -1;
        }finally {
            if (db != null) {
                this.dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 批量保存@消息
     */
    public ReturnMessage replaceByToId(int toId, List<AtMessage> datas) {
        ReturnMessage result = new ReturnMessage();

        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase();
            if (db != null && dbHelper.waitUntilUnlocked(db)) {
                // The transaction starts only after the unlock check, so the delete and all
                // inserts below commit or roll back together.
                db.beginTransaction();

                // Clearing first makes the stored mentions for the target exactly the given list
                // after commit.
                db.delete("at_message",
                        String.format("to_id= %d", toId), null);

                // A list that CollectionUtil.isEmpty reports empty commits just the delete, so the
                // call then clears all mentions of toId.
                if (CollectionUtil.isEmpty(datas)) {
                    db.setTransactionSuccessful();
                    result.errorCode = 0;
                    return result;
                }

                for (AtMessage d : datas) {
                    // Each row's to_id comes from the message's conversationId, not from toId;
                    // CONFLICT_REPLACE overwrites any existing row that conflicts on a unique key.
                    db.insertWithOnConflict("at_message",
                            null, toContentValues(d), SQLiteDatabase.CONFLICT_REPLACE);
                    LogUtil.info(tag, " insertAtMessageByToId-> rowId = %d");
                }

                // Reached only when every insert succeeded; otherwise endTransaction below rolls
                // back the delete too, and the old mentions remain.
                db.setTransactionSuccessful();
                result.errorCode = 0;
            }
            else {
                result.errorCode = -1;
            }
        }catch (Exception e) {
            LogUtil.error(tag, "delAtMessageByChatSessionId-> db exception");
            result.errorCode = -1;
        }finally {
            if (db != null) {
                // endTransaction is called only when a transaction is open, since a failure before
                // beginTransaction leaves none to end.
                if(db.inTransaction()) {
                    db.endTransaction();
                }
                this.dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 将@消息转为ContentValues
     */
    private ContentValues toContentValues(AtMessage at) {
        // A null message maps to null values.
        if(at == null) {
            return null;
        }

        ContentValues cv = new ContentValues();
        // Only these three columns are written, and at.sender must be set; a null sender throws,
        // which replaceByToId catches, reports as -1 and rolls back.
        cv.put("from_id", at.sender.userID);
        cv.put("msg_seq", at.msgId);
        cv.put("to_id", at.conversationId);
        return cv;
    }
}
