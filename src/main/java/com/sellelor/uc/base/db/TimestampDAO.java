/*
 * Stores and reads timestamps in the "key_timestamp" table, where each row has a string key, a
 * utime value and a type byte. Each method builds the key from a prefix character, adding the id
 * only when the id is positive. It then gets a database from the shared DBHelper, waits until that
 * database is unlocked and runs one insert, query, update or delete. Every method except
 * insertOrUpdate hands the database back through setCurrentDatabase in a finally block. Failures
 * are logged and reported as false or 0 rather than thrown.
 */
package com.sellelor.uc.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sellelor.uc.base.log.LogUtil;

/**
 * The lastest timestamp DAO
 * 
 */
public class TimestampDAO {

	/**
	 * Source of every database handle used below. Every method except insertOrUpdate returns its
	 * handle through setCurrentDatabase once it is done with it.
	 */
	private DBHelper dbHelper;

	public TimestampDAO(Context context) {
		dbHelper = DBHelper.getInstance(context);
		LogUtil.info("TimestampDAO",
				"Constructor->create TimestampDAO instance for db: %s", dbHelper);
	}

	/**
	 * Insert time stamp to db
	 * 
	 * @param prefix, skey prefix
	 * @param id, skey id(session id ,user id,etc.)
	 * @param timestamp,
	 * @param stampType
	 * @return
	 */
	public boolean insertTimestamp(char prefix, long id, long timestamp,
			byte stampType) {
		// Zero and negative timestamps are rejected before the database is touched. So when
		// updateTimestamp falls back to this method with a non-positive new value, nothing is
		// stored.
		if (timestamp <= 0) {
			LogUtil.warn("TimestampDAO", "insert->invalid param timestamp: %d",
					timestamp);
			return false;
		}

		// Key building: prefix 'U' with id 42 gives "U42", while id 0 or any negative id gives
		// just "U". All non-positive ids therefore share one key.
		String skey = String.valueOf(prefix);
		if (id > 0) {
			skey += id;
		}
		LogUtil.debug("TimestampDAO",
				"insert->skey = %s, timestamp = %d, stampType = %d", skey,
				timestamp, stampType);
		SQLiteDatabase db = null;
		long count = 0;
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("key", skey);
			values.put("utime", timestamp);
			values.put("type", stampType);
			// If the database is null or stays locked, nothing is inserted and false is returned.
			// The finally block still hands back a non-null handle.
			if (db == null || !dbHelper.waitUntilUnlocked(db)) {
				LogUtil.warn("TimestampDAO",
						"insert->db is null, skey = %s, timestamp = %d, stampType = %d",
						skey, timestamp, stampType);
				return false;
			}
			// insert returns the new row id, or -1 on failure, so a result above 0 means a row was
			// written.
			count = db.insert("key_timestamp", null, values);
			LogUtil.info(
					"TimestampDAO",
					"insert->result = %d, skey = %s, timestamp = %d, stampType = %d",
					count, skey, timestamp, stampType);
		} catch (Exception e) {
			// Resetting count makes any exception end as a false result.
			count = 0;
			LogUtil.error("TimestampDAO",
					"insert->failed,skey = %s, timestamp = %d, stampType = %d",
					skey, timestamp, stampType);
		} finally {
			if (null != db) {
				dbHelper.setCurrentDatabase(db);
			}
		}
		return count > 0;
	}

	/**
	 * Query timestamp by skey and seq
	 * 
	 * @param prefix, skey prefix
	 * @param id, skey id
	 * @param begin, begin timestamp
	 * @param end, end timestamp
	 * @param stampType, timestamp type
	 * @param seq, position of the row in descending time order
	 * @return return the time stamp value
	 */
	public long queryAt(char prefix, long id, long begin, long end,
			byte stampType, int seq) {
		return queryFirst(prefix, id, begin, end, stampType, seq, true);
	}

	/**
	 * Returns the utime of the seq-th matching row, counted from 1, with rows ordered by utime
	 * descending or ascending. It returns 0 when there is no such row, when the database is
	 * unavailable, or when an error occurs.
	 */
	public long queryFirst(char prefix, long id, long begin, long end,
			byte stampType, int seq, boolean desc) {
		String skey = String.valueOf(prefix);
		if (id > 0) {
			skey += id;
		}
		StringBuffer selection = new StringBuffer();
		selection.append("key").append("='")
				.append(skey).append("'");
		selection.append(" AND ").append("type")
				.append("=").append(stampType);
		// Both bounds are exclusive and are applied only when positive, so 0 means unbounded. For
		// example, begin 100 and end 200 add " AND utime>100 AND utime<200".
		if (begin > 0) {
			selection.append(" AND ").append("utime")
					.append('>').append(begin);
		}
		if (end > 0) {
			selection.append(" AND ").append("utime")
					.append('<').append(end);
		}

		long _utime = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = dbHelper.getReadableDatabase();
			if (!(db != null && dbHelper.waitUntilUnlocked(db))) {
				LogUtil.warn("TimestampDAO", "queryFirst->db object is null");
				return _utime;
			}
			// The LIMIT of seq keeps only the first seq rows, and position seq - 1 is the last of
			// them. For example, seq 3 with desc true yields the third-latest matching timestamp.
			cursor = db.query("key_timestamp", new String[] { "utime" },
					selection.toString(), null,
					null,
					null,
					"utime" + (desc ? " DESC" : " ASC"),
					String.valueOf(seq));
			if ((cursor != null) && cursor.moveToPosition(seq - 1)) {
				_utime = cursor.getLong(0);
				LogUtil.info("TimestampDAO", "query result is " + _utime);
			} else {
				LogUtil.warn("TimestampDAO", "queryFirst->cursor is null or empty");
			}
		} catch (Exception e) {
			LogUtil.error("TimestampDAO",
					"insert->skey = %s, seq = %d, selection = %s", skey,
					seq, selection.toString());
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			if (null != db) {
				dbHelper.setCurrentDatabase(db);
			}
		}
		return _utime;
	}

	/**
	 * Delete time stamp by skey and time range
	 * 
	 * @param prefix, key prefix
	 * @param id, key id
	 * @param begin, begin timestamp
	 * @param end, end timestamp
	 */
	public boolean deleteRange(char prefix, long id, long begin, long end) {
		String skey = String.valueOf(prefix);
		if (id > 0) {
			skey += id;
		}

		StringBuffer selection = new StringBuffer();
		selection.append("key").append("='")
				.append(skey).append("'");
		// Unlike queryFirst, these bounds are inclusive and the type is not filtered. Rows of
		// every type under the key that fall within the range are removed.
		if (begin > 0) {
			selection.append(" AND ").append("utime")
					.append(">=").append(begin);
		}
		if (end > 0) {
			selection.append(" AND ").append("utime")
					.append("<=").append(end);
		}
		LogUtil.debug("TimestampDAO", "delete->skey = %s, selection = %s",
				skey, selection.toString());

		SQLiteDatabase db = null;
		long count = 0;
		try {
			db = dbHelper.getWritableDatabase();
			if (db == null || !dbHelper.waitUntilUnlocked(db)) {
				LogUtil.warn("TimestampDAO",
						"delete->invalid db null, skey = %s, startTime = %d, endTime = %d",
						skey, begin, end);
				return false;
			}
			// delete returns the number of rows removed, so true means at least one row matched.
			count = db.delete("key_timestamp",
					selection.toString(), null);
			LogUtil.info(
					"TimestampDAO",
					"delete->count = %d, skey = %s, startTime = %d, endTime = %d",
					count, skey, begin, end);
		} catch (Exception e) {
			count = 0;
			LogUtil.error("TimestampDAO", "delete->skey = %s, selection = %s",
					skey, selection.toString());
		} finally {
			if (null != db) {
				dbHelper.setCurrentDatabase(db);
			}
		}

		return count > 0;
	}

	/**
	 * First sets utime on every row whose key matches, whatever its type, passing the key as a
	 * bound argument. Only when no row matched does it insert a new row with type 0. It returns
	 * true if either step wrote a row, and false otherwise, including when the database is null or
	 * locked.
	 */
	public boolean insertOrUpdate(char prefix, long id, long timestamp) {
		SQLiteDatabase db;
		try {
			db = dbHelper.getWritableDatabase();
			if (!(db != null && dbHelper.waitUntilUnlocked(db))) {
				return false;
			}
			ContentValues values = new ContentValues();
			values.put("utime", timestamp);
			// As in the other methods, id is appended only when it is positive, so prefix 'S'
			// with id 0 gives "S".
			String key = id > 0 ? String.valueOf(prefix) + id : String.valueOf(prefix);
			int result = db.update("key_timestamp", values, "key= ?", new String[] { key });
			if (result > 0) {
				return true;
			}
			values.put("key", key);
			values.put("type", (byte) 0);
			// CONFLICT_REPLACE makes SQLite replace a conflicting existing row instead of failing
			// the insert.
			Long resultInsert = db.insertWithOnConflict("key_timestamp", null, values,
					SQLiteDatabase.CONFLICT_REPLACE);
			if (resultInsert > 0) {
				return true;
			}
		} catch (Exception e) {
		    LogUtil.error("TimestampDAO"," insertOrUpdate-> Exception!");
		}
		return false;
	}

	/**
	 * 查询最新一条时间的数据
	 * @param prefix
	 * @param id
	 * @return
	 */
	public long queryLatest(char prefix, long id){
		// Latest type-0 timestamp for the key, with no time range.
		return queryAt(prefix, id, 0, 0, (byte) 0, 1);
	}

	public boolean updateTimestamp(char prefix, long id, long oldTimestamp,
			long newTimestamp, byte stampType) {
		String skey = String.valueOf(prefix);
		if (id > 0) {
			skey += id;
		}

		StringBuffer selection = new StringBuffer();
		selection.append("key").append("='")
				.append(skey).append("'");
		// The old timestamp must match exactly, together with the type, for a row to be updated.
		selection.append(" AND ").append("utime")
				.append('=').append(oldTimestamp);
		selection.append(" AND ").append("type")
				.append('=').append(stampType);
		LogUtil.debug("TimestampDAO", "delete->skey = %s, selection = %s",
				skey, selection.toString());

		SQLiteDatabase db = null;
		int count = 0;
		try {
			db = dbHelper.getWritableDatabase();
			if (db == null || !dbHelper.waitUntilUnlocked(db)) {
				LogUtil.info(
						"TimestampDAO",
						"update->invalid db null, skey = %s, oldTime = %d, newTime = %d, stampType = %d",
						skey, oldTimestamp, newTimestamp, stampType);
				return false;
			}
			ContentValues values = new ContentValues();
			values.put("utime", newTimestamp);
			count = db.update("key_timestamp", values,
					selection.toString(), null);
			LogUtil.info(
					"TimestampDAO",
					"update->count = %d, skey = %s, oldTime = %d, newTime = %d, stampType = %d",
					count, skey, oldTimestamp, newTimestamp, stampType);
			// When no row matched, a new row is inserted with the new timestamp. count stays 0 in
			// that case, so the method returns false even if the insert succeeds.
			if (count <= 0) {
				// Attention: no update affected, insert timestamp to db
				insertTimestamp(prefix, id, newTimestamp, stampType);
			}
		} catch (Exception e) {
			// An exception resets count, so the method reports false.
			count = 0;
			LogUtil.error(
					"TimestampDAO",
					"update->skey = %s, selection = %s, oldTime = %d, newTime = %d",
					skey, selection.toString(), oldTimestamp, newTimestamp);
		} finally {
			if (null != db) {
				dbHelper.setCurrentDatabase(db);
			}
		}
		return count > 0;
	}
}
