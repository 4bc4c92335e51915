/*
 * Wraps an AppInfoDao in one shared instance. The list query comes back as a ReturnMessage with an
 * error code. Saves, single inserts and deletions go straight to the DAO. The companion builds the
 * instance from the first DAO it is given, and later obtain calls return that instance and ignore
 * their argument until clearInstance drops it.
 */
package com.sellelor.uc.base.data

import com.sellelor.uc.base.common.ReturnMessage

/**
 * 描 述：应用信息仓库类
 */
class AppInfoRepository private constructor(private val dao: AppInfoDao) {

  fun queryAppInfos(): ReturnMessage {
    val returnMessage2 = ReturnMessage()
    val appInfoList = dao.getAllAppInfos()
    // An empty list gives error code 157 and no body; a non-empty one gives code 0 with the list
    // as body.
    if (appInfoList.isEmpty()) {
      returnMessage2.errorCode = 157
    } else {
      returnMessage2.errorCode = 0
      returnMessage2.body = appInfoList
    }
    return returnMessage2
  }

  fun saveAppInfos(list: List<AppInfo>?) {
    // A null or empty list never reaches the DAO.
    list?.takeIf { it.isNotEmpty() }?.let {
      dao.saveAppInfos(list)
    }
  }

  fun deleteAppInfo(appInfo: AppInfo?): ReturnMessage {
    // A null argument skips the DAO, yet ok() is returned either way.
    appInfo?.also {
      dao.updateAppInfo(appInfo)
    }
    return ReturnMessage.ok()
  }

  fun getAppInfo(appId: Int):AppInfo? =dao.getAppInfo(appId)

  fun insertAppInfo(appInfo: AppInfo?) {
    appInfo?.also {
      dao.insertAppInfo(appInfo)
    }
  }

  /** The names the app centre and the settings helper use. */
  fun loadApps(): ReturnMessage = queryAppInfos()

  fun saveAll(list: List<AppInfo>?) = saveAppInfos(list)

  fun saveApp(appInfo: AppInfo?) = insertAppInfo(appInfo)

  fun deleteApp(appInfo: AppInfo?): ReturnMessage = deleteAppInfo(appInfo)

  companion object AppInfoRepositoryFactory {
    @Volatile private var INSTANCE: AppInfoRepository?=null

    // double-checked singleton creation
    fun obtain(appInfoDao: AppInfoDao): AppInfoRepository {
      val instance = INSTANCE; if (instance != null) return instance
      synchronized(this) {
        return INSTANCE ?: AppInfoRepository(appInfoDao).also { INSTANCE = it }
      }
    }
    fun clearInstance() {
      INSTANCE = null
    }
  }
}
