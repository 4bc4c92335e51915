/*
 * Saves and looks up push messages in a local table through an ORMLite DAO kept by a lazily
 * created singleton. Messages are upserted, found by their MsgID column, and removed with a single
 * raw delete statement. SQLExceptions are only printed.
 */
package com.cydelix.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.cydelix.TangSdkApp;
import com.cydelix.db.bean.BeanPushMessage;

import java.sql.SQLException;

public class DaoPushMessage {

	private static volatile DaoPushMessage instance = null;
	private Context mContext = null;
	private Dao<BeanPushMessage, Integer> mPushMsgDao = null;

	public static DaoPushMessage getInstance(Context context) {
		if (instance == null) {
			synchronized (DaoPushMessage.class) {
				if (instance == null) {
					// Only the first caller's context is stored; the argument is ignored once the
					// instance exists.
					instance = new DaoPushMessage(context);
				}
			}
		}
		return instance;
	}

	private DaoPushMessage(Context context) {
		mContext = context;
		try {
			mPushMsgDao = TangSdkApp.getDbManager().getPushMessageDao();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void addPushMessage(BeanPushMessage pushMessage) {
		try {
			mPushMsgDao.createOrUpdate(pushMessage);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public String getMessageByMid(String mid) {
		String cateId = "";
		try {
			QueryBuilder<BeanPushMessage, Integer> queryBuilder = mPushMsgDao
					.queryBuilder();
			queryBuilder.where().eq("MsgID", mid);
			BeanPushMessage result = queryBuilder
					.queryForFirst();
			// The matched row's id is returned as text, e.g. 7 becomes "7". The result stays ""
			// when there is no match or the query throws.
			if (result != null)
				cateId = result.getId() + "";

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cateId;
	}

	public void clearPushMessage() {

		try {
			// The table name is fixed inside the raw SQL string, so it must match the table this
			// DAO maps.
			mPushMsgDao.executeRawNoArgs("delete from PushMessageTable111");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
