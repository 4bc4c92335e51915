/*
 * Gives the app one shared ORMLite DAO for the chat_message table and wraps it in queries that
 * count, page, look up, mark read and delete messages by conference and session. getInstance
 * creates the object on first use, and the constructor opens the DAO through a DatabaseManager
 * built from the app context. Waiting-room rows (is_waiting_room_msg = 1) are left out of the
 * counts, paged reads, read-flag update and scoped delete. Each method catches SQLException, and
 * those returning a value fall back to 0, false, null or an empty list.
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

public class DaoChatMessage {
	
	public static final String tag = "DaoChatMessage";
	
	private  Dao<BeanChatMessage, Integer> mChatMessageDao = null ; 
	private static  DaoChatMessage  instance = null ;
	
	/**
	 * 候会室聊天消息标识
	 */
	private final int WAITING_ROOM_MESSAGE = 1;

	private  DaoChatMessage(){
		try {
			DatabaseManager databaseManager = new DatabaseManager(TangSdkApp.INSTANCE.getAppContext());
			// If this throws, the error is only logged and mChatMessageDao stays null, since the
			// singleton's constructor runs once.
			mChatMessageDao = databaseManager.getChatMessageDao();
		} catch (SQLException e) {
			LogUtil.e(tag, e.getMessage());
		}
	}
	
	public static DaoChatMessage getInstance(){
		if( instance == null ){
			instance = new DaoChatMessage() ;
		}
		return instance ;
	}
	
	/**
	 * delete all records in chat message table
	 */
	public void delete(){
		try{
			// Raw SQL removes every row, waiting-room messages included, unlike the filtered
			// delete(conferenceId, sessionID).
			mChatMessageDao.executeRaw("delete from chat_message");
		}catch(SQLException e){
            e.printStackTrace();
		}
		
	}
	
	/**
	 * Counts received (is_send_msg = NO) and unread (status = STATUS_NEW) messages of one
	 * conference across all sessions. It skips rows whose session_id is "0" and waiting-room rows,
	 * and all five conditions are joined with AND.
	 */
	public long getTotalPrivateUnReadCount(String conferenceId){
		long unReadCount = 0L;
		try {	
			//获得query对象
			QueryBuilder<BeanChatMessage, Integer> queryBuilder = mChatMessageDao.queryBuilder() ;
			Where<BeanChatMessage, Integer> queryWhere = queryBuilder.where();
			queryWhere.and(queryWhere.eq("conference_id", conferenceId),
			queryWhere.eq("is_send_msg", BeanChatMessage.NO),
			queryWhere.eq("status", BeanChatMessage.STATUS_NEW),
			queryWhere.ne("session_id", "0"),
			queryWhere.ne("is_waiting_room_msg", WAITING_ROOM_MESSAGE)

			);

			unReadCount = queryBuilder.countOf();

		}catch(SQLException e){
			e.printStackTrace();
		}
		return unReadCount;
	}
	
	/**
	 * 获取未读消息数
	 */
	public long getUnReadCount(String conferenceId, String sessionID){
		
		long unReadCount = 0L;
		try {
			//获得query对象
			QueryBuilder<BeanChatMessage, Integer> queryBuilder = mChatMessageDao.queryBuilder() ;
			Where<BeanChatMessage, Integer> queryWhere = queryBuilder.where();
			queryWhere.and(queryWhere.eq("conference_id", conferenceId),
					queryWhere.eq("is_send_msg", BeanChatMessage.NO),
					queryWhere.eq("status", BeanChatMessage.STATUS_NEW),
					queryWhere.ne("is_waiting_room_msg", WAITING_ROOM_MESSAGE)
			);

			// Without a session id the count spans every session of the conference, including the
			// session "0" rows that getTotalPrivateUnReadCount leaves out.
			if(sessionID != null){
				queryWhere.and().eq("session_id", sessionID);
			}

			unReadCount = queryBuilder.countOf();

		}catch(SQLException e){
            e.printStackTrace();
		}
		return unReadCount;
	}
	
	public void insert(BeanChatMessage item){
		try{
			mChatMessageDao.create(item);
		}catch(SQLException e){
			LogUtil.e(tag, e.getMessage());
		}	
	}

	/**
	 * 根据会议Id获取聊天消息
	 * @param sessionID
	 * @return
	 */
	public List<BeanChatMessage> select(String conferenceId ,String sessionID,long offset, long count) {
		List<BeanChatMessage> result = new ArrayList<BeanChatMessage>();
		try {
			
			//获得query对象
			QueryBuilder<BeanChatMessage, Integer> queryBuilder = mChatMessageDao.queryBuilder() ;
			Where<BeanChatMessage, Integer> queryWhere = queryBuilder.where() ;
			// A null sessionID reads every session in the conference.
			if( sessionID != null ){
				queryWhere.and(queryWhere.eq("session_id", sessionID),
						queryWhere.eq("conference_id", conferenceId), queryWhere.ne("is_waiting_room_msg", WAITING_ROOM_MESSAGE));
			} else {
				queryWhere.and(queryWhere.eq("conference_id", conferenceId), queryWhere.ne("is_waiting_room_msg", WAITING_ROOM_MESSAGE));
			}

			// Orders newest first so that offset and limit pick the latest page. For example, ids
			// 1 to 10 with offset 0 and count 3 fetch 10, 9, 8.
			queryBuilder.orderBy("id", false);
			// A negative offset or a count of 0 or less leaves that clause out, so a count of 0
			// reads every matching row.
			if(offset >= 0){
				queryBuilder.offset(offset);
			}

			if(count > 0){
				queryBuilder.limit(count);
			}

			result = queryBuilder.query() ;
			
		} catch (SQLException e) {
			LogUtil.e(tag, e.getMessage());
		}
		// Flips the page back to oldest first, so the example above returns 8, 9, 10. After a
		// query error it reverses the empty list.
		Collections.reverse(result); 
		
		return result ;
	}

	/**
	 * 根据cid获取聊天消息
	 * @param cid
	 * @return
	 */
	public BeanChatMessage selectByCid(String cid){

		try {
			
			//获得query对象
			QueryBuilder<BeanChatMessage, Integer> queryBuilder = mChatMessageDao.queryBuilder() ;
			queryBuilder.where().eq("cid", cid);
			// Returns the first row with this cid, or null when none matches. Waiting-room rows
			// are not filtered out here.
			return queryBuilder.queryForFirst() ;
			
		} catch (SQLException e) {
			LogUtil.e(tag, e.getMessage());
		}

		return null;
	}
	
	/**
	 * Sets status to YES or NO on received, non-waiting-room messages of a session. No conference
	 * filter is applied, so matching rows in every conference change. Returns true only when at
	 * least one row changed.
	 */
	public boolean updateReadFlag(String sessionID ,boolean isReaded){
		boolean result = false ;
		try{
			//获取updatebuilder对象
			UpdateBuilder<BeanChatMessage, Integer> updateBuilder = mChatMessageDao.updateBuilder() ;
			
			//构建更新条件
			Where<BeanChatMessage, Integer> where = updateBuilder.where() ;
			where.eq("session_id", sessionID).and().ne("is_waiting_room_msg", WAITING_ROOM_MESSAGE);
			where.and().eq("is_send_msg", 0);
		
			//构建更新语句
			updateBuilder.updateColumnValue("status", isReaded ? BeanChatMessage.YES : BeanChatMessage.NO);
			
			//执行更新语句
			result = updateBuilder.update() >= 1 ;
			
		} catch (SQLException e) {
			LogUtil.e(tag, e.getMessage());
		}
		return result ;
	}
	
	public int delete(String conferenceId, String sessionID){
		int result = 0 ;
		try{
			//获取deletebuilder对象
			DeleteBuilder<BeanChatMessage, Integer> updateBuilder = mChatMessageDao.deleteBuilder() ;
			
			//构建删除条件
			Where<BeanChatMessage, Integer> where = updateBuilder.where() ;
			
			where.eq("conference_id", conferenceId);
			// A null session id deletes the conference's rows whose session_id is not 0; otherwise
			// only that session's rows are deleted. Returns the number of deleted rows, or 0 on
			// error.
			if( sessionID != null ){
				where.and().eq("session_id", sessionID);
			}else{
				where.and().ne("session_id", 0);
			}
			where.and().ne("is_waiting_room_msg", WAITING_ROOM_MESSAGE);
			//执行删除语句
			result = updateBuilder.delete() ;
			
		} catch (SQLException e) {
            e.printStackTrace();
		}
		return result ;
	}

}
