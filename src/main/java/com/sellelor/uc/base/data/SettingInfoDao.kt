/*
 * Room dao for setting_info rows. Each value is looked up by key together with its user_setting
 * flag, and rows are written with REPLACE.
 */
package com.sellelor.uc.base.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SettingInfoDao {
    /**
     * 保存设置项
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetting(setting: SettingInfo): Long

    /**
     * Both the key and the user_setting flag must match, and the first matching row's value is
     * returned.
     */
    @Query("SELECT value FROM setting_info WHERE `key` = :key AND user_setting = :userSetting LIMIT 1")
    fun getSettingValue(key: String, userSetting: Int): String

    @Query("SELECT * FROM setting_info")
    fun getAllSettings(): List<SettingInfo>

    /**
     * The list is written in one transaction.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSettings(settingInfos: List<SettingInfo>)
}
