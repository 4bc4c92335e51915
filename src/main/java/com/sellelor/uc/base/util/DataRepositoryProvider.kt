package com.sellelor.uc.base.util

import android.app.Application
import com.sellelor.uc.MyApplication
import com.sellelor.uc.base.common.CacheManager
import com.sellelor.uc.base.data.AccountRepo
import com.sellelor.uc.base.data.AppInfoRepository
import com.sellelor.uc.base.data.CountryCodeRepository
import com.sellelor.uc.base.data.DeviceDatabase
import com.sellelor.uc.base.data.ExpressionRepository
import com.sellelor.uc.base.data.FileSummaryRepository
import com.sellelor.uc.base.data.HistoryInputRepo
import com.sellelor.uc.base.data.SettingRepo
import com.sellelor.uc.base.data.UcDatabase

/**
 * Schema of file name:
 * Database file: ws_device.db, ws_uc_<userId>.db
 */
object DataRepositoryProvider {
  /** The provider itself, as the Java callers reach it. */
  @JvmField
  val instance: DataRepositoryProvider = this

  private fun provideAppContext(): Application =MyApplication.getAppContext()

  fun getDeviceDbFileName():String= "ws_device.db"
  /**
   * Uses the user id at call time, e.g. user 1024 gives "ws_uc_1024.db".
   */
  fun getUcDbFileName():String="ws_uc_${getCurrentUserId()}.db"

  /** The signed-in user's database file, which the log upload sends along. */
  fun getMainDbName(): String = getUcDbFileName()

  /** The device database file, which the log upload sends along. */
  fun getExtraDbName(): String = getDeviceDbFileName()

  private fun getCurrentUserId(): Int=CacheManager.getInstance().getUserId()

  // For deviceDb
  private fun provideDeviceDatabase()=DeviceDatabase.getInstance(provideAppContext())
  // For ucDb
  private fun provideUcDatabase()=UcDatabase.getInstance(provideAppContext())

  /**
   * Repositories are singletons; after the first call the DAO passed here is ignored until that
   * repository's clearInstance, where one exists.
   */
  fun getAppInfoRepository(): AppInfoRepository =AppInfoRepository.obtain(provideUcDatabase().getAppInfoDao())
  /**
   * Country code, file summary, account and setting repositories use the device database shared by
   * all users; the rest use the per-user one.
   */
  fun getCountryCodeRepository(): CountryCodeRepository=CountryCodeRepository.obtain(provideDeviceDatabase().getSessionDao())
  fun getExpressionRepository(): ExpressionRepository=ExpressionRepository.obtain(provideUcDatabase().getRecordDao())
  fun getFileSummaryRepository(): FileSummaryRepository=FileSummaryRepository.obtain(provideDeviceDatabase().getDeviceInfoDao())
  fun getHistoryAccountRepository(): AccountRepo=AccountRepo.getOrCreate(provideDeviceDatabase().getAccountDao())
  /** The same repository as a property, as the Kotlin login code reads it. */
  val historyAccountRepository: AccountRepo
    @JvmName("historyAccountRepositoryProperty") get() = getHistoryAccountRepository()
  fun getUcDataRepository(): HistoryInputRepo=HistoryInputRepo.getOrCreate(provideUcDatabase().getHistoryInputDao())
  fun getDeviceDataRepository(): SettingRepo=SettingRepo.getOrCreate(provideDeviceDatabase().getSettingDao())
}
