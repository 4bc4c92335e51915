/*
 * Stores conferences and their related rows in SQLite: the conference row, participants in
 * conf_member_relation, the recurrence property, instance times and excluded dates. It also keeps
 * share users, gnet_conference states and used addresses. Most public methods get a database from
 * the shared DBHelper, wait on waitUntilUnlocked and run their statements. In finally they hand
 * the database back through setCurrentDatabase, and they report through a ReturnMessage errorCode
 * and body. Saves first delete a conference's existing rows and then insert them anew inside one
 * transaction. Private builders assemble the list and conflict SQL, and index-based readers map
 * cursors to objects in the order of the column arrays declared near the end.
 */
package com.sellelor.uc.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.ConfAddress;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfExclude;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfProperty;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfTime;
import com.sellelor.uc.biz.conf.recurrent.RecurrentHelper;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.ExternalContact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most methods are synchronized on the instance, so the lock covers calls made through one
 * ConferenceDAO object only. Nested calls re-enter the same monitor, for example
 * queryConferenceDetail calling queryMaxRecurrentConfTimes. Methods that take an SQLiteDatabase
 * argument work inside whatever access the caller already holds.
 */
public class ConferenceDAO
{
    private static final String logTag = ConferenceDAO.class.getSimpleName();

    /**
     * Set once in the constructor. Every database access in this class goes through it:
     * getReadableDatabase or getWritableDatabase to open, waitUntilUnlocked before use, and
     * setCurrentDatabase in the finally blocks.
     */
    protected DBHelper dbHelper = null;

    /**
     * The Context is used only to obtain the DBHelper instance. Creating a DAO opens no database;
     * the first query does that.
     */
    public ConferenceDAO(Context context)
    {
        dbHelper = DBHelper.getInstance(context);
        LogUtil.info(logTag, "Constructor->create ConferenceDAO instance for db: %s", dbHelper);
    }

    /**
     * 根据会议eventId删除会议
     *
     * @param eventId The eventId
     * @return ReturnMessage
     */
    public synchronized ReturnMessage deleteConference(long eventId)
    {
        // Ids of zero or below get 101 before any database is opened, so no transaction is started
        // and no setCurrentDatabase call follows.
        if (eventId <= 0)
        {
            LogUtil.debug(logTag, "delConference->param of eventId less or equal than 0");
            return new ReturnMessage(101);
        }

        ReturnMessage result = new ReturnMessage();

        SQLiteDatabase db = null;
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                // deleteConfRows removes the conference row and, only if one existed, the rows of
                // its four child tables. The transaction makes those five deletes commit together
                // or roll back together. errorCode 0 is set even when no conference matched,
                // because the count that deleteConfRows returns is not consulted here.
                db.beginTransaction();
                deleteConfRows(db, eventId);
                db.setTransactionSuccessful();
                result.errorCode = 0;
                LogUtil.info(logTag, "delConference->delete success, eventId = %d", eventId);
            } else
            {
                LogUtil.error(logTag, "delConference->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e)
        {
            // SQLException and IllegalStateException get separate codes (156 and 150). Any other
            // runtime exception is not caught here and propagates after the finally block has
            // ended the transaction.
            LogUtil.error(logTag, "delConference->sqlite exception.%s", e.toString());
            result.errorCode = 156;
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "delConferenceIllegalStateException=>,%s", e.toString());
        } finally
        {
            if (null != db)
            {
                // safeEndTransaction commits only if setTransactionSuccessful ran; after an
                // exception it rolls back. It also runs when the database was opened but
                // waitUntilUnlocked failed and no transaction began, which is why it catches the
                // exception Android raises in that case.
                safeEndTransaction(db);
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 添加会议List，采用事务批量添加
     *
     * @param list
     *            要添加的会议List数据
     * @return ReturnMessage
     */
    public synchronized ReturnMessage saveConferences(List<Conference> list)
    {
        // Converts the list and delegates. A null list throws NullPointerException right here,
        // before any database work, because saveConferenceArray's own null check is never reached.
        return saveConferenceArray(list.toArray(new Conference[list.size()]));
    }

    /**
     * 保存会议数据。
     * 
     * @param conf
     *            要添加的会议数据
     * @return ReturnMessage
     */
    public synchronized ReturnMessage saveConference(Conference conf)
    {
        // A null conference gets -1. Unlike saveConferenceArray, it does not return 101, so
        // callers see different codes for the single and the batch form of empty input.
        if (null == conf)
        {
            return new ReturnMessage(-1);
        }

        return saveConferenceArray(new Conference[] { conf });
    }

    /**
     * 
     * @param confArray
     *            要添加的会议数据
     * @return ReturnMessage
     */
    public synchronized ReturnMessage saveConferenceArray(Conference... confArray)
    {
        SQLiteDatabase db = null;
        SQLiteStatement stmtConf = null;
        SQLiteStatement stmtPart = null;
        SQLiteStatement stmtProp = null;
        SQLiteStatement stmtTime = null;
        SQLiteStatement stmtExcept = null;
        ReturnMessage result = new ReturnMessage();
        int i = 0;
        String tmp = logTag;

        // Null or empty input returns 101 without touching the database.
        if ((null == confArray) || (confArray.length == 0))
        {
            result.errorCode = 101;
            return result;
        }

        try
        {
            db = dbHelper.getWritableDatabase();
            // Returning from inside the try still runs finally. That calls safeEndTransaction with
            // no open transaction, and the exception from that is caught there. The code here is
            // 159, whereas the other methods use 155 for the same condition.
            if (db == null || !dbHelper.waitUntilUnlocked(db))
            {
                LogUtil.warn(tmp, "saveConference->db is null");
                result.errorCode = 159;
                return result;
            }

            // One transaction covers the whole batch. setTransactionSuccessful is only reached
            // after the loop, so an exception on any conference rolls back every conference
            // already written in this call.
            db.beginTransaction();
            // Each statement is compiled once and re-executed for every row. The binders rely on
            // the parameter order of the insert SQL constants; for example, insertConferenceSql
            // has 41 placeholders that bindConferenceRow fills one-to-one at indexes 1 to 41.
            stmtConf = db.compileStatement(insertConferenceSql);
            stmtPart = db.compileStatement(insertPartSql);
            stmtProp = db.compileStatement(insertRecurrentPropSql);
            stmtExcept = db.compileStatement(insertExcludeSql);
            stmtTime = db.compileStatement(insertRecurrentTimeSql);

            // For each conference the order is: delete the stored rows by eventId, insert the
            // conference row, then the recurrence property (recurrent only), instance times,
            // excluded dates and participants. Deleting first means instance or participant rows
            // absent from the new object do not survive the save. If one eventId appears twice in
            // the array, the second pass deletes what the first inserted, so the later object
            // wins.
            for (Conference conference : confArray)
            {
                // i counts the conferences processed so far. It appears in the debug logs to show
                // which element a failure followed.
                i++;

                // 如果主键在数据库中已经存在，先删除掉
                deleteConfRows(db, conference.eventId);

                // 绑定表conference字段
                bindConferenceRow(stmtConf, conference);
                tmp = logTag;
                LogUtil.debug(tmp, "saveOrUpdateConferenceList->conf execute after.i=%d", i);
                // 绑定表recurrent_conf_property字段
                bindRecurrentProperty(stmtProp, conference);
                tmp = logTag;
                LogUtil.debug(tmp, "saveOrUpdateConferenceList->conf execute after recurrent.i=%d", i);
                // 绑定表recurrent_conf_time字段
                bindRecurrentTimes(stmtTime, conference.recurrentTimeList);

                // 绑定表recurrent_conf_exclude字段
                bindExcludes(stmtExcept, conference.excludeList);
                tmp = logTag;
                LogUtil.debug(tmp, "saveOrUpdateConferenceList->conf execute after recurrent except.i=%d", i);

                // 绑定表conf_member_relation字段
                bindConfParts(stmtPart, conference);
                tmp = logTag;
                LogUtil.debug(tmp, "saveOrUpdateConferenceList->conf execute after part.i=%d", i);
            }

            tmp = logTag;
            LogUtil.debug(tmp, "saveOrUpdateConferenceList->conf execute finish. setTrans before");
            // Reached only if every conference was written without an exception escaping.
            // SQLiteConstraintException raised by instance or exclude rows is caught inside their
            // binders and does not stop the batch.
            db.setTransactionSuccessful();
            tmp = logTag;
            LogUtil.debug(tmp, "saveOrUpdateConferenceList->conf execute finish.setTrans after");
            result.errorCode = 0;
        } catch (IllegalStateException e)
        {
            // IllegalStateException is caught before the general handler, giving 150 instead of
            // 156. Android raises it for example when a closed database or statement is used. A
            // null element or a null parts list surfaces as NullPointerException and ends in the
            // 156 branch.
            e.printStackTrace();
            tmp = logTag;
            result.errorCode = 150;
            LogUtil.warn(tmp, "saveOrUpdateConferenceList->IllegalStateException=>%s", e.toString());
        } catch (Exception e)
        {
            tmp = logTag;
            LogUtil.error(tmp, "saveOrUpdateConferenceList->exception,%s", e.toString());
            result.errorCode = 156;
        } finally
        {
            // All five statements are closed before the transaction ends. Any of them can still be
            // null if compileStatement threw part way through, hence the separate checks.
            if (null != stmtPart)
            {
                stmtPart.close();
            }
            if (null != stmtConf)
            {
                stmtConf.close();
            }
            if (null != stmtProp)
            {
                stmtProp.close();
            }
            if (null != stmtTime)
            {
                stmtTime.close();
            }
            if (null != stmtExcept)
            {
                stmtExcept.close();
            }
            if (null != db)
            {
                tmp = logTag;
                LogUtil.debug(tmp, "saveOrUpdateConferenceList->conf execute finish.safeEnd before");
                // Ends the transaction after the statements are closed. It commits only when
                // setTransactionSuccessful ran in this call; on every other path it rolls back.
                safeEndTransaction(db);
                tmp = logTag;
                LogUtil.debug(tmp, "saveOrUpdateConferenceList->conf execute finish.safeEnd after");
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 根据会议关联的group获取会议
     *
     * @param relateDiscussionID
     *            conference relate discussion id
     * @return ReturnMessage
     */
    public synchronized ReturnMessage queryConferenceByRelateGroup(int relateDiscussionID)
    {
        String tmp = logTag;

        // Group ids of zero or below return 101 before the database is opened.
        if (relateDiscussionID <= 0)
        {
            LogUtil.warn(tmp, "queryConference-> param of relateDiscussionID less than 0");
            return new ReturnMessage(101);
        }

        ReturnMessage result = new ReturnMessage();
        StringBuilder selection = new StringBuilder();
        // The id is an int and is concatenated straight into the selection; for id 7 the WHERE
        // reads relate_grpid = 7.
        selection.append("relate_grpid").append(" = ").append(relateDiscussionID);
        tmp = logTag;
        LogUtil.info(tmp, "queryConference->selection : %s", selection);

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = dbHelper.getReadableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                cursor = db.query("conference", conferenceColumns, selection.toString(), null, null, null, null);
                // Only the first matching row is read and there is no ORDER BY, so when several
                // conferences share the group, SQLite's row order decides which one is returned.
                // No participants, recurrence property or instances are loaded for it.
                if (null != cursor && cursor.moveToFirst())
                {
                    // readConferenceExtended reads by position, which works because the query uses
                    // conferenceColumns, the same array the detail queries use.
                    Conference conf = readConferenceExtended(cursor);
                    result.errorCode = 0;
                    result.body = conf;
                } else
                {
                    tmp = logTag;
                    LogUtil.warn(tmp, "queryConference->cursor is null or move to first failure");
                    // 157 marks that no row matched, as distinct from 155 for a database that is
                    // null or still locked.
                    result.errorCode = 157;
                }
            } else
            {
                tmp = logTag;
                LogUtil.warn(tmp, "queryConference->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e)
        {
            tmp = logTag;
            LogUtil.exception(tmp, "queryConference->exception: ", e);
            result.errorCode = 156;
        } catch (IllegalStateException e)
        {
            tmp = logTag;
            LogUtil.exception(tmp, "queryConference->IllegalStateException: ", e);
            result.errorCode = 150;
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 获取会议列表
     * 
     * @param isConvert
     *            是否只返回基本信息(不查询参会成员、重复信息等)
     * @param startTimeContain
     *            开始时间相等查询（true表示取大于等于startTime的值，false：取大于startTime的值）
     * @param endTimeContain
     *            结束时间相等查询（true表示取小于等于endTime的值，false：取小于endTime的值）
     * @param userId
     *            参会用户id
     * @param startTime
     *            开始时间
     * @param endTime
     *            结束时间，为0则不比较
     * @param limit
     *            查询结果的size大小
     * @param isForward
     *            排序 （true,时间升序；false，降序）
     * @param eventId
     *            每页最后一个会议的eventId，为0则不比较
     * @return ReturnMessage
     */
    public synchronized ReturnMessage queryConferenceList(boolean isConvert, boolean startTimeContain,
            boolean endTimeContain, int userId, long startTime, long endTime, int limit, boolean isForward, long eventId)
    {
        // The entry time is kept for the elapsed-time debug line written in finally, which also
        // runs on the early return.
        long beforTime = System.currentTimeMillis();
        String tmp = logTag;
        LogUtil.debug(tmp, "queryConferenceList->enter, startMillis = %d", beforTime);

        SQLiteDatabase db = null;
        Cursor cursor = null;
        ReturnMessage result = new ReturnMessage();

        try
        {
            db = dbHelper.getReadableDatabase();
            if (null == db || !dbHelper.waitUntilUnlocked(db))
            {
                result.errorCode = 155;
                return result;
            }

            // buildConferenceListSql expands each recurrent conference into one row per stored
            // instance inside the window. The same eventId can therefore appear several times,
            // each row carrying that instance's start and end time.
            String sql = buildConferenceListSql(startTimeContain, endTimeContain, userId, startTime, endTime, limit,
                    isForward, eventId);
            // No selection arguments are bound: every value has already been concatenated into the
            // SQL text as a number.
            cursor = db.rawQuery(sql, null);

            if (null == cursor)
            {
                tmp = logTag;
                LogUtil.warn(tmp, "queryConferenceList->cursor error");
                result.errorCode = 157;
                result.errorMessage = "queryConferenceList cursor is null.";

            } else
            {
                List<Conference> list = new ArrayList<Conference>(cursor.getCount());
                // moveToFirst on an empty cursor leaves it after the last row, so the loop ends at
                // once and an empty list is returned with errorCode 0.
                cursor.moveToFirst();
                while (!cursor.isAfterLast())
                {
                    // readConferenceBasic reads by position, so the select list must keep
                    // selectConfColumns' 32-column order.
                    Conference conference = readConferenceBasic(cursor);
                    list.add(conference);
                    cursor.moveToNext();
                }

                // With isConvert true only the basic rows are returned. With false, participants
                // are added and, for recurrent rows, the property and excluded dates too, costing
                // one to three queries per row. Repeated instance rows of one recurrent conference
                // each run their own lookups.
                if (!isConvert)
                {
                    // The cursor is closed once all rows have been copied into list, before the
                    // per-conference lookups open their own cursors on the same database.
                    cursor.close();

                    // 查询与会者列表
                    for (Conference conference : list)
                    {
                        ReturnMessage partRet = queryConfPartList(db, conference.eventId);
                        if (partRet.isSuccess() && null != partRet.body)
                        {
                            // An unchecked cast. On success queryConfPartList puts a
                            // List<ConferencePart> in body, which can contain null entries for
                            // user types it does not handle.
                            conference.parts = (List<ConferencePart>) partRet.body;
                            tmp = logTag;
                            LogUtil.debug(tmp, "partlist size2：" + conference.parts.size());
                        }

                        // Only recurrent rows get recurrence data; for the others recurrentProp
                        // and excludeList stay as the Conference constructor left them.
                        if (conference.isRecurrent)
                        {
                            ReturnMessage propResult = queryRecurrentProperty(db, conference.eventId);
                            if (propResult.isSuccess() && null != propResult.body)
                            {
                                conference.recurrentProp = (RecurrentConfProperty) propResult.body;
                            }

                            ReturnMessage excludeResult = queryRecurrentExcludes(db, conference.eventId);
                            if (null != excludeResult && excludeResult.isSuccess() && null != excludeResult.body)
                            {
                                conference.excludeList = (List<RecurrentConfExclude>) excludeResult.body;
                            }
                        }
                    }
                }

                tmp = logTag;
                LogUtil.info(tmp, "queryConferenceList->result count = %d", list.size());
                result.body = list;
                result.errorCode = 0;
            }
        } catch (IllegalStateException e)
        {
            // IllegalStateException is reported as 150 with its message. Any other exception, such
            // as a ClassCastException or an SQL error from the lookups, is reported as 156.
            result.errorCode = 150;
            result.errorMessage = e.getMessage();
            tmp = logTag;
            LogUtil.warn(tmp, "queryConferenceList->IllegalStateException,%s", e.toString());
        } catch (Exception e)
        {
            tmp = logTag;
            LogUtil.warn(tmp, "queryConferenceList->exception,%s", e.toString());
            result.errorCode = 156;
            result.errorMessage = e.getMessage();
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
            long afterTime = System.currentTimeMillis();
            long minus = afterTime - beforTime;
            LogUtil.debug(logTag, "queryConferenceList->exit, time diff = %d", minus);
        }

        return result;
    }

    /**
     * Fetches one page in two passes. The first pass returns the rows exactly at the boundary
     * start time that come after afterConfId; the second returns rows strictly past that time.
     * Example, forward with firstTopStartTime 1000, backEndTime 5000, querySize 10 and afterConfId
     * 42: pass one asks for start_time = 1000 and event_id > 42, ascending. If it yields 3 rows,
     * pass two asks for at most 7 rows with 1000 < start_time <= 5000. Backward uses 5000 as the
     * boundary with event_id < 42 descending, then 1000 <= start_time < 5000.
     */
    public synchronized ReturnMessage queryConferencePage(int userId, long firstTopStartTime, long backEndTime,
            int querySize, boolean isForward, long afterConfId)
    {
        long firstStartTime;
        if (!isForward)
        {
            firstStartTime = backEndTime;
        } else
        {
            firstStartTime = firstTopStartTime;
        }

        ReturnMessage ret = new ReturnMessage();
        List<Conference> conflist = new ArrayList<Conference>();

        // Step 1:查询开始时间等于firstStartTime的会议
        if (firstStartTime > 0)
        {
            LogUtil.info(logTag, "firstStartTime > 0");
            ret = queryConferenceList(false, true, true, userId, firstStartTime, firstStartTime, querySize, isForward,
                    afterConfId);
            // A failed pass one is returned as it is, without attempting pass two.
            if (ret == null || !ret.isSuccess())
            {
                return ret;
            }
            if (ret.body != null)
            {
                conflist = (List<Conference>) ret.body;
            }
        }

        // Step 2:查询剩下的Conference数据
        querySize = querySize - conflist.size();
        // When pass one already filled the page, its ReturnMessage is returned unchanged, holding
        // pass one's list.
        if (querySize <= 0)
        {
            return ret;
        }

        boolean startTimeContain;
        boolean endTimeContain;

        // Which end is inclusive flips with the direction, so that the boundary time itself,
        // already covered by pass one, is left out of pass two.
        if (!isForward)
        {
            startTimeContain = true;
            endTimeContain = false;
        } else
        {
            startTimeContain = false;
            endTimeContain = true;
        }

        LogUtil.info(logTag, "start queryConferenceList..");
        // Pass two sends 0 as afterConfId, so no event_id cut-off applies beyond the time bounds.
        // A backEndTime of 0 would remove the upper bound in buildTimeWindowClause.
        ret = queryConferenceList(false, startTimeContain, endTimeContain, userId, firstTopStartTime, backEndTime,
                querySize, isForward, 0);
        // When pass two fails, its ReturnMessage is returned and pass one's rows are not included.
        // On success the two lists are joined, pass one first, and placed in body.
        if (ret != null && ret.isSuccess())
        {
            if (ret.body != null)
            {
                conflist.addAll((List<Conference>) ret.body);
            }
            ret.body = conflist;
        }
        return ret;
    }

    /**
     * 有状态：内部会根据会议是否为重复会议，获取其重复信息
     * 
     * @param eventId
     *            会议eventId
     * @param startTime
     *            重复会议实例的开始时间
     * @return ReturnMessage
     */
    public synchronized ReturnMessage queryConfByEvent(long eventId, long startTime)
    {
        // isConvert false means participants are loaded as well as the recurrence data.
        return queryConferenceDetail(eventId, startTime, false);
    }

    /**
     * 更新全部会议的本地更新时间
     *
     * @param updateTimeStamp
     *            本地更新时间
     * @return ReturnMessage
     */
    public synchronized ReturnMessage markLocalUpdated(long updateTimeStamp)
    {
        // A null eventId makes updateLocalUpdateTimeRows update every conference row.
        // updateLocalUpdateTime refuses timestamps of zero or below with -1.
        return updateLocalUpdateTime((String) null, updateTimeStamp);
    }

    /**
     * Reads one conference by eventId with all columns. For recurrent conferences it adjusts the
     * row to a single instance and, unless isConvert is set, attaches participants. The stored
     * start and end are replaced by an instance's: the one starting exactly at startTime when
     * startTime is positive, otherwise the earliest stored instance.
     */
    public synchronized ReturnMessage queryConferenceDetail(long eventId, long startTime, boolean isConvert)
    {
        if (eventId <= 0)
        {
            LogUtil.warn(logTag, "queryConference-> param of eventId less than 0");
            return new ReturnMessage(101);
        }

        ReturnMessage result = new ReturnMessage();
        StringBuffer sqlBff = new StringBuffer();
        // The " 1 = 1" seed lets each later filter be appended with a leading AND.
        sqlBff.append(" 1 = 1");
        if (eventId > 0)
        {
            sqlBff.append(" AND event_id = " + eventId);
        }

        LogUtil.info(logTag, "queryConference->selection : %s", sqlBff);

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = dbHelper.getReadableDatabase();
            if (null == db || !dbHelper.waitUntilUnlocked(db))
            {
                LogUtil.warn(logTag, "queryConference->db is null or locked");
                result.errorCode = 155;
                return result;
            }

            // Reads with conferenceColumns, whose positions readConferenceExtended follows.
            cursor = db.query("conference", conferenceColumns, sqlBff.toString(), null, null, null, null);
            if (null == cursor || !cursor.moveToFirst())
            {
                LogUtil.warn(logTag, "queryConference->cursor is null or move to first failure");
                result.errorCode = 157;
                return result;
            }

            Conference conf = readConferenceExtended(cursor);
            // Closed as soon as its single row is read; the recurrence and participant lookups
            // below open their own cursors.
            cursor.close();

            if (conf.isRecurrent)
            {
                // queryMaxRecurrentConfTimes is synchronized too and opens and releases the
                // database on its own. The call re-enters this object's monitor, which Java
                // permits.
                ReturnMessage timeResult = queryMaxRecurrentConfTimes(conf.eventId, startTime);
                if (null == timeResult || (!timeResult.isSuccess()))
                {
                    result.errorCode = -1;
                    return result;
                }

                // No instance row: with startTime given, the lookup fails with -1. With startTime
                // 0, the conference is kept but isHidden is set and its stored times stay. For
                // example, a recurrent conference whose instances were all removed by
                // saveRecurrentExcepts comes back hidden when no startTime is passed.
                if (null == timeResult.body)
                {
                    if (startTime > 0)
                    {
                        result.errorCode = -1;
                        return result;
                    } else
                    {
                        conf.isHidden = true;
                    }
                } else
                {
                    // The instance's times overwrite the conference's own, so callers see the
                    // start and end of that occurrence and not of the series row.
                    RecurrentConfTime timeParam = (RecurrentConfTime) timeResult.body;
                    conf.startTime = timeParam.startTime;
                    conf.endTime = timeParam.endTime;
                }

                // A failed property or exclude lookup only logs a warning; the conference is still
                // returned, and on failure recurrentProp or excludeList is simply not assigned.
                ReturnMessage propResult = queryRecurrentProperty(db, eventId);
                if (propResult.isSuccess())
                {
                    conf.recurrentProp = (RecurrentConfProperty) propResult.body;
                } else
                {
                    LogUtil.warn(logTag, "queryConference->query recurrent property failure");
                }

                ReturnMessage excludeResult = queryRecurrentExcludes(db, eventId);
                if (excludeResult.isSuccess() && excludeResult.body != null)
                {
                    conf.excludeList = (List<RecurrentConfExclude>) excludeResult.body;
                } else
                {
                    LogUtil.warn(logTag, "queryConference->query recurrent Exclude failure");
                }
            }

            // With isConvert true the method returns before any participant query.
            if (isConvert)
            {
                result.errorCode = 0;
                result.body = conf;
                return result;
            }

            // Uses the same database already held by this method. A failed participant lookup is
            // logged, and the conference is still returned with errorCode 0.
            ReturnMessage listResult = queryConfPartList(db, conf.eventId);
            if (listResult.isSuccess())
            {
                conf.parts = (List<ConferencePart>) listResult.body;
                LogUtil.info(logTag, "eventId=" + eventId + ",partlist size1：" + conf.parts.size());
            } else
            {
                LogUtil.warn(logTag, "queryConference->query ConfPartList failure");
            }

            result.errorCode = 0;
            result.body = conf;
        } catch (SQLException e)
        {
            LogUtil.warn(logTag, "queryConference->exception,%s", e.toString());
            result.errorCode = 156;
        } catch (IllegalStateException e)
        {
            LogUtil.warn(logTag, "queryConference->IllegalStateException=>%s", e.toString());
            result.errorCode = 150;
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }

            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 修改“与会者信息”
     * 
     * @param conferid
     *            会议eventId
     * @param partId
     *            与会者id
     * @param status
     *            与会者状态
     * @return ReturnMessage
     */
    public synchronized ReturnMessage updateConfInviteState(long conferid, int partId, int status)
    {
        // Both ids must be positive; otherwise the method returns 101 without opening the
        // database.
        if ((0 >= partId) || (0 >= conferid))
        {
            LogUtil.debug(logTag, "updateConfInviteState->param of userID or eventId less or equal than 0");
            return new ReturnMessage(101);
        }

        SQLiteDatabase db = null;
        ReturnMessage result = new ReturnMessage();

        // Both ids are concatenated as numbers; for event 9 and participant 123 the WHERE reads
        // event_id=9 and user_account=123.
        String selection = "event_id=" + conferid + " and user_account=" + partId;

        ContentValues values = new ContentValues();
        values.put("invite_state", status);

        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                // There is no transaction here. The invite_state update and the local_update_time
                // touch below are separate statements, each stored on its own.
                int ret = db.update("conf_member_relation", values, selection, null);
                if (ret > 0)
                {
                    result.errorCode = 0;
                    LogUtil.info(logTag,
                            "updateConfInviteState->operate success, eventId = %d, partId = %d, handleState = %d",
                            conferid, partId, status);
                    // Touching local_update_time raises the value that queryMaxLocalUpdateTime
                    // reports. The 0 or -1 returned by the helper is ignored.
                    updateLocalUpdateTimeRows(db, String.valueOf(conferid), DateTimeUtil.getCurrentTime());
                    LogUtil.info(logTag, "delConference-> update local update time, eventId = %d ,result = %d ",
                            conferid, ret);
                } else
                {
                    // Zero updated rows, meaning no such participant on that event, gives -1.
                    result.errorCode = -1;
                    LogUtil.info(logTag, "updateConfInviteState->result = %d", ret);
                }
            } else
            {
                LogUtil.error(logTag, "updateConfInviteState->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e)
        {
            LogUtil.error(logTag, "updateConfInviteState->sqlite exception.%s", e.toString());
            result.errorCode = 156;
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "updateConfInviteStateIllegalStateException=>%s", e.toString());
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 更新会议的外部id与同步时间
     *
     * @param eventId
     *            会议eventId
     * @param externalId
     *            会议外部id
     * @param lastSyncDate
     *            同步时间
     * @return ReturnMessage
     */
    public synchronized ReturnMessage updateConfSyncData(long eventId, String externalId, Long lastSyncDate)
    {
        LogUtil.info(logTag, " updateConfSyncData-> eventId =" + eventId + "externalId = " + externalId
                + ",lastSyncTime =" + lastSyncDate);
        ReturnMessage result = new ReturnMessage();
        // Refused with -1 when eventId is not positive, or when both externalId and lastSyncDate
        // are null.
        if ((eventId <= 0) || ((null == externalId) && (null == lastSyncDate)))
        {
            result.errorCode = -1;
            return result;
        }

        String selection = "event_id = " + eventId;

        SQLiteDatabase db = null;
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                ContentValues cv = new ContentValues();
                if (null != externalId)
                {
                    cv.put("external_id", externalId);
                }

                // A lastSyncDate of zero or below is not written. If externalId is also null, cv
                // stays empty and Android's update throws IllegalArgumentException for empty
                // values; the catch below turns that into -1.
                if ((null != lastSyncDate) && (lastSyncDate > 0))
                {
                    cv.put("last_sync_date", lastSyncDate);
                }

                int ret = db.update("conference", cv, selection, null);
                LogUtil.info(logTag, " updateConfSyncData-> result = %d ", ret);
                // Zero matched rows, meaning an unknown eventId, also gives -1, the same code used
                // for bad arguments and exceptions.
                if (ret > 0)
                {
                    result.errorCode = 0;
                } else
                {
                    result.errorCode = -1;
                }
            } else
            {
                result.errorCode = 155;
            }
        } catch (Exception e)
        {
            LogUtil.error(logTag, " updateConfSyncData-> update failed.%s", e.toString());
            result.errorCode = -1;
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 批量添加与会者
     *
     * @param eventId
     *            会议eventId
     * @param list
     *            要添加的与会者List数据
     * @return ReturnMessage
     */
    public synchronized ReturnMessage saveConfPartList(long eventId, List<ConferencePart> list)
    {
        SQLiteDatabase db = null;
        ReturnMessage result = new ReturnMessage();

        // Refused with 101 for a non-positive eventId or a null or empty list.
        if ((eventId <= 0) || (null == list) || (list.size() <= 0))
        {
            LogUtil.debug(logTag, "savePartList->param of eventId or partList is null");
            return new ReturnMessage(101);
        }

        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                // All participant inserts and the local_update_time touch share one transaction,
                // so they are kept together or rolled back together.
                db.beginTransaction();

                // A single ContentValues is reused. clear() at the end of each pass keeps keys
                // such as phone_external_info from carrying over to the next participant.
                ContentValues values = new ContentValues();
                for (ConferencePart part : list)
                {
                    values.put("event_id", eventId);
                    String userId = "";
                    // Type 1 stores the numeric userId as text and calls loadContacterFromServer
                    // for it while the transaction is open. Type 2 stores the name. Type 3 with a
                    // phone contact stores the display name plus a JSON object with tel and email.
                    // Any other case, including type 3 without a phone contact, stores an empty
                    // user_account.
                    if (1 == part.type)
                    {
                        userId = String.valueOf(part.userId);
                        ContacterManager.getInstance().loadContacterFromServer(part.userId, true);
                    } else if (2 == part.type)
                    {
                        userId = part.name;
                    } else if (3 == part.type && null != part.phoneContacter)
                    {
                        userId = part.phoneContacter.getDisplayName();
                        JSONObject phoneJson = new JSONObject();
                        try
                        {
                            phoneJson.put("tel", part.phoneContacter.getPrimaryPhone());
                            phoneJson.put("email", part.phoneContacter.getEmail());
                        } catch (JSONException e)
                        {
                            // A JSONException is only printed; whatever was put before it is still
                            // stored in phone_external_info.
                            e.printStackTrace();
                        }
                        values.put("phone_external_info", phoneJson.toString());
                    }
                    values.put("user_account", userId);
                    // part.level is the value stored as invite_state, and queryConfPartList reads
                    // it back into level.
                    values.put("invite_state", part.level);
                    values.put("user_type", part.type);
                    // CONFLICT_REPLACE makes a row that clashes with an existing one on the
                    // table's unique keys replace that row instead of raising an error.
                    db.insertWithOnConflict("conf_member_relation", null, values, SQLiteDatabase.CONFLICT_REPLACE);

                    values.clear();
                }

                // Converted to text because updateLocalUpdateTimeRows takes an id list that it
                // places inside an IN clause.
                updateLocalUpdateTimeRows(db, String.valueOf(eventId), DateTimeUtil.getCurrentTime());

                db.setTransactionSuccessful();

            } else
            {
                LogUtil.error(logTag, "savePartList->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e)
        {
            LogUtil.error(logTag, "savePartList->sqlite exception.%s", e.toString());
            result.errorCode = 156;
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "saveOrUpdateConfPartListIllegalStateException=>%s", e.toString());
        } finally
        {
            if (null != db)
            {
                safeEndTransaction(db);

                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 删除与会者
     * 
     * @param conferid
     *            会议eventId
     * @param partId
     *            与会者ID，不大于0时按外部与会者删除
     * @param delPart
     *            要删除的外部与会者
     * @return ReturnMessage
     */
    public synchronized ReturnMessage deleteConfPart(long conferid, int partId, ConferencePart delPart)
    {
        // Only the eventId is validated. partId and delPart may both be unusable; see the
        // selection rules below.
        if (0 >= conferid)
        {
            LogUtil.debug(logTag, "delConfPart->param of eventId or partId invalid");
            return new ReturnMessage(101);
        }

        String value = null;
        SQLiteDatabase db = null;
        ReturnMessage result = new ReturnMessage();
        // Chooses the account to delete: partId when positive, otherwise the name of a type-2
        // delPart. With neither, value stays null and only the event_id condition remains, so
        // every participant of the conference is deleted.
        if (partId > 0)
        {
            value = "" + partId;
        } else
        {
            if ((null != delPart) && (2 == delPart.type))
            {
                value = String.valueOf(delPart.name);
            }
        }
        StringBuilder selection = new StringBuilder();
        selection.append("event_id").append('=').append(conferid);

        // The account is passed as a bound ? argument, so a name goes in as a value and not as SQL
        // text.
        String[] selectionArgs = null;
        if (!CollectionUtil.isEmptyString(value))
        {
            selection.append(" AND ").append("user_account").append("=?");
            selectionArgs = new String[] { value };
        }

        LogUtil.debug(logTag, "QueryValue: " + value);

        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                // body carries the deleted row count, and errorCode is 0 even when that count is
                // 0.
                int ret = db.delete("conf_member_relation", selection.toString(), selectionArgs);
                result.errorCode = 0;
                result.body = ret;
                LogUtil.info(logTag, "delConfPart-> update local update time, eventId = %d ,result = %d ", conferid,
                        ret);
                // The touch runs after the delete outside any transaction, so a failure here
                // leaves the delete in place.
                updateLocalUpdateTimeRows(db, String.valueOf(conferid), DateTimeUtil.getCurrentTime());
            } else
            {
                LogUtil.error(logTag, "delConfPart->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e)
        {
            LogUtil.error(logTag, "delConfPart->sqlite exception.%s", e.toString());
            result.errorCode = 156;
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "delConfPartIllegalStateException=>%s", e.toString());
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 根据eventId查询与会者列表
     *
     * @param eventId
     *            会议eventId
     * @return ReturnMessage
     */
    public ReturnMessage queryConfPartListByEvent(long eventId)
    {
        // Unlike the synchronized queries, this path neither waits on waitUntilUnlocked nor calls
        // setCurrentDatabase; it hands the readable database straight to queryConfPartList.
        return queryConfPartList(dbHelper.getReadableDatabase(), eventId);
    }

    /**
     * 根据eventId查询与会者列表，不开启事务
     *
     * @param db
     *            数据库
     * @param eventId
     *            会议eventId
     * @return ReturnMessage
     */
    public ReturnMessage queryConfPartList(SQLiteDatabase db, long eventId)
    {
        ReturnMessage result = new ReturnMessage();
        // The left join keeps participants with no contacter row, and for those rows columns 4 to
        // 11 are NULL; an external participant's name matches no contacter.userid, for example.
        // Rows are ordered by the contact's real_name_en, and SQLite sorts NULLs first in
        // ascending order. eventId is concatenated as a number.
        StringBuilder sql = new StringBuilder().append("select ").append("m.").append("user_account")
                .append(", m.").append("user_type").append(", m.").append("invite_state").append(", m.")
                .append("phone_external_info").append(", c.").append("real_name").append(", c.")
                .append("avatar_url").append(", c.").append("mobilephone").append(", c.").append("workphone")
                .append(", c.").append("email").append(", c.").append("position").append(", c.").append("dept_name")
                .append(", c.").append("open_product_status").append(" from ").append("conf_member_relation")
                .append(" as m").append(" left join ").append("contacter").append(" as c").append(" on c.")
                .append("userid").append(" = m.").append("user_account").append(" where m.").append("event_id")
                .append(" = ").append(eventId).append(" ORDER BY c.").append("real_name_en");

        Cursor cursor = null;
        try
        {
            // Works on whatever database the caller passes and does not wait on it, lock it or
            // release it. queryConferenceList and queryConferenceDetail pass the database they
            // already hold.
            cursor = db.rawQuery(sql.toString(), null);
            List<ConferencePart> parts = new ArrayList<ConferencePart>();
            if (null != cursor)
            {
                cursor.moveToFirst();
                while (!cursor.isAfterLast())
                {
                    String account = cursor.getString(0);
                    // The stored user_type is narrowed to a byte; the branches below handle the
                    // values 1, 2 and 3.
                    byte userType = (byte) cursor.getInt(1);
                    int inviteState = cursor.getInt(2);
                    String externalInfo = cursor.getString(3);
                    ConferencePart part;
                    // Type 1 takes its fields from the joined contacter columns by position: 4
                    // real_name into contacterName, 5 avatar_url, 6 and 7 the phones, 8 email into
                    // name, 9 position, 10 dept_name and 11 open_product_status into
                    // productStatus.
                    if (1 == userType)
                    {
                        part = new ConferencePart();
                        part.userId = TextHelper.parseInt(account);
                        part.type = userType;
                        part.contacterName = cursor.getString(4);
                        part.avatarUrl = cursor.getString(5);
                        part.mobilePhone = cursor.getString(6);
                        part.workPhone = cursor.getString(7);
                        part.name = cursor.getString(8);
                        part.position = cursor.getString(9);
                        part.deptName = cursor.getString(10);
                        part.productStatus = cursor.getInt(11);
                    } else if (2 == userType)
                    {
                        // Type 2 rebuilds an ExternalContact from the stored account text. Type 3
                        // hands the stored display name and the phone_external_info JSON to
                        // ConferencePart.fromPhone.
                        part = ConferencePart.fromExternalContact(new ExternalContact(userType, account));
                    } else if (3 == userType)
                    {
                        part = ConferencePart.fromPhone(account, externalInfo);
                    } else
                    {
                        // Any other type yields null, and that null is still added to the list, so
                        // code iterating parts has to allow null entries.
                        part = null;
                    }

                    if (null != part)
                    {
                        // invite_state becomes part.level, the same field that saveConfPartList
                        // and bindConfParts write.
                        part.level = inviteState;
                    }
                    parts.add(part);
                    cursor.moveToNext();
                }
                result.body = parts;
            } else
            {
                LogUtil.error(logTag, "queryConfPartListWithoutTransaction cursor is null");
                // A null cursor gives 159 and leaves body null; callers such as
                // queryConferenceList test body before using it.
                result.errorCode = 159;
            }
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "updateConfInviteStateIllegalStateException=>%s", e.toString());
        } catch (Exception e)
        {
            LogUtil.error(logTag, "queryConfPartListWithoutTransaction error .%s", e.toString());
            result.errorCode = 159;
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 批量保存共享用户，先清空原有数据
     * 
     * @param shareUserList
     *            要保存的共享用户id列表
     * @return ReturnMessage
     */
    public synchronized ReturnMessage saveShareList(List<Integer> shareUserList)
    {
        SQLiteDatabase db = null;
        ReturnMessage result = new ReturnMessage();

        // A null or empty list returns 101 and leaves the stored share list untouched; clearing is
        // done through clearShareUsers.
        if ((null == shareUserList) || (0 == shareUserList.size()))
        {
            result.errorCode = 101;
            return result;
        }

        List<ContentValues> shareList = null;
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null == db || !dbHelper.waitUntilUnlocked(db))
            {
                result.errorCode = 155;
                return result;
            }
            // One ContentValues per id is built before the transaction starts.
            shareList = new ArrayList<ContentValues>();
            ContentValues values = null;
            for (Integer shareUserId : shareUserList)
            {
                values = new ContentValues();
                values.put("share_userid", shareUserId);
                shareList.add(values);
            }

            // Replaces the whole list: the delete with where "1" clears every row, then each id is
            // written with replace, all in one transaction. If an exception escapes part way
            // through, the transaction rolls back and the old list stays.
            db.beginTransaction();
            db.delete("conf_share_user", "1", null);
            int ret = 0;
            for (ContentValues val : shareList)
            {
                // replace returns the new row id or -1, and only the sum decides the result. For
                // example, row ids 4 and 5 sum to 9, which is success; two failures sum to -2,
                // which gives code 159.
                ret += db.replace("conf_share_user", null, val);
            }
            // The transaction is marked successful before the sum is checked, so the delete and
            // any rows written are kept even when 159 is returned.
            db.setTransactionSuccessful();
            if (ret > 0)
            {
                result.errorCode = 0;
            } else
            {
                Log.w(logTag, "saveShareList -> insert failed");
                result.errorCode = 159;
            }
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.exception(logTag, "saveShareListIllegalStateException=>", e);
        } catch (Exception e)
        {
            LogUtil.error(logTag, "saveShareList->", e);
            result.errorCode = 159;
        } finally
        {
            if (null != shareList && shareList.size() > 0)
            {
                shareList.clear();
            }

            if (null != db)
            {
                safeEndTransaction(db);
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    public synchronized ReturnMessage clearShareUsers()
    {
        // Passing 0 makes deleteShareUser use an empty selection, which deletes every row.
        return deleteShareUser(0);
    }

    /**
     * 删除共享用户
     * 
     * @param userId
     *            共享用户id，不大于0时删除全部
     * @return ReturnMessage
     */
    public synchronized ReturnMessage deleteShareUser(int userId)
    {
        // An empty where clause makes Android's delete remove every row of conf_share_user; only a
        // positive id narrows it.
        String selection = "";
        if (userId > 0)
        {
            selection = "share_userid=" + userId;
        }
        SQLiteDatabase db = null;
        ReturnMessage result = new ReturnMessage();
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                int ret = db.delete("conf_share_user", selection, null);
                // When no row is deleted only a warning is logged; errorCode is not set on that
                // path.
                if (ret > 0)
                {
                    result.errorCode = 0;
                    LogUtil.info(logTag, "delShareUser->del success, shareUserId = %d", userId);
                } else
                {
                    LogUtil.warn(logTag, "delShareUser->del failed, result = %d, shareUserId = %d", ret, userId);
                }
            } else
            {
                LogUtil.error(logTag, "delShareUser->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e)
        {
            LogUtil.error(logTag, "delShareUser->sqlite exception.%s", e.toString());
            result.errorCode = 156;
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "delShareUserIllegalStateException=>%s", e.toString());
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 从数据库中查询共享用户列表
     * 
     * @return 共享用户id列表
     */
    public synchronized ReturnMessage queryShareList()
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ReturnMessage result = new ReturnMessage();
        int i = 0;

        try
        {
            // Opens the writable database although it only reads.
            db = dbHelper.getWritableDatabase();
            if (null == db || !dbHelper.waitUntilUnlocked(db))
            {
                result.errorCode = 155;
                return result;
            }

            // A null projection returns all columns, and the loop reads column 0 of each row as
            // the id.
            cursor = db.query("conf_share_user", null, null, null, null, null, null);

            if (null == cursor)
            {
                result.errorCode = 157;
                result.errorMessage = "queryShareList -- > cursor is null.";
                return result;
            }

            List<Integer> shareUserList = new ArrayList<Integer>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                shareUserList.add(cursor.getInt(0));
                cursor.moveToNext();
            }

            i = shareUserList.size();
            // An empty table is reported as 157 with an errorMessage, not as success with an empty
            // list.
            if (i > 0)
            {
                result.body = shareUserList;
                result.errorCode = 0;
            } else
            {
                Log.w(logTag, "queryShareList -> failed");
                result.errorCode = 157;
                result.errorMessage = "queryShareList --> Can't query result";
            }
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            result.errorMessage = e.getMessage();
            LogUtil.exception(logTag, "queryShareListIllegalStateException=>", e);
        } catch (Exception e)
        {
            LogUtil.exception(logTag, "queryShareListException=>", e);
            result.errorCode = 159;
            result.errorMessage = e.getMessage();
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 保存会议状态
     * 
     * @param confId
     *            会议Id
     * @param confstate
     *            会议状态
     * @return ReturnMessage
     */
    public synchronized ReturnMessage updateGNetConfState(long confId, int confstate)
    {
        LogUtil.info(logTag, "updateGNetConfState->enter");
        SQLiteDatabase db = null;
        ReturnMessage result = new ReturnMessage();
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                ContentValues values = new ContentValues();
                values.put("conf_id", confId);
                values.put("conf_state", confstate);
                // CONFLICT_IGNORE turns a constraint conflict into a return value of -1 instead of
                // an exception, and no row is written; that -1 fails ret > 0 and gives errorCode
                // -1.
                long ret = db.insertWithOnConflict("gnet_conference", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                if (ret > 0)
                {
                    result.errorCode = 0;
                    LogUtil.info(logTag,
                            "updateGNetConfState->save succ, confId: " + confId + ", confState: " + confstate);
                } else
                {
                    LogUtil.error(logTag, "updateGNetConfState->error result: " + ret);
                    result.errorCode = -1;
                }
            } else
            {
                result.errorCode = 155;
                LogUtil.error(logTag, "updateGNetConfState->db is null or locked");
            }
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "updateGNetConfState IllegalStateException=>%s", e.toString());
        } catch (Exception e)
        {
            result.errorCode = 159;
            LogUtil.error(logTag, "updateGNetConfState exception: %s", e.toString());
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }

        LogUtil.info(logTag, "updateGNetConfState->exit");

        return result;
    }

    /**
     * 查询保存在数据库中的会议状态
     * 
     * @param confId
     *            confId
     * @return ReturnMessage(ret.body = int, 返回数据库中保存的会议状态)
     */
    public synchronized ReturnMessage queryGNetConfState(long confId)
    {
        SQLiteDatabase db = null;
        ReturnMessage result = new ReturnMessage();
        StringBuilder selection = new StringBuilder();
        // confId is concatenated as a number; for 8812 the selection reads conf_id=8812.
        selection.append("conf_id").append("=").append(confId);
        String[] resultColumns = { "conf_state" };
        LogUtil.info(logTag, "QueryGNetConference selection: " + selection);
        Cursor cursor = null;

        try
        {
            db = dbHelper.getReadableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                cursor = db.query("gnet_conference", resultColumns, selection.toString(), null, null, null, null);
                // No stored row gives 157. Otherwise body is an Integer taken from column 0, the
                // only column requested.
                if (null == cursor || !cursor.moveToFirst())
                {
                    result.errorCode = 157;
                    LogUtil.warn(logTag, "QueryGNetConference gnet_conf not exist");
                    return result;
                } else
                {
                    result.errorCode = 0;
                    result.body = cursor.getInt(0);
                }
            } else
            {
                LogUtil.error(logTag, "QueryGNetConference->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e)
        {
            LogUtil.error(logTag, "QueryGNetConference->exception: " + e);
            result.errorCode = 156;
        } catch (IllegalStateException e)
        {
            LogUtil.error(logTag, "QueryGNetConference->IllegalStateException: " + e);
            result.errorCode = 150;
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 查询会议表中最大的本地更新时间（同步使用）
     * 
     * @return ReturnMessage
     */
    public synchronized ReturnMessage queryMaxLocalUpdateTime()
    {
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = dbHelper.getReadableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                // maxLocalUpdateTimeSql always yields exactly one row; on an empty table max()
                // makes its value NULL.
                cursor = db.rawQuery(maxLocalUpdateTimeSql, null);
                if (null != cursor && cursor.moveToFirst())
                {
                    result.errorCode = 0;
                    String maxTime = cursor.getString(0);
                    // An empty result gives body 0L; otherwise the text is parsed with
                    // Long.valueOf, so a stored 12345 becomes 12345L. Non-numeric text would throw
                    // NumberFormatException and end as -1 in the catch.
                    if (CollectionUtil.isEmptyString(maxTime))
                    {
                        result.body = 0L;
                    } else
                    {
                        result.body = Long.valueOf(maxTime);
                    }
                } else
                {
                    result.errorCode = -1;
                }
            } else
            {
                // Every failure in this method, database or exception, is reported as -1 rather
                // than the 155/156 codes used elsewhere.
                result.errorCode = -1;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.error(logTag, " getMaxLocalUpdateTime-> db Exception. %s", e.toString());
            result.errorCode = -1;
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    public synchronized ReturnMessage updateHistoryAddressUsed(long id, int usedCount)
    {
        ReturnMessage result = new ReturnMessage();

        StringBuffer whereBuffer = new StringBuffer();
        // id is concatenated into the WHERE, giving for example " id = 17".
        whereBuffer.append(" id = " + id);

        SQLiteDatabase db = null;
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                ContentValues cv = new ContentValues();
                cv.put("usedcount", usedCount);
                // updTime is refreshed with DateTimeUtil.getCurrentTime() each time the count is
                // written.
                cv.put("updTime", DateTimeUtil.getCurrentTime());

                int ret = db.update("conf_address_used", cv, whereBuffer.toString(), null);
                // An id that matches no row also ends with errorCode 0, as update then returns 0.
                if (ret < 0)
                {
                    LogUtil.error(logTag, "updateHistoryAddressById->update lead info failure");
                    result.errorCode = -1;
                } else
                {
                    result.errorCode = 0;
                }

            } else
            {
                result.errorCode = 155;
            }
        } catch (Exception e)
        {
            LogUtil.error(logTag, "updateHistoryAddressById-> db exception: %s", e.getMessage());
            result.errorCode = 156;
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 添加用户选择地图的位置
     * 
     * @param historyAddress
     *            用户选择的地址
     * @return ReturnMessage
     */
    public synchronized ReturnMessage saveHistoryAddress(ConfAddress historyAddress)
    {
        SQLiteDatabase db = null;
        ReturnMessage result = new ReturnMessage();

        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                ContentValues cv = new ContentValues();
                // A null historyAddress throws NullPointerException here, and the last catch turns
                // it into 156.
                cv.put("address", historyAddress.address);
                cv.put("type", historyAddress.addressType);
                cv.put("name", historyAddress.name);
                cv.put("latitude", historyAddress.latitude);
                cv.put("longitude", historyAddress.longitude);
                cv.put("updTime", historyAddress.updateTime);
                cv.put("usedcount", historyAddress.usedCount);

                // With CONFLICT_IGNORE, a row that clashes with a stored one is not written and
                // the call returns -1, which maps to errorCode -1.
                long ret = db.insertWithOnConflict("conf_address_used", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                if (ret > 0)
                {
                    result.errorCode = 0;
                } else
                {
                    result.errorCode = -1;
                }
            } else
            {
                result.errorCode = 155;
            }
        } catch (SQLiteConstraintException e)
        {
            // Specific SQLite failures get their own codes: constraint 154, disk full 151, illegal
            // state 150 and anything else 156. Java requires these subclasses to be caught before
            // Exception.
            LogUtil.error(logTag, "saveOrUpdateHistoryAddress-> constraint exception:", e);
            result.errorCode = 154;
        } catch (SQLiteFullException e)
        {
            LogUtil.error(logTag, "saveOrUpdateHistoryAddress-> sqlite full exception: %s", e.getMessage());
            result.errorCode = 151;
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "saveOrUpdateHistoryAddress -> IllegalStateException=>%s", e.toString());
        } catch (Exception e)
        {
            LogUtil.error(logTag, "saveOrUpdateHistoryAddress-> db exception: %s", e.getMessage());
            result.errorCode = 156;
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    public synchronized ReturnMessage queryUsedLocation(String name, String address)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ReturnMessage result = new ReturnMessage();
        StringBuffer selection = new StringBuffer();
        List<String> selectionArgs = new ArrayList<String>();

        selection.append("name = ? ");
        // String.valueOf turns a null name into the text "null", which is then matched literally
        // against the name column.
        selectionArgs.add(String.valueOf(name));
        // address narrows the match only when it is not empty: a name alone gives "name = ?", both
        // give "name = ? AND address = ?", with the args in that order.
        if (!CollectionUtil.isEmptyString(address))
        {
            selection.append(" AND ").append("address = ?");
            selectionArgs.add(address);
        }

        try
        {
            db = dbHelper.getReadableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                cursor = db.query("conf_address_used", addressColumns, selection.toString(),
                        selectionArgs.toArray(new String[selectionArgs.size()]), null, null, null);

                if (null == cursor)
                {
                    LogUtil.warn(logTag, "queryUsedLocationByUnionKey->cursor is null or move to first failure");
                    result.errorCode = 157;
                    return result;
                }

                // Success with no matching row leaves body unset, so callers have to test body as
                // well as errorCode.
                result.errorCode = 0;
                if (cursor.moveToFirst())
                {
                    // readConfAddress never returns null, so body is set whenever a row exists.
                    ConfAddress usedAddress = readConfAddress(cursor);
                    if (null != usedAddress)
                    {
                        result.body = usedAddress;
                    }
                }
            } else
            {
                result.errorCode = 155;
                result.errorMessage = "queryUsedLocationByUnionKey db is null.";
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.warn(logTag, "queryUsedLocationByUnionKey->exception.%s", e.toString());
            result.errorCode = 156;
            result.errorMessage = e.getMessage();
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }

            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    /**
     * 查询重复会议最早的实例（startTime大于0时取开始时间等于startTime的实例）
     * 
     * @param conferid
     *            会议eventId
     * @param startTime
     *            实例开始时间
     * @return ReturnMessage
     */
    public synchronized ReturnMessage queryMaxRecurrentConfTimes(long conferid, long startTime)
    {
        String tmp = null;
        long now;

        ReturnMessage result = new ReturnMessage();
        // A non-positive id gives -1 without opening the database.
        if (conferid <= 0)
        {
            result.errorCode = -1;
            tmp = logTag;
            LogUtil.warn(tmp, " queryMaxRecurrentConfList-> eventId error.eventId = %d", conferid);
            return result;
        }
        StringBuffer builder = new StringBuffer();
        builder.append("select event_id,start_time,end_time from recurrent_conf_time where ");
        builder.append("event_id");
        builder.append(" =  ");
        builder.append(conferid);
        // With startTime positive, only the instance starting exactly then can match; otherwise
        // the ascending order with limit 1 picks the earliest stored instance. With instances at
        // 100, 200 and 300, startTime 0 gives 100, 200 gives 200, and 250 gives none.
        if (startTime > 0)
        {
            builder.append(" and ");
            builder.append("start_time");
            builder.append(" = ");
            builder.append(startTime);
        }
        StringBuffer sql = builder.append(" order by start_time asc  limit 1 ");
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = dbHelper.getReadableDatabase();
            if (null == db || (!dbHelper.waitUntilUnlocked(db)))
            {
                result.errorCode = -1;
                return result;
            }

            cursor = db.rawQuery(sql.toString(), null);
            if (null == cursor)
            {
                result.errorCode = -1;
                return result;
            }
            if ((null != cursor) && cursor.moveToFirst())
            {
                RecurrentConfTime recurrentConfTime = new RecurrentConfTime();
                recurrentConfTime.confId = cursor.getLong(0);
                recurrentConfTime.startTime = cursor.getLong(1);
                recurrentConfTime.endTime = cursor.getLong(2);
                result.body = recurrentConfTime;
            }
            // errorCode is 0 also when no instance exists; body is then null, which
            // queryConferenceDetail treats as a missing instance.
            result.errorCode = 0;
        } catch (Exception e)
        {
            e.printStackTrace();
            result.errorCode = -1;
            tmp = logTag;
            LogUtil.error(tmp, " queryMaxRecurrentConfTimeList-> exception!%s", e.toString());
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
            now = System.currentTimeMillis();
            tmp = logTag;
            LogUtil.debug(tmp, "queryMaxRecurrentConfTimeList-> end :%d", now);
        }
        return result;
    }

    /**
     * 保存重复会议例外
     * 
     * @param recurrentExcept
     *            会议重复信息"例外"
     * @return ReturnMessage
     */
    public synchronized ReturnMessage saveRecurrentExcept(RecurrentConfExclude recurrentExcept)
    {
        if (null == recurrentExcept)
        {
            return new ReturnMessage(-1);
        }

        // Wraps the single exclusion in a one-element list so it follows the same write-and-delete
        // path as the batch form.
        List<RecurrentConfExclude> exceptList = new ArrayList<RecurrentConfExclude>(1);
        exceptList.add(recurrentExcept);

        return saveRecurrentExcepts(exceptList);
    }

    /**
     * 批量保存重复会议例外，并删除例外当天的重复会议实例
     * 
     * @param recurrentExcepts
     *            会议重复信息"例外"列表
     * @return ReturnMessage
     */
    public synchronized ReturnMessage saveRecurrentExcepts(List<RecurrentConfExclude> recurrentExcepts)
    {
        SQLiteDatabase db = null;
        ReturnMessage result = new ReturnMessage();
        // An empty list returns 0 without opening the database.
        if (CollectionUtil.isEmptyList(recurrentExcepts))
        {
            result.errorCode = 0;
            return result;
        }

        SQLiteStatement stmtExact = null;
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                db.beginTransaction();
                stmtExact = db.compileStatement(insertExcludeSql);
                // Excluded dates are written first. bindExcludes logs a constraint failure on a
                // row and skips it without aborting.
                bindExcludes(stmtExact, recurrentExcepts);

                for (RecurrentConfExclude recurrentExcept : recurrentExcepts)
                {
                    // Deletes every instance of the event that starts on the excluded day. If
                    // getDayStart gives D and addDays(D, 1) gives N, rows with D <= start_time <=
                    // N - 1 are removed. The bounds are bound as text arguments.
                    long exceptDate = DateTimeUtil.getDayStart(recurrentExcept.excludeTime);
                    long exceptTimeMax = DateTimeUtil.addDays(exceptDate, 1) - 1;
                    String[] deleteArgs = new String[] { String.valueOf(recurrentExcept.eventId),
                            String.valueOf(exceptDate), String.valueOf(exceptTimeMax) };
                    LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete recurrent_conf_time before.");
                    db.delete("recurrent_conf_time", "event_id = ? and start_time >= ?  and start_time <= ?",
                            deleteArgs);
                }

                // The exclusion rows and the instance deletes commit together; an exception before
                // this point rolls both back in safeEndTransaction.
                db.setTransactionSuccessful();
            } else
            {
                // This method reports every failure, database or exception, as -1.
                result.errorCode = -1;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.warn(logTag, "saveRecurrentConfExcept-> exception!%s", e.toString());
            result.errorCode = -1;
        } finally
        {
            if (null != stmtExact)
            {
                stmtExact.close();
            }

            if (null != db)
            {
                safeEndTransaction(db);

                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 获取重复会议“例外”信息
     * 
     * @param db
     *            当前事务
     * @param conferid
     *            会议eventId
     * @return ReturnMessage
     */
    public synchronized ReturnMessage queryRecurrentExcludes(SQLiteDatabase db, long conferid)
    {
        ReturnMessage result = new ReturnMessage();
        if (conferid <= 0)
        {
            result.errorCode = -1;
            return result;
        }

        Cursor cursor = null;
        try
        {
            // Uses the caller's database without waiting on it or releasing it. A null db gives
            // -1.
            if (null == db)
            {
                result.errorCode = -1;
                return result;
            }

            // distinct=true collapses duplicate event_id and exclude_date pairs into one row each.
            cursor = db.query(true, "recurrent_conf_exclude", excludeColumns, "event_id = ? ",
                    new String[] { String.valueOf(conferid) }, null, null, null, null);
            if (cursor != null)
            {
                List<RecurrentConfExclude> recurrentExcepts = new ArrayList<RecurrentConfExclude>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast())
                {
                    RecurrentConfExclude recurrentExcept = readRecurrentExclude(cursor);
                    if (recurrentExcept != null)
                    {
                        recurrentExcepts.add(recurrentExcept);
                    }
                    cursor.moveToNext();
                }
                // Returns the list, possibly empty, as soon as the cursor is read; errorCode is
                // not changed on that path.
                result.body = recurrentExcepts;
                return result;
            } else
            {
                result.errorCode = -1;
            }
        } catch (Exception e)
        {
            result.errorCode = -1;
            e.printStackTrace();
            LogUtil.error(logTag, " queryRecurrentConfExcludeWithoutTransaction-> Exception ! %s", e.toString());
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 获取重复会议的重复属性，不开启事务
     *
     * @param db
     *            数据库
     * @param eventId
     *            会议eventId
     * @return ReturnMessage
     */
    public ReturnMessage queryRecurrentProperty(SQLiteDatabase db, long eventId)
    {
        // A non-positive eventId gives 101 before the database is touched.
        if (eventId <= 0)
        {
            LogUtil.warn(logTag, "queryRecurrentConfPropWithoutTransaction-> param of eventId less than 0");
            return new ReturnMessage(101);
        }

        ReturnMessage result = new ReturnMessage();
        String selection = "event_id = " + eventId;
        LogUtil.debug(logTag, "queryRecurrentConfPropWithoutTransaction->selection = %s", selection);

        Cursor cursor = null;
        try
        {
            // Unlike queryRecurrentExcludes, this method waits on waitUntilUnlocked for the
            // caller's database. It never calls setCurrentDatabase; the caller owns that.
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                cursor = db.query("recurrent_conf_property", propertyColumns, selection, null, null, null, null);
                // Only the first row is read, so one property per event is assumed.
                if (null != cursor && cursor.moveToFirst())
                {
                    RecurrentConfProperty property = new RecurrentConfProperty();
                    // Positions follow propertyColumns: 0 event_id into baseTime, 1
                    // recurrent_type, 2 interval, 3 frequency, 4 bysetpos, 5 byday, 6 bymonthday,
                    // 7 bymonth, 8 repeat_count, and 9 and 10 the repeat start and end.
                    property.baseTime = cursor.getLong(0);
                    property.recurrentType = cursor.getInt(1);
                    property.interval = cursor.getInt(2);
                    property.frequency = cursor.getString(3);
                    property.setPosition = cursor.getInt(4);
                    // RecurrentHelper parses back the list texts that bindRecurrentProperty wrote
                    // with getWeekDaysText and getDayNumbersText.
                    property.weekDays = RecurrentHelper.parseStringList(cursor.getString(5));
                    property.dayNumbers = RecurrentHelper.parseIntList(cursor.getString(6));
                    property.month = cursor.getInt(7);
                    property.repeatCount = cursor.getInt(8);
                    property.repeatStartTime = cursor.getLong(9);
                    property.repeatEndTime = cursor.getLong(10);
                    result.errorCode = 0;
                    result.body = property;
                } else
                {
                    LogUtil.warn(logTag,
                            "queryRecurrentConfPropWithoutTransaction->cursor is null or move to first failure");
                    result.errorCode = 157;
                }
            } else
            {
                LogUtil.warn(logTag, "queryRecurrentConfPropWithoutTransaction->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e)
        {
            LogUtil.warn(logTag, "queryRecurrentConfPropWithoutTransaction->exception.%s", e.toString());
            result.errorCode = 156;
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "queryRecurrentConfPropWithoutTransaction->%s", e.toString());
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 批量保存重复会议实例
     * 
     * @param recurrentConfTimes
     *            重复会议实例列表
     * @return ReturnMessage
     */
    public synchronized ReturnMessage saveRecurrentConfTimes(List<RecurrentConfTime> recurrentConfTimes)
    {
        ReturnMessage result = new ReturnMessage();
        if (CollectionUtil.isEmptyList(recurrentConfTimes))
        {
            result.errorCode = 0;
            return result;
        }
        SQLiteStatement stmtTime = null;
        SQLiteDatabase db = null;
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                // The statement is compiled before beginTransaction; compileStatement does not
                // need an open transaction.
                stmtTime = db.compileStatement(insertRecurrentTimeSql);
                db.beginTransaction();
                // Instance rows go in with insert or replace, and bindRecurrentTimes logs a
                // constraint failure on one row and continues with the rest. Nothing is deleted
                // first, so stored instances absent from this list remain.
                bindRecurrentTimes(stmtTime, recurrentConfTimes);
                db.setTransactionSuccessful();
                result.errorCode = 0;
            } else
            {
                result.errorCode = -1;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.error(logTag, " saveRecurrentConfTime-> Exception e.%s", e.toString());
            result.errorCode = -1;
        } finally
        {
            if (null != stmtTime)
            {
                stmtTime.close();
            }
            if (null != db)
            {
                safeEndTransaction(db);
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    public synchronized ReturnMessage saveShareUser(int shareUserId)
    {
        // Ids of zero or below give 101 without opening the database.
        if (shareUserId <= 0)
        {
            LogUtil.debug(logTag, "saveShareUser->param of shareUserId less or equal than 0");
            return new ReturnMessage(101);
        }

        ReturnMessage result = new ReturnMessage();

        SQLiteDatabase db = null;
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                ContentValues cv = new ContentValues();
                cv.put("share_userid", shareUserId);
                // With CONFLICT_IGNORE, an id that clashes with a stored row returns -1 and is not
                // written, which gives errorCode -1.
                long ret = db.insertWithOnConflict("conf_share_user", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
                if (ret > 0)
                {
                    result.errorCode = 0;
                    LogUtil.info(logTag, "saveShareUser->save success, shareUserId = %d", shareUserId);
                } else
                {
                    LogUtil.warn(logTag, "saveShareUser->error result = %d", ret);
                    result.errorCode = -1;
                }
            } else
            {
                LogUtil.error(logTag, "saveShareUser->db is null or locked");
                result.errorCode = 155;
            }
        } catch (SQLException e)
        {
            LogUtil.error(logTag, "saveShareUser->sqlite exception.%s", e.toString());
            result.errorCode = 156;
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "saveShareUserIllegalStateException=>%s", e.toString());
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    public synchronized ReturnMessage queryStartDates(int userId, long fromDate, long toDate)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ReturnMessage result = new ReturnMessage();
        try
        {
            db = dbHelper.getReadableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                // distinctStartTimeSql has six ? placeholders, three per union branch in the order
                // from, to and user; this array repeats that triple.
                String[] sqlParams = new String[] { String.valueOf(fromDate), String.valueOf(toDate),
                        String.valueOf(userId), String.valueOf(fromDate), String.valueOf(toDate),
                        String.valueOf(userId) };
                cursor = db.rawQuery(distinctStartTimeSql, sqlParams);
                if (null == cursor)
                {
                    result.errorCode = -1;
                    return result;
                }
                List<String> list = new ArrayList<String>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast())
                {
                    // NULL or empty day texts are skipped; the list holds day strings formatted by
                    // the query.
                    if (!CollectionUtil.isEmptyString(cursor.getString(0)))
                    {
                        list.add(cursor.getString(0));
                    }
                    cursor.moveToNext();
                }
                result.errorCode = 0;
                result.body = list;
            } else
            {
                result.errorCode = -1;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.error(logTag, " getMaxLocalUpdateTime-> db Exception. %s", e.toString());
            result.errorCode = -1;
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * 将会议数据按insertConferenceSql的字段顺序绑定到SQLiteStatement并执行
     * 
     * @param stmt
     * @param conference
     */
    private void bindConferenceRow(SQLiteStatement stmt, Conference conference)
    {
        // conf_address
        stmt.bindString(1, conference.confAddressText == null ? "" : conference.confAddressText);

        // When confDate is 0, ConferenceManager2.truncateToDayStart is called on the conference
        // object before index 2 is bound. Whatever it assigns is what gets stored, and it also
        // stays on the caller's object.
        if (0 == conference.confDate)
        {
            ConferenceManager2.getInstance().truncateToDayStart(conference);
        }

        // conf_date
        stmt.bindLong(2, conference.confDate);

        // conf_desc
        stmt.bindString(3, conference.confDesc == null ? "" : conference.confDesc);

        // conf_pwd
        stmt.bindString(4, conference.confPwd == null ? "" : conference.confPwd);

        // conf_state
        stmt.bindLong(5, conference.confState);

        // end_time
        stmt.bindLong(6, conference.endTime);

        // hoster_id
        stmt.bindLong(7, conference.hosterId);

        // hoster_name
        stmt.bindString(8, conference.hosterName == null ? "" : conference.hosterName);

        // hoster_pwd
        stmt.bindString(9, conference.hosterPwd == null ? "" : conference.hosterPwd);

        // conf_id
        stmt.bindLong(10, conference.confId);

        // is_gnet_conf
        stmt.bindLong(11, conference.isGnetConf ? 1 : 0);

        // is_recurrent
        stmt.bindLong(12, conference.isRecurrent ? 1 : 0);

        // is_whole_day_conf
        stmt.bindLong(13, conference.isWholeDayConf ? 1 : 0);

        // conf_name
        stmt.bindString(14, conference.confName == null ? "" : conference.confName);

        // relate_grpid
        stmt.bindLong(15, conference.relateDiscussionId);

        // reserve
        stmt.bindString(16, "");

        // start_time
        stmt.bindLong(17, conference.startTime);

        // timezone
        stmt.bindString(18, conference.timezone == null ? "" : conference.timezone);

        // categories;Conference.roomType --> categories
        stmt.bindString(19, String.valueOf(conference.roomType));

        // event_id
        stmt.bindLong(20, conference.eventId);

        // last_update_time;Conference.createTime --> last_update_time
        stmt.bindLong(21, conference.createTime);

        // billingcode
        stmt.bindLong(22, conference.billingCode);

        // local_update_time
        stmt.bindLong(23, DateTimeUtil.getCurrentTime());

        // eventSource
        stmt.bindLong(24, conference.eventSource);

        // last_sync_date
        stmt.bindLong(25, conference.lastSyncDate);

        // external_id
        stmt.bindString(26, conference.externalId == null ? "" : conference.externalId);

        // addr_extrainfo
        stmt.bindString(27, conference.location == null ? "" : conference.location);

        // parent_event_id
        stmt.bindLong(28, conference.parentEventId);

        // room_id
        stmt.bindString(29, conference.streamId == null ? "" : conference.streamId);

        // From index 30 the values go to columns whose names differ from the fields: importance
        // takes isDeleted, allow_ext_attend takes isSyncable and device takes rooms.
        // readConferenceExtended reads them back at positions 29 to 31.
        stmt.bindLong(30, conference.isDeleted ? 1 : 0);

        stmt.bindLong(31, conference.isSyncable ? 1 : 0);

        stmt.bindString(32, conference.rooms != null ? conference.rooms : "");

        stmt.bindLong(33, (conference.isAllowHardware) ? 1 : 0);

        stmt.bindLong(34, (conference.isAllowBox) ? 1 : 0);

        stmt.bindLong(35, (conference.isAllowLync) ? 1 : 0);

        stmt.bindString(36, (conference.streamUrl));

        stmt.bindString(37, (conference.streamPwd));

        stmt.bindLong(38, conference.isVideoMode ? 1 : 0);

        // The confHostId column holds maxMembers, and both readers read it back into that field.
        stmt.bindLong(39, conference.maxMembers);

        stmt.bindLong(40, conference.isLargeGroup ? 1 : 0);

        stmt.bindLong(41, conference.confNodeType);

        // Executed once per conference. With insert or replace, a row that clashes with a stored
        // one on a unique key overwrites it.
        stmt.execute();
    }

    private void bindConfParts(SQLiteStatement stmt, Conference conference)
    {
        // A null parts list makes this loop throw NullPointerException, which fails the whole
        // saveConferenceArray batch.
        for (ConferencePart part : conference.parts)
        {
            // clearBindings resets all five parameters to NULL on every pass, so
            // phone_external_info stays NULL unless case 3 binds it.
            stmt.clearBindings();
            stmt.bindLong(1, conference.eventId);
            // part.level is stored as invite_state.
            stmt.bindLong(2, part.level);
            String partName = null;
            // The type rules match saveConfPartList, except that the type-3 JSON takes
            // getNormalizedPhone here where saveConfPartList takes getPrimaryPhone. A type-3 part
            // without a phone contact stores an empty name and the JSON text {}.
            switch (part.type)
            {
                case 2:
                    partName = part.name;
                    break;
                case 3:
                    if (null != part.phoneContacter)
                    {
                        partName = part.phoneContacter.getDisplayName();
                    }

                    JSONObject json = new JSONObject();
                    try
                    {
                        if (null != part.phoneContacter)
                        {
                            json.put("tel", part.phoneContacter.getNormalizedPhone());
                            json.put("email", part.phoneContacter.getEmail());
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    stmt.bindString(5, json.toString());
                    break;
                case 1:
                    partName = String.valueOf(part.userId);
                    break;
                default:
                    partName = "";
                    break;
            }

            // Type 2 with a null name and type 3 without a phone contact end up with an empty
            // user_account, because bindString is given "" instead of null.
            if (null == partName)
            {
                partName = "";
            }

            stmt.bindString(3, partName);
            stmt.bindLong(4, part.type);
            stmt.execute();
        }
    }

    private void bindExcludes(SQLiteStatement stmt, List<RecurrentConfExclude> excludeList)
    {
        // An empty list writes nothing.
        if (CollectionUtil.isEmptyList(excludeList))
        {
            return;
        }

        for (RecurrentConfExclude except : excludeList)
        {
            // Each row is bound in full before execute, so no clearBindings is needed. A
            // SQLiteConstraintException on one row is logged and the loop goes on, so one rejected
            // date does not fail the batch or its transaction.
            try
            {
                stmt.bindLong(1, except.eventId);
                stmt.bindLong(2, except.excludeTime);
                stmt.execute();
            } catch (SQLiteConstraintException e)
            {
                LogUtil.warn(logTag, "saveRecurrentExceptWithoutTransaction-> SQLiteConstraintException,continue.%s",
                        e.toString());
            }
        }
    }

    private void bindRecurrentProperty(SQLiteStatement stmt, Conference conference)
    {
        // Non-recurrent conferences, and recurrent ones without recurrentProp, write no property
        // row. saveConferenceArray has already cleared any old one through deleteConfRows, so such
        // an event is left with none.
        if (!conference.isRecurrent)
        {
            return;
        }

        RecurrentConfProperty property = conference.recurrentProp;

        if (property == null)
        {
            LogUtil.info(logTag,
                    "single recurrent conference event id :" + conference.eventId + " ConferenceName:"
                            + conference.confName);
            return;
        }

        // The parameter order follows insertRecurrentPropSql, where recurrent_type comes before
        // event_id.
        stmt.bindLong(1, property.recurrentType);
        stmt.bindLong(2, conference.eventId);
        stmt.bindLong(3, conference.recurrentProp.interval);
        stmt.bindString(4, conference.recurrentProp.frequency);
        stmt.bindLong(5, conference.recurrentProp.setPosition);
        stmt.bindString(6, conference.recurrentProp.getWeekDaysText());
        stmt.bindString(7, conference.recurrentProp.getDayNumbersText());
        stmt.bindLong(8, conference.recurrentProp.month);
        stmt.bindLong(9, conference.recurrentProp.repeatCount);
        stmt.bindLong(10, conference.recurrentProp.repeatStartTime);
        stmt.bindLong(11, conference.recurrentProp.repeatEndTime);
        stmt.execute();
    }

    private void bindRecurrentTimes(SQLiteStatement stmt, List<RecurrentConfTime> timeList)
    {
        if (CollectionUtil.isEmptyList(timeList))
        {
            return;
        }

        for (RecurrentConfTime recurrentTime : timeList)
        {
            try
            {
                // Each RecurrentConfTime's own confId goes into event_id, so the instance object,
                // not the conference being saved, decides which conference the row belongs to.
                stmt.bindLong(1, recurrentTime.confId);
                stmt.bindLong(2, recurrentTime.startTime);
                stmt.bindLong(3, recurrentTime.endTime);
                stmt.execute();
            } catch (SQLiteConstraintException e)
            {
                LogUtil.warn(logTag, " saveRecurrentConfTime-> sqliteConstraintException,continue.%s", e.toString());
            }
        }
    }

    /**
     * 根据eventID删除会议及其与会者、重复属性、重复实例和例外记录
     * 
     * @param db
     * @param eventId
     * @return 删除的会议记录数
     */
    private int deleteConfRows(SQLiteDatabase db, long eventId)
    {
        LogUtil.debug(logTag, "deleteConfWithoutTransaction-> save-conf:eventId=%d", eventId);
        // The same WHERE text is used for all five tables; eventId is concatenated as a number, as
        // in event_id=55.
        String whereTable = "event_id=" + eventId;
        LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete conf before.");
        // The conference row is deleted first, and its count decides whether the child tables are
        // touched.
        int result = db.delete("conference", whereTable, null);
        LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete conf after.");

        // When no conference row existed, child rows with that eventId are left in place. For
        // example, instance rows saved by saveRecurrentConfTimes for an event never saved as a
        // conference survive this call.
        if (result > 0)
        {
            // 删除表conf_member_relation对应的记录信息
            whereTable = "event_id=" + eventId;
            LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete part before.");
            db.delete("conf_member_relation", whereTable, null);
            LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete part after.");

            // 会议重复对应表recurrent_conf_property的记录信息
            whereTable = "event_id=" + eventId;
            LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete recurrent-property before.");
            db.delete("recurrent_conf_property", whereTable, null);
            LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete recurrent-property after.");

            // 会议重复实例表recurrent_conf_time删除对应的记录信息
            whereTable = "event_id=" + eventId;
            LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete recurrent_conf_time before.");
            db.delete("recurrent_conf_time", whereTable, null);
            LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete recurrent_conf_time after.");

            // 会议重复例外表recurrent_conf_exclude删除对应的记录信息
            whereTable = "event_id=" + eventId;
            LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete recurrent_conf_exclude before.");
            db.delete("recurrent_conf_exclude", whereTable, null);
            LogUtil.debug(logTag, "saveOrUpdateConferenceList->conf execute delete recurrent_conf_exclude  after.");
        } else
        {
            LogUtil.info(logTag, "deleteConfWithoutTransaction->delete failure, eventId = %d", eventId);
        }
        return result;
    }

    private void safeEndTransaction(SQLiteDatabase db)
    {
        if (db == null)
        {
            return;
        }
        try
        {
            // Commits if setTransactionSuccessful was called since beginTransaction, otherwise
            // rolls back. With no open transaction Android throws IllegalStateException, which the
            // catch logs.
            db.endTransaction();
        } catch (Exception e)
        {
            LogUtil.error(logTag, "safeEndTransaction exception", e);
        }
    }

    private ConfAddress readConfAddress(Cursor cursor)
    {
        ConfAddress confAddress = new ConfAddress();
        // Positions follow addressColumns: id, type, name, address, latitude, longitude, updTime,
        // usedcount.
        confAddress.id = cursor.getLong(0);
        confAddress.addressType = cursor.getInt(1);
        confAddress.name = cursor.getString(2);
        confAddress.address = cursor.getString(3);
        confAddress.latitude = cursor.getDouble(4);
        confAddress.longitude = cursor.getDouble(5);
        confAddress.updateTime = cursor.getLong(6);
        confAddress.usedCount = cursor.getInt(7);
        return confAddress;
    }

    private RecurrentConfExclude readRecurrentExclude(Cursor cursor)
    {
        RecurrentConfExclude exclude = new RecurrentConfExclude();
        // Positions follow excludeColumns: event_id, then exclude_date.
        exclude.eventId = cursor.getLong(0);
        exclude.excludeTime = cursor.getLong(1);
        return exclude;
    }

    private Conference readConferenceBasic(Cursor c)
    {
        Conference conference = new Conference();

        // Positions follow the 32 columns shared by selectConfColumns and buildRecurrentListSql.
        // Column 0 is m.invite_state, stored in durationType, and the start and end times come
        // from the joined instance subquery rather than from the conference row.
        conference.durationType = c.getInt(0);
        conference.confId = c.getInt(1);
        conference.eventId = c.getLong(2);
        conference.confName = c.getString(3);
        conference.confAddressText = c.getString(4);
        conference.confDate = c.getInt(5);
        conference.startTime = c.getInt(6);
        conference.endTime = c.getInt(7);
        conference.confDesc = c.getString(8);
        conference.confPwd = c.getString(9);
        conference.confState = c.getInt(10);
        conference.hosterId = c.getInt(11);
        conference.hosterName = c.getString(12);
        conference.hosterPwd = c.getString(13);
        conference.isGnetConf = c.getInt(14) != 0;
        conference.isWholeDayConf = c.getInt(15) != 0;
        conference.isRecurrent = c.getInt(16) != 0;
        // For recurrent rows updateTime copies startTime, which in these list queries is the
        // instance's start.
        if (conference.isRecurrent)
        {
            conference.updateTime = conference.startTime;
        }
        conference.timezone = c.getString(17);
        conference.relateDiscussionId = c.getInt(18);
        conference.createTime = c.getLong(19);
        conference.subState = c.getInt(20);
        // subState receives the language column, and roomType reads categories, where
        // bindConferenceRow stored it as text.
        conference.roomType = c.getInt(21);
        conference.billingCode = c.getInt(22);
        conference.localUpdateTime = c.getLong(23);
        conference.eventSource = c.getInt(24);
        conference.lastSyncDate = c.getLong(25);
        conference.externalId = c.getString(26);
        conference.location = c.getString(27);
        // parseConfAddress is given the partly filled object after confAddressText and location
        // are set; fields read later in this method are still unset when it runs.
        conference.addressInfo = ConferenceManager2.getInstance().parseConfAddress(conference);
        conference.parentEventId = c.getLong(28);
        conference.streamId = c.getString(29);
        // Column 30 is importance and column 31 is confHostId, matching what bindConferenceRow
        // stores in them.
        conference.isDeleted = c.getInt(30) != 0;

        conference.maxMembers = c.getInt(31);

        return conference;
    }

    private Conference readConferenceExtended(Cursor c)
    {
        Conference conference = new Conference();

        // Positions 0 to 40 follow conferenceColumns. Reordering that array, or the columns of
        // insertConferenceSql, requires the same change here.
        conference.eventId = c.getLong(0);
        conference.confId = c.getInt(1);
        conference.confName = c.getString(2);
        conference.confAddressText = c.getString(3);
        conference.confDate = c.getInt(4);
        conference.startTime = c.getInt(5);
        conference.endTime = c.getInt(6);
        conference.confDesc = c.getString(7);
        conference.confPwd = c.getString(8);
        conference.confState = c.getInt(9);
        conference.hosterId = c.getInt(10);
        conference.hosterName = c.getString(11);
        conference.hosterPwd = c.getString(12);
        conference.isGnetConf = c.getInt(13) != 0;
        conference.isWholeDayConf = c.getInt(14) != 0;
        conference.isRecurrent = c.getInt(15) != 0;
        if (conference.isRecurrent)
        {
            conference.updateTime = conference.startTime;
        }
        conference.timezone = c.getString(16);
        conference.relateDiscussionId = c.getInt(17);
        conference.createTime = c.getLong(18);
        // Column 19 is language and 20 is categories, mirroring the mapping in
        // readConferenceBasic.
        conference.subState = c.getInt(19);
        conference.roomType = c.getInt(20);
        conference.billingCode = c.getInt(21);
        conference.localUpdateTime = c.getLong(22);
        conference.eventSource = c.getInt(23);
        conference.lastSyncDate = c.getLong(24);
        conference.externalId = c.getString(25);
        conference.location = c.getString(26);
        conference.addressInfo = ConferenceManager2.getInstance().parseConfAddress(conference);
        conference.parentEventId = c.getLong(27);
        conference.streamId = c.getString(28);
        conference.isDeleted = c.getInt(29) != 0;
        conference.isSyncable = c.getInt(30) != 0;
        conference.rooms = c.getString(31);
        // The allow flags, video_mode and large_group are tested with == 1 while the other flags
        // use != 0. bindConferenceRow writes only 0 or 1, so rows saved by this class read the
        // same either way.
        conference.isAllowHardware = c.getInt(32) == 1;
        conference.isAllowBox = c.getInt(33) == 1;
        conference.isAllowLync = c.getInt(34) == 1;
        conference.streamUrl = c.getString(35);
        conference.streamPwd = c.getString(36);
        conference.isVideoMode = c.getInt(37) == 1;
        conference.maxMembers = c.getInt(38);
        conference.isLargeGroup = c.getInt(39) == 1;
        conference.confNodeType = c.getInt(40);

        return conference;
    }

    public synchronized ReturnMessage cancelConference(long eventId)
    {
        return cancelConferenceFlagged(eventId, false);
    }

    public synchronized ReturnMessage cancelConferenceFlagged(long eventId, boolean isMark)
    {
        ReturnMessage result = new ReturnMessage();

        SQLiteDatabase db = null;
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                ContentValues cv = new ContentValues();
                // Cancelling sets conf_state 5, the value that the list, conflict and date queries
                // filter out with conf_state != 5, and bumps local_update_time.
                cv.put("conf_state", 5);
                cv.put("local_update_time", DateTimeUtil.getCurrentTime());
                // The conf_state != 5 condition leaves already cancelled rows alone, so their
                // local_update_time is not bumped again. The count is not checked, so an unknown
                // eventId still returns 0.
                db.update("conference", cv, "event_id=" + eventId + " AND conf_state != 5", null);
                result.errorCode = 0;
            } else
            {
                result.errorCode = 159;
                LogUtil.error(logTag, "Cancel conf failed");
            }
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "cancelConfIllegalStateException=>%s", e.toString());
        } catch (Exception e)
        {
            result.errorCode = 159;
            LogUtil.error(logTag, " cancelConf failed .%s", e.toString());
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    public synchronized ReturnMessage cancelConfByParentEventId(long parentEventId)
    {
        ReturnMessage result = new ReturnMessage();
        // A non-positive parent id gives -1 without opening the database.
        if (parentEventId <= 0)
        {
            result.errorCode = -1;
            return result;
        }
        SQLiteDatabase db = null;
        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                ContentValues cv = new ContentValues();
                cv.put("conf_state", 5);
                cv.put("local_update_time", DateTimeUtil.getCurrentTime());
                // Cancels every child of the parent but not the parent itself. For parent 10 with
                // children 11 and 12 carrying parent_event_id 10, rows 11 and 12 get state 5 and
                // row 10 is untouched.
                String where = "parent_event_id=" + parentEventId + " AND event_id != " + parentEventId
                        + " AND conf_state != 5";
                int ret = db.update("conference", cv, where, null);
                result.errorCode = 0;
                // Zero updated rows is logged and still reported as 0.
                if (ret <= 0)
                {
                    LogUtil.error(logTag, "cancelConfByParentEventId-> cancelConf success updated rows is 0");
                    result.errorCode = 0;
                }
            } else
            {
                result.errorCode = 159;
                LogUtil.error(logTag, "cancelConfByParentEventId->Cancel conf failed");
            }
        } catch (IllegalStateException e)
        {
            result.errorCode = 150;
            LogUtil.warn(logTag, "cancelConfIllegalStateException=>%s", e.toString());
        } catch (Exception e)
        {
            result.errorCode = 159;
            LogUtil.error(logTag, " cancelConf failed .%s", e.toString());
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }

        return result;
    }

    private int updateLocalUpdateTimeRows(SQLiteDatabase db, String eventId, long time)
    {
        ContentValues cv = new ContentValues();
        cv.put("local_update_time", time);
        // eventId is text placed inside IN ( ), so it may be one id or a comma-separated list:
        // "3,4" gives event_id in ( 3,4). When isEmptyString reports it empty, the WHERE is null
        // and every conference row is updated.
        String whereCase = "event_id in ( " + eventId + ")";
        int ret = db.update("conference", cv, CollectionUtil.isEmptyString(eventId) ? null : whereCase, null);
        LogUtil.info(logTag, " updateLocalUpdateTime-> update local update time, eventId = %s ,result = %d ", eventId,
                ret);
        // Collapses the row count to 0 when at least one row changed and -1 otherwise.
        return ret > 0 ? 0 : -1;
    }

    public synchronized ReturnMessage updateLocalUpdateTime(String eventId, long updateTimeStamp)
    {
        LogUtil.debug(logTag, " updateLocalUpdateTime-> update local update time, eventIds = %s ,updateTimeStamp = %d ",
                eventId, updateTimeStamp);
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;

        // A timestamp of zero or below is refused with -1 before the database is opened.
        if (updateTimeStamp <= 0)
        {
            result.errorCode = -1;
            return result;
        }

        try
        {
            db = dbHelper.getWritableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                // body holds the helper's 0 or -1; errorCode is not set on this path, so callers
                // read the row outcome from body.
                result.body = updateLocalUpdateTimeRows(db, eventId, updateTimeStamp);
            } else
            {
                result.errorCode = 155;
            }
        } catch (Exception e)
        {
            LogUtil.error(logTag, " updateLocalUpdateTime-> update failed.%s", e.toString());
            result.errorCode = -1;
        } finally
        {
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * Answers through errorCode: 0 means a conflicting conference exists. -1 means none was found,
     * the database was unavailable, or an exception occurred; these cases cannot be told apart.
     */
    public synchronized ReturnMessage queryConflict(long selfConfId, int selfUserId, long conflictStarTime,
            long conflictEndTime)
    {
        // 先查非重复会议的冲突，没有冲突再查重复会议实例的冲突
        ReturnMessage result = new ReturnMessage();
        // The first query checks non-recurrent conferences against their own start and end. The
        // second checks recurrent conferences through each stored instance in recurrent_conf_time.
        String sql = buildExistingConflictSql("c", selfConfId, selfUserId, conflictStarTime, conflictEndTime);
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = dbHelper.getReadableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                cursor = db.rawQuery(sql, null);
                // The first hit is enough; the cursor is closed in finally.
                if ((null != cursor) && (cursor.moveToFirst()))
                {
                    result.errorCode = 0;
                    return result;
                }
                // 查询对应的重复会议
                if (null != cursor)
                {
                    // Closed before the variable is reassigned, because finally closes only the
                    // cursor the variable holds at the end.
                    cursor.close();
                }
                sql = buildRecurrentConflictSql("rt", selfConfId, selfUserId, conflictStarTime, conflictEndTime);
                cursor = db.rawQuery(sql, null);
                if ((null != cursor) && (cursor.moveToFirst()))
                {
                    result.errorCode = 0;
                    return result;
                }
                result.errorCode = -1;
            } else
            {
                result.errorCode = -1;
            }
        } catch (Exception e)
        {
            LogUtil.error(logTag, " queryExsistConflictConf-> db Ecveption!%s", e.toString());
            result.errorCode = -1;
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * Returns the stored invite_state, or -1 for invalid ids, a missing row, an unavailable
     * database or an SQL error.
     */
    public synchronized int queryInviteState(long eventId, int realUserId)
    {
        if ((eventId <= 0) || (realUserId <= 0))
        {
            LogUtil.warn(logTag, "queryConference-> param invalid, eventId: %d, realUserId: %d", eventId, realUserId);
            return -1;
        }

        int inviteState = -1;
        StringBuilder selection = new StringBuilder();
        // Both ids are concatenated as numbers, for example event_id=9 AND user_account=123.
        selection.append("event_id").append('=').append(eventId).append(" AND ").append("user_account").append('=')
                .append(realUserId);
        LogUtil.debug(logTag, "queryConference->selection = %s", selection);

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = dbHelper.getReadableDatabase();
            if (null != db && dbHelper.waitUntilUnlocked(db))
            {
                String[] resultColumns = { "invite_state" };
                cursor = db.query("conf_member_relation", resultColumns, selection.toString(), null, null, null,
                        null);
                if (null != cursor && cursor.moveToFirst())
                {
                    inviteState = cursor.getInt(0);
                } else
                {
                    LogUtil.warn(logTag, "queryConference->cursor is null or move to first failure");
                }
            } else
            {
                LogUtil.warn(logTag, "queryConference->db is null or locked");
            }
        } catch (SQLException e)
        {
            LogUtil.warn(logTag, "queryConference->exception,%s", e.toString());
        } catch (IllegalStateException e)
        {
            LogUtil.warn(logTag, "queryConfPartInviteStateIllegalStateException=>%s", e.toString());
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }

            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return inviteState;
    }

    /**
     * 按时间升序查询会议列表，结束时间包含在内
     */
    public ReturnMessage queryConferenceWindow(boolean isConvert, boolean startTimeContain, int realUserId,
            long startTime, long endTime, int querySize)
    {
        // Always ascending, with an inclusive end and no event_id cut-off. This method is not
        // synchronized itself; queryConferenceList takes the lock.
        return queryConferenceList(isConvert, startTimeContain, true, realUserId, startTime, endTime, querySize, true,
                0);
    }

    /**
     * Builds the WHERE tail, ORDER BY and LIMIT for one union branch. With tableName "c", start
     * inclusive, end exclusive, 1000 to 5000, forward, afterConfId 42 and limit 10 it yields: AND
     * c.start_time>=1000 AND c.start_time < 5000 AND c.conf_state != 5 AND c.event_id > 42 ORDER
     * BY c.start_time asc , c.event_id asc LIMIT 10.
     */
    private StringBuffer buildTimeWindowClause(String tableName, boolean startTimeContain, boolean endTimeContain,
            long startTime, long endTime, boolean isForward, long afterConfId, int limit)
    {
        StringBuffer timeSqlBuffer = new StringBuffer();
        timeSqlBuffer.append("  AND ");
        timeSqlBuffer.append(tableName);
        timeSqlBuffer.append(".");
        timeSqlBuffer.append("start_time");

        if (startTimeContain)
        {
            timeSqlBuffer.append(">=");
        } else
        {
            timeSqlBuffer.append(">");
        }
        timeSqlBuffer.append(startTime);

        // 最后一条会议记录时间
        if (endTime > 0)
        {
            timeSqlBuffer.append(" AND ");
            timeSqlBuffer.append(tableName);
            timeSqlBuffer.append(".");
            timeSqlBuffer.append("start_time");

            if (endTimeContain)
            {
                timeSqlBuffer.append(" <= ");
            } else
            {
                timeSqlBuffer.append(" < ");
            }
            timeSqlBuffer.append(endTime);
        }

        // conf_state and event_id always use the alias c, whatever tableName is, because both
        // branches in buildConferenceListSql alias conference as c.
        timeSqlBuffer.append(" AND c.");
        timeSqlBuffer.append("conf_state");
        timeSqlBuffer.append(" != ");
        timeSqlBuffer.append(5);

        // 指定页的最后一个会议ID
        if (afterConfId > 0)
        {
            timeSqlBuffer.append(" AND c.");
            timeSqlBuffer.append("event_id");
            if (isForward)
            {
                timeSqlBuffer.append(" > ");
            } else
            {
                timeSqlBuffer.append(" < ");
            }
            timeSqlBuffer.append(afterConfId);
        }

        // The secondary order on event_id follows the direction of the time order. Together with
        // the event_id cut-off, this lets a page resume after the last row of the previous one.
        return timeSqlBuffer.append(" ORDER BY ").append(tableName).append(".start_time")
                .append(isForward ? " asc " : " desc ").append(" , c.").append("event_id")
                .append(!isForward ? " desc " : " asc ").append(" LIMIT ").append(limit);
    }

    /**
     * Builds the full list query. An inner union collects (event_id, start, end) triples:
     * non-recurrent conferences with their own times, and recurrent ones expanded per instance for
     * the given user. Each triple is then joined back to the conference row and to the user's
     * relation row.
     */
    private String buildConferenceListSql(boolean startTimeContain, boolean endTimeContain, int userId,
            long startTime, long endTime, int maxSize, boolean isForward, long afterConfId)
    {
        // "c" filters the conference row's own start_time, and "rct" filters each
        // recurrent_conf_time instance; both clauses carry their own ORDER BY and LIMIT maxSize.
        StringBuffer sqlNoCycle = buildTimeWindowClause("c", startTimeContain, endTimeContain, startTime, endTime,
                isForward, afterConfId, maxSize);

        StringBuffer sqlCycled = buildTimeWindowClause("rct", startTimeContain, endTimeContain, startTime, endTime,
                isForward, afterConfId, maxSize);

        // 非重复会议取会议本身的时间，重复会议取各实例的时间
        StringBuilder sqlTime = new StringBuilder()
                .append(" select * from ( select c.event_id,c.start_time,c.end_time from conference c where c.is_recurrent=0 ")
                .append(sqlNoCycle).append(")").append(" union ")
                .append(" select * from ( select c.event_id,rct.start_time,rct.end_time from conference c ")
                .append(" join recurrent_conf_time rct on c.event_id = rct.event_id ")
                .append("  LEFT JOIN conf_member_relation AS mr on c.event_id = mr.event_id ")
                .append(" where c.is_recurrent=1 AND mr.invite_state != 2 and mr.user_account = ").append(userId)
                .append(sqlCycled).append(")");

        // Each branch sits in select * from ( ... ) because SQLite does not allow ORDER BY or
        // LIMIT on individual members of a UNION. The outer left join matches the user's relation
        // row, but the WHERE tests m.invite_state, and NULL != 2 is not true. Conferences without
        // a relation row for userId are therefore dropped too.
        return new StringBuilder().append(selectConfColumns).append(" from ").append("conference").append(" as c")
                .append(" join ").append(" ( ").append(sqlTime).append(" ) as re0 on c.event_id = re0.event_id")
                .append(" left join ").append("conf_member_relation").append(" as m").append(" on ( c.")
                .append("event_id").append(" = m.").append("event_id").append(" and m.").append("user_account")
                .append(" = ").append(userId).append(" ) ").append(" where m.").append("invite_state")
                .append(" != ").append(2).append(" ORDER BY re0.start_time").append(isForward ? " asc " : " desc ")
                .append(" , c.").append("event_id").append(!isForward ? " desc " : " asc ").append(" LIMIT ")
                .append(maxSize).toString();
    }

    /**
     * Lists recurrent conferences with one chosen instance each, plus their property and excluded
     * dates. At least one of realUserId and eventId must be positive, and at least one of
     * startTime and endTime, otherwise -1 is returned.
     */
    public synchronized ReturnMessage queryMaxRecurrentConfList(int realUserId, long startTime, long endTime,
            long eventId)
    {
        String tag = null;
        long temp = System.currentTimeMillis();
        tag = logTag;
        LogUtil.debug(tag, "queryMaxRecurrentConfTimeList-> enter :%d", temp);
        ReturnMessage result = new ReturnMessage();

        if ((realUserId <= 0) && (eventId <= 0))
        {
            result.errorCode = -1;
            tag = logTag;
            LogUtil.warn(tag, " queryMaxRecurrentConfList->userId <=0&&eventId<=0");
            return result;
        }

        if ((startTime <= 0) && (endTime <= 0))
        {
            result.errorCode = -1;
            tag = logTag;
            LogUtil.warn(tag, " queryMaxRecurrentConfList-> startTime <=0&&endTime<=0");
            return result;
        }

        SQLiteDatabase db = null;
        Cursor cursor = null;
        String sql = buildRecurrentListSql(realUserId, startTime, endTime, eventId);
        // The SQL is built in full before the database is opened; every value in it is
        // concatenated, so rawQuery gets no arguments.
        StringBuffer builder = new StringBuffer(sql);

        try
        {
            db = dbHelper.getReadableDatabase();
            if (null == db || (!dbHelper.waitUntilUnlocked(db)))
            {
                result.errorCode = -1;
                return result;
            }

            cursor = db.rawQuery(builder.toString(), null);
            if (null == cursor)
            {
                result.errorCode = -1;
                return result;
            }

            List<Conference> recurrentConfs = new ArrayList<Conference>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            { // 仅仅获取重复会议基本字段信息
                // Rows are read with readConferenceBasic, as the select in buildRecurrentListSql
                // keeps its 32-column order.
                Conference conference = readConferenceBasic(cursor);

                // The SQL already restricts to is_recurrent=1; the check also guards which rows
                // reach the result list.
                if (conference.isRecurrent)
                { // 重复会议
                    // Both lookups use the database this method holds. queryRecurrentExcludes is
                    // synchronized and re-enters this object's monitor.
                    ReturnMessage propResult = queryRecurrentProperty(db, conference.eventId);
                    if (propResult.isSuccess() && null != propResult.body)
                    {
                        conference.recurrentProp = (RecurrentConfProperty) propResult.body;
                    }

                    ReturnMessage excludeResult = queryRecurrentExcludes(db, conference.eventId);
                    if (null != excludeResult && excludeResult.isSuccess() && null != excludeResult.body)
                    {
                        conference.excludeList = (List<RecurrentConfExclude>) excludeResult.body;
                    }
                    recurrentConfs.add(conference);
                }
                cursor.moveToNext();
            }

            result.body = recurrentConfs;
            result.errorCode = 0;
        } catch (Exception e)
        {
            e.printStackTrace();
            result.errorCode = -1;
            tag = logTag;
            LogUtil.error(tag, " queryMaxRecurrentConfTimeList-> exception!%s", e.toString());
        } finally
        {
            if (null != cursor)
            {
                cursor.close();
            }
            if (null != db)
            {
                dbHelper.setCurrentDatabase(db);
            }
            temp = System.currentTimeMillis();
            tag = logTag;
            LogUtil.debug(tag, "queryMaxRecurrentConfTimeList-> end :%d", temp);
        }
        return result;
    }

    /**
     * 查询重复会议列表，每个重复会议取开始时间最大的实例
     */
    private String buildRecurrentListSql(int realUserId, long startTime, long endTime, long eventId)
    {
        StringBuffer confTimeRecurrentBuff = new StringBuffer();
        // With endTime set, each event contributes its latest instance, provided that instance
        // starts before endTime. When max() is used, SQLite takes the bare end_time from the same
        // row as the maximum.
        if (endTime > 0)
        {
            confTimeRecurrentBuff.append("select  event_Id,max(start_time) as start_time,end_time");
            confTimeRecurrentBuff.append(" from recurrent_conf_time");
            confTimeRecurrentBuff.append(" group by event_id  having start_time <");
            confTimeRecurrentBuff.append(endTime);
        } else
        {
            // Without endTime, an event is kept when its latest instance starts before startTime,
            // or when it has fewer than 50 instances after startTime; in that case its overall
            // latest instance is used. With startTime 1000, an event with 30 later instances
            // passes the second branch, while one with 80 later instances passes neither.
            confTimeRecurrentBuff.append("select  event_Id,max(start_time) as start_time,end_time ");
            confTimeRecurrentBuff.append("  from recurrent_conf_time");
            confTimeRecurrentBuff.append(" group by event_Id");
            confTimeRecurrentBuff.append(" having start_time <");
            confTimeRecurrentBuff.append(startTime);
            confTimeRecurrentBuff.append(" union");
            confTimeRecurrentBuff.append(" select  rct.event_Id,max(rct.start_time) as start_time,rct.end_time");
            confTimeRecurrentBuff.append(" from (");
            confTimeRecurrentBuff.append(" select  event_Id,count(event_Id) as cnt");
            confTimeRecurrentBuff.append(" from recurrent_conf_time");
            confTimeRecurrentBuff.append(" where start_time >");
            confTimeRecurrentBuff.append(startTime);
            confTimeRecurrentBuff.append(" group by event_Id");
            confTimeRecurrentBuff.append(" having count(event_Id) < ");
            confTimeRecurrentBuff.append(50);
            confTimeRecurrentBuff.append(" ) re0 join recurrent_conf_time rct on re0.event_Id = rct.event_Id");
            confTimeRecurrentBuff.append(" group by rct.event_Id");
        }

        StringBuilder recurrentBuff = new StringBuilder();
        // The column order matches selectConfColumns, with rc in place of re0, so
        // readConferenceBasic can read these rows.
        recurrentBuff.append(" select  m.invite_state, c.conf_id ,c.event_id,c.conf_name,c.conf_address,c.conf_date,rc.start_time, ");
        recurrentBuff.append(" rc.end_time,c.conf_desc,c.conf_pwd,c.conf_state,c.hoster_id,c.hoster_name, ");
        recurrentBuff.append(" c.hoster_pwd,c.is_gnet_conf,c.is_whole_day_conf,c.is_recurrent,c.timezone, ");
        recurrentBuff.append(" c.relate_grpid,c.last_update_time,c.language,c.categories, c.billingcode,c.local_update_time, ");
        recurrentBuff.append(" c.eventSource,c.last_sync_date,c.external_id,c.addr_extrainfo,c.parent_event_id,c.room_id,c.importance,c.confHostId ");
        recurrentBuff.append(" from conference as c  left join conf_member_relation  as m  on c.event_id = m.event_id ");
        recurrentBuff.append(" join  (");
        recurrentBuff.append(confTimeRecurrentBuff);
        recurrentBuff.append(") as rc  on c.event_id = rc.event_id ");
        // The inner join on recurrent_conf_property drops recurrent conferences that have no
        // property row.
        recurrentBuff.append(" join recurrent_conf_property rcp on c.event_id = rcp.event_id ");
        recurrentBuff.append(" where c.is_recurrent=1 AND c.conf_state != 5  AND m.invite_state != 2 ");
        // A series with repeat_end_time of 0 or below, or one ending after startTime, passes.
        recurrentBuff.append(" and ( rcp.repeat_end_time <=0 or rcp.repeat_end_time>" + startTime + " ) ");

        if (eventId > 0)
        {
            recurrentBuff.append(" and c.event_id = ");
            recurrentBuff.append(eventId);
        }

        // Without realUserId the left join matches every participant of the event, so a conference
        // appears once per participant whose invite_state is not 2.
        if (realUserId > 0)
        { // 参会者信息
            recurrentBuff.append(" and m.user_account  = ");
            recurrentBuff.append(realUserId);
        }
        return recurrentBuff.toString();
    }

    /**
     * 非重复会议的冲突查询
     */
    private String buildExistingConflictSql(String tableName, long selfConfId, int selfUserId, long conflictStarTime,
            long conflictEndTime)
    {
        // The inner join on conf_member_relation limits the check to conferences the user is
        // related to. The user's own conference selfConfId, cancelled conferences (state 5) and
        // relation rows with invite_state 2 are left out.
        return new StringBuffer().append(" select c.event_id from conference  as c").append(" join ")
                .append("conf_member_relation").append(" as m").append(" on (c.").append("event_id").append(" = m.")
                .append("event_id").append(") where m.").append("user_account").append(" = ").append(selfUserId)
                .append(" AND " + buildOverlapClause(tableName, conflictStarTime, conflictEndTime)).append(" AND c.")
                .append("conf_state").append(" != ").append(5).append(" AND m.").append("invite_state")
                .append(" != ").append(2).append(" AND c.").append("event_id").append(" != ").append(selfConfId)
                .append(" AND c.").append("is_recurrent").append(" = 0").toString();
    }

    private String buildOverlapClause(String tablePrefix, long conflictStarTime, long conflictEndTime)
    {
        // A stored range conflicts when it starts inside the request, ends inside it, or covers
        // it. For a request of 1000 to 2000: 1500–2500 matches the first test, 500–1500 the
        // second, and 500–2500 the third. 2000–3000 and 500–1000 match none, so ranges that only
        // touch do not conflict.
        String logMsg = " ((" + tablePrefix + ".start_time >= %d  and " + tablePrefix + ".start_time < %d ) or ("
                + tablePrefix + ".end_time > %d  and " + tablePrefix + ".end_time <= %d ) or (" + tablePrefix
                + ".start_time <= %d  and " + tablePrefix + ".end_time >= %d ))";
        return String.format(logMsg, conflictStarTime, conflictEndTime, conflictStarTime,
                conflictEndTime, conflictStarTime, conflictEndTime);
    }

    /**
     * 重复 会议的查询，直接在重复信息实例中寻找
     */
    private String buildRecurrentConflictSql(String tableName, long selfConfId, int selfUserId,
            long conflictStarTime, long conflictEndTime)
    {
        // Produces one row per matching instance; queryConflict only needs to know whether a first
        // row exists.
        return new StringBuffer().append(" select c.event_id from conference  as c").append(" join ")
                .append("conf_member_relation").append(" as m").append(" on (c.").append("event_id").append(" = m.")
                .append("event_id").append(") ").append("join ").append("recurrent_conf_time").append(" as rt ")
                .append(" on c.").append("event_id").append(" = rt.").append("event_id").append(" where m.")
                .append("user_account").append(" = ").append(selfUserId)
                .append(" AND " + buildOverlapClause(tableName, conflictStarTime, conflictEndTime)).append(" AND c.")
                .append("conf_state").append(" != ").append(5).append(" AND m.").append("invite_state")
                .append(" != ").append(2).append(" AND c.").append("event_id").append(" != ").append(selfConfId)
                .append(" AND c.").append("is_recurrent").append(" = 1").toString();
    }

    /**
     * Shared order for every query read with readConferenceExtended: queryConferenceByRelateGroup,
     * queryConferenceDetail and queryConferencesWhere. It lists the same 41 columns as
     * insertConferenceSql but in a different order.
     */
    private final String[] conferenceColumns = { "event_id", "conf_id", "conf_name", "conf_address", "conf_date",
            "start_time", "end_time", "conf_desc", "conf_pwd", "conf_state", "hoster_id", "hoster_name",
            "hoster_pwd", "is_gnet_conf", "is_whole_day_conf", "is_recurrent", "timezone", "relate_grpid",
            "last_update_time", "language", "categories", "billingcode", "local_update_time", "eventSource",
            "last_sync_date", "external_id", "addr_extrainfo", "parent_event_id", "room_id", "importance",
            "allow_ext_attend", "device", "is_allow_hardware", "is_allow_box", "is_allow_lync", "stream_url",
            "stream_pwd", "video_mode", "confHostId", "large_group", "conf_node_type" };

    /**
     * Read by position in queryRecurrentProperty. Column 0 is event_id, which is read into
     * baseTime.
     */
    private final String[] propertyColumns = { "event_id", "recurrent_type", "interval", "frequency", "bysetpos",
            "byday", "bymonthday", "bymonth", "repeat_count", "repeat_start_time", "repeat_end_time" };

    private static final String[] timeColumns = { "event_id", "start_time", "end_time" };

    /**
     * Read by position in readRecurrentExclude.
     */
    private static final String[] excludeColumns = { "event_id", "exclude_date" };

    /**
     * Read by position in readConfAddress; queryUsedLocation passes it as the projection.
     */
    private static final String[] addressColumns = { "id", "type", "name", "address", "latitude", "longitude",
            "updTime", "usedcount" };

    /**
     * Built once in the static block and copied into each list query by append. Its 32 columns
     * must stay in the order readConferenceBasic reads, starting with m.invite_state and taking
     * the times from the re0 subquery.
     */
    private static final StringBuilder selectConfColumns = new StringBuilder();
    static
    {
        selectConfColumns
                .append("select m.invite_state, c.conf_id ,c.event_id,c.conf_name,c.conf_address,c.conf_date,re0.start_time,re0.end_time,c.conf_desc,c.conf_pwd,c.conf_state, ")
                .append("  c.hoster_id,c.hoster_name,c.hoster_pwd,c.is_gnet_conf,c.is_whole_day_conf,c.is_recurrent,c.timezone,c.relate_grpid,c.last_update_time,c.language, ")
                .append("  c.categories, c.billingcode,c.local_update_time, c.eventSource,c.last_sync_date,c.external_id,c.addr_extrainfo,c.parent_event_id,c.room_id,c.importance,c.confHostId ");
    }

    /**
     * 41 columns and 41 placeholders. bindConferenceRow binds 1 to 41 in this order, so any column
     * added here needs a matching bind at the same position. insert or replace overwrites a row
     * that clashes on a unique key.
     */
    private static final String insertConferenceSql = new StringBuilder()
            .append("insert or replace into ")
            .append("conference")
            .append("(")
            .append("conf_address").append(",")
            .append("conf_date").append(",")
            .append("conf_desc").append(",")
            .append("conf_pwd").append(",")
            .append("conf_state").append(",")
            .append("end_time").append(",")
            .append("hoster_id").append(",")
            .append("hoster_name").append(",")
            .append("hoster_pwd").append(",")
            .append("conf_id").append(",")
            .append("is_gnet_conf").append(",")
            .append("is_recurrent").append(",")
            .append("is_whole_day_conf").append(",")
            .append("conf_name").append(",")
            .append("relate_grpid").append(",")
            .append("reserve").append(",")
            .append("start_time").append(",")
            .append("timezone").append(",")
            .append("categories").append(",")
            .append("event_id").append(",")
            .append("last_update_time").append(",")
            .append("billingcode").append(",")
            .append("local_update_time").append(",")
            .append("eventSource").append(",")
            .append("last_sync_date").append(",")
            .append("external_id").append(",")
            .append("addr_extrainfo").append(",")
            .append("parent_event_id").append(",")
            .append("room_id").append(",")
            .append("importance").append(",")
            .append("allow_ext_attend").append(",")
            .append("device").append(",")
            .append("is_allow_hardware").append(",")
            .append("is_allow_box").append(",")
            .append("is_allow_lync").append(",")
            .append("stream_url").append(",")
            .append("stream_pwd").append(",")
            .append("video_mode").append(",")
            .append("confHostId").append(",")
            .append("large_group").append(",")
            .append("conf_node_type")
            .append(")values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")
            .toString();

    /**
     * Parameters are 1 event_id, 2 invite_state, 3 user_account, 4 user_type and 5
     * phone_external_info, in the order bindConfParts binds them.
     */
    private static final String insertPartSql = new StringBuilder()
            .append("insert or replace into ").append("conf_member_relation")
            .append("(")
            .append("event_id").append(",")
            .append("invite_state").append(",")
            .append("user_account").append(",")
            .append("user_type").append(",")
            .append("phone_external_info")
            .append(")values(?,?,?,?,?)")
            .toString();

    /**
     * Parameters are 1 event_id and 2 exclude_date; used by bindExcludes from saveConferenceArray
     * and saveRecurrentExcepts.
     */
    private static final String insertExcludeSql = new StringBuffer()
            .append(" insert or replace into ")
            .append("recurrent_conf_exclude")
            .append("(")
            .append("event_id")
            .append(",")
            .append("exclude_date")
            .append(") values (?,?)")
            .toString();

    /**
     * Parameters are 1 event_id, 2 start_time and 3 end_time; bindRecurrentTimes fills event_id
     * from each instance's confId.
     */
    private static final String insertRecurrentTimeSql = new StringBuffer()
            .append(" insert or replace into ")
            .append("recurrent_conf_time")
            .append("(")
            .append("event_id")
            .append(",")
            .append("start_time")
            .append(",")
            .append("end_time")
            .append(") values (?,?,?)")
            .toString();

    /**
     * recurrent_type comes first and event_id second; bindRecurrentProperty follows this order for
     * all 11 parameters.
     */
    private static final String insertRecurrentPropSql = new StringBuilder()
            .append("insert or replace into ")
            .append("recurrent_conf_property")
            .append("(")
            .append("recurrent_type").append(",")
            .append("event_id").append(",")
            .append("interval").append(",")
            .append("frequency").append(",")
            .append("bysetpos").append(",")
            .append("byday").append(",")
            .append("bymonthday").append(",")
            .append("bymonth").append(",")
            .append("repeat_count").append(",")
            .append("repeat_start_time").append(",")
            .append("repeat_end_time")
            .append(")values(?,?,?,?,?,?,?,?,?,?,?)").toString();

    /**
     * Yields one row whose only column is the largest local_update_time, NULL when the table is
     * empty.
     */
    public static String maxLocalUpdateTimeSql = "select max(" + "local_update_time" + ")" + " from "
            + "conference";

    /**
     * Returns each local calendar day, as YYYY-MM-DD text, on which the user has a conference or
     * recurrent instance with conf_state not 5 and invite_state not 2. datetime with 'unixepoch'
     * reads start_time as seconds since the epoch, and 'localtime' shifts it before strftime
     * formats the day. The outer distinct merges days found in both branches.
     */
    public static String distinctStartTimeSql = " select distinct re0.start_time from ( "
            + " SELECT distinct strftime('%Y-%m-%d',datetime(c.start_time,'unixepoch','localtime')) as start_time "
            + " from conference c join conf_member_relation cr on (c.event_id=cr.event_id) "
            + " where c.is_recurrent=0  and c.start_time>= ? and c.start_time <= ? and cr.user_account=? "
            + " and c.conf_state!=5 and cr.invite_state != 2 "
            + " union "
            + " SELECT distinct strftime('%Y-%m-%d',datetime(rct.start_time,'unixepoch','localtime')) as start_time "
            + " from conference c join conf_member_relation cr on (c.event_id=cr.event_id) "
            + " join recurrent_conf_time rct on c.event_id =rct.event_id "
            + " where c.is_recurrent=1  and rct.start_time>= ? and rct.start_time <= ? and cr.user_account=? "
            + " and c.conf_state!=5 and cr.invite_state != 2 ) as re0";

    // ---- the names the settings and conference tasks call the queries above by

    public ReturnMessage queryConference(long eventId, long startTime)
    {
        // Delegates to the synchronized queryConfByEvent, so participants and recurrence data are
        // loaded.
        return queryConfByEvent(eventId, startTime);
    }

    public ReturnMessage updateExternalId(long eventId, String externalId, long lastSyncDate)
    {
        // lastSyncDate is boxed from a long, so updateConfSyncData never sees it as null; a value
        // of 0 or below is skipped there instead.
        return updateConfSyncData(eventId, externalId, lastSyncDate);
    }

    /**
     * The stored conferences whose column equals value (event_id, or conf_id), read as the detail query reads them;
     * body: List<Conference>, error 157 when none.
     */
    private synchronized ReturnMessage queryConferencesWhere(String selection, String[] args)
    {
        ReturnMessage result = new ReturnMessage();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = dbHelper.getReadableDatabase();
            if (null == db || !dbHelper.waitUntilUnlocked(db))
            {
                result.errorCode = 155;
                return result;
            }
            // Rows come back with the latest start first, so first() picks the latest-starting
            // match.
            cursor = db.query("conference", conferenceColumns, selection, args, null, null, "start_time DESC");
            List<Conference> list = new ArrayList<Conference>();
            // moveToNext from the initial position before the first row visits every row, and a
            // null cursor yields an empty list.
            while (cursor != null && cursor.moveToNext())
            {
                list.add(readConferenceExtended(cursor));
            }
            // No match gives 157 with an empty list as body, not a null body.
            if (list.isEmpty())
            {
                result.errorCode = 157;
            }
            result.body = list;
        }
        catch (Exception e)
        {
            LogUtil.warn(logTag, "queryConferencesWhere->exception: %s", e.getMessage());
            result.errorCode = 156;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
            if (db != null)
            {
                dbHelper.setCurrentDatabase(db);
            }
        }
        return result;
    }

    /**
     * When isSuccess holds, it replaces a list result's body with the list's first element, which
     * is the row with the latest start_time given queryConferencesWhere's ordering.
     */
    private static ReturnMessage first(ReturnMessage listResult)
    {
        if (listResult.isSuccess())
        {
            listResult.body = ((List<?>) listResult.body).get(0);
        }
        return listResult;
    }

    /** The stored rows of the conference; body: List<Conference>. */
    public ReturnMessage queryByEventId(long eventId)
    {
        // Uses the same column reader as the detail query, but applies no recurrence adjustment
        // and loads no participants.
        return queryConferencesWhere("event_id = ?", new String[]{String.valueOf(eventId)});
    }

    /** The conference with that conference number (conf_id); body: Conference. */
    public ReturnMessage queryConference(int confId, long startTime)
    {
        // Matches on conf_id, bound as text, and keeps the latest-starting row when several share
        // the number.
        return first(queryConferencesWhere("conf_id = ?", new String[]{String.valueOf(confId)}));
    }

    /**
     * The conference of a meeting chat session, whose id holds the event id narrowed to int (its low 32 bits);
     * body: Conference.
     */
    public ReturnMessage queryBySessionTarget(int eventIdLow)
    {
        // Matches on the low 32 bits of event_id. For eventIdLow 5, the mask gives 5, so event ids
        // 5 and 4294967301 (2^32 + 5) both match. A negative int such as -1 becomes 4294967295
        // after the mask. CAST turns the bound text argument into a number for the comparison.
        return first(queryConferencesWhere("(event_id & 4294967295) = CAST(? AS INTEGER)",
                new String[]{String.valueOf(eventIdLow & 0xFFFFFFFFL)}));
    }

    public ReturnMessage queryConfStatus(int confId)
    {
        // The int confId widens to long for queryGNetConfState.
        return queryGNetConfState(confId);
    }

    /** The conference's state after the user joined it by phone. */
    public ReturnMessage updatePhoneJoinState(int confId, int state)
    {
        // Delegates to updateGNetConfState, so a conf_id whose insert hits a constraint returns -1
        // and its row is not written.
        return updateGNetConfState(confId, state);
    }

    public ReturnMessage queryConferenceByEvent(long eventId, long startTime)
    {
        // Same call as queryConfByEvent; this wrapper is not synchronized itself, and the lock is
        // taken inside queryConferenceDetail.
        return queryConferenceDetail(eventId, startTime, false);
    }

    public ReturnMessage queryMaxRecurrentConfs(int realUserId, long startTime, long endTime, long eventId)
    {
        // Delegates unchanged; both argument checks of queryMaxRecurrentConfList apply.
        return queryMaxRecurrentConfList(realUserId, startTime, endTime, eventId);
    }

    public ReturnMessage queryParts(long eventId)
    {
        // Goes through queryConfPartListByEvent, which uses the readable database without waiting
        // on it or releasing it.
        return queryConfPartListByEvent(eventId);
    }
}
