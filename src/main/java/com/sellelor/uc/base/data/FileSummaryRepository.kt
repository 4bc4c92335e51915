/*
 * Forwards file-summary saves and lookups, by name and suffix or by URL, to a FileSummaryDao and
 * returns the row id or the nullable match unchanged. One instance is shared: obtain creates it
 * under a lock the first time, then returns it and ignores the DAO passed; nothing clears it.
 */
package com.sellelor.uc.base.data

/**
 * 描 述：file summary仓库类
 */
class FileSummaryRepository private constructor(private val dao: FileSummaryDao) {

  fun getFileSummary(fileName: String, suffix: String): FileSummaryInfo? {
    return dao.queryFileSummaryByName(fileName, suffix)
  }

  fun saveFileSummary(fileSummaryInfo: FileSummaryInfo): Long {
    return dao.insertFileSummary(fileSummaryInfo)
  }

  fun getFileSummaryByUrl(fsUrl: String): FileSummaryInfo? {
    return dao.queryFileSummaryByUrl(fsUrl)
  }

  companion object FileSummaryRepositoryFactory {
    @Volatile private var INSTANCE: FileSummaryRepository? = null

    // double-checked singleton creation
    fun obtain(dao: FileSummaryDao): FileSummaryRepository {
      val instance = INSTANCE;if (instance != null) return instance
      synchronized(this) {
        return INSTANCE ?: FileSummaryRepository(dao).also { INSTANCE = it }
      }
    }
  }
}
