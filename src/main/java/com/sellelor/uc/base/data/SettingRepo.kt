/*
 * Thin singleton repository over SettingInfoDao. It forwards reads and writes of settings
 * unchanged. save and getValue are aliases for saveSetting and getSettingValue.
 */
package com.sellelor.uc.base.data

class SettingRepo private constructor(private val settingDao: SettingInfoDao) {

    companion object {
        @Volatile
        private var instance: SettingRepo? = null

        /**
         * Double-checked locking; only the dao passed first is kept.
         */
        fun getOrCreate(dao: SettingInfoDao) =
            instance ?: synchronized(this) {
                instance ?: SettingRepo(dao).also { instance = it }
            }
    }

    fun getAllSettings(): List<SettingInfo> {
        return settingDao.getAllSettings()
    }

    fun saveSettings(settingInfos: List<SettingInfo>) {
        settingDao.saveSettings(settingInfos)
    }

    /**
     * Returns the rowid from a REPLACE insert.
     */
    fun saveSetting(settingInfo: SettingInfo): Long {
        return settingDao.insertSetting(settingInfo)
    }

    /** The names the settings helper stores and reads a setting by. */
    fun save(settingInfo: SettingInfo): Long = saveSetting(settingInfo)

    fun getValue(key: String, userSetting: Int): String? = getSettingValue(key, userSetting)

    /**
     * The result is typed String?, so callers must handle a missing value.
     */
    fun getSettingValue(key: String, userSetting: Int): String? {
        return settingDao.getSettingValue(key, userSetting)
    }
}
