package com.sellelor.uc.base.data

/**
 * 描 述：country cod仓库类
 */
class CountryCodeRepository private constructor(private val dao: CountryCodeDao) {

  fun getAllCountryCodes(): List<CountryCode> {
    return dao.getAllCountryCodes()
  }

  fun getPopularCountryCodes(): List<CountryCode> {
    return dao.getPopularCountryCodes()
  }

  /**
   * The keyword reaches SQL LIKE as-is; wildcards are the caller's job.
   */
  fun searchCountryCodes(keyword: String): List<CountryCode>{
    return dao.searchCountryCodes(keyword)
  }

  fun search(keyword: String): List<CountryCode> = searchCountryCodes(keyword)

  fun saveCountryCodes(plants: List<CountryCode>) {
    dao.insertCountryCodes(plants)
  }

  companion object CountryCodeRepositoryFactory {
    @Volatile private var INSTANCE: CountryCodeRepository?=null

    // double-checked singleton creation
    fun obtain(dao: CountryCodeDao): CountryCodeRepository {
      // Only the first DAO is used; there is no clearInstance here, so this instance lasts for the
      // process.
      val instance = INSTANCE; if (instance != null) return instance
      synchronized(this) {
        return INSTANCE ?: CountryCodeRepository(dao).also { INSTANCE = it }
      }
    }
  }
}
