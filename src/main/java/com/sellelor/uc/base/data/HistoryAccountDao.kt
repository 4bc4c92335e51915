/*
 * Room DAO over historyaccount rows addressed by uid. Insert replaces on conflict. The updates
 * change the uid itself, the profile fields, or only the status. The reads fetch one account, or
 * the newest accounts by expire. Each update and delete returns the number of rows affected, so 0
 * means no row had that uid.
 */
package com.sellelor.uc.base.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 描 述：带时间的历史帐号DAO类
 */
@Dao
interface HistoryAccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistoryAccount(account: HistoryAccount): Long

    @Query("select * from historyaccount where uid = :uid")
    fun getHistoryAccount(uid: String): HistoryAccount?

    @Query("update historyaccount set uid = :newKey where uid = :oldKey")
    fun updateAccountByKey(oldKey: String, newKey: String): Int

    /**
     * A null nickName or safeUrl writes null into nickName or upgrade_url.
     */
    @Query("update historyaccount set nickName = :nickName, upgrade_url = :safeUrl, acc_status = :status where uid = :uid")
    fun updateAccountInfo(
        uid: String,
        nickName: String?,
        status: Int,
        safeUrl: String?,
    ): Int

    @Query("update historyaccount set acc_status = :status where uid = :uid")
    fun updateAccountState(uid: String, status: Int): Int

    /**
     * The largest expire values come first; a limit of 5 returns at most five rows.
     */
    @Query("select * from historyaccount order by expire desc limit :limit")
    fun getHistoryAccounts(limit: Int): List<HistoryAccount>

    @Query("delete from historyaccount where uid = :uid")
    fun deleteHistoryAccount(uid: String): Int
}
