/*
 * Room DAO over the countrycode table. It reads every row or only those with recommend = 1,
 * searches three name columns, and bulk-inserts with replace-on-conflict; every list it returns is
 * sorted by abbr.
 */
package com.sellelor.uc.base.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Description : The database DAO of CountryCode
 */
@Dao
interface CountryCodeDao {

    @Query("select * from countrycode order by abbr")
    fun getAllCountryCodes(): List<CountryCode>

    @Query("select * from countrycode  where recommend = 1 order by abbr")
    fun getPopularCountryCodes(): List<CountryCode>

    /**
     * The key reaches LIKE unchanged, so the caller must add any % wildcards; without them only
     * whole values match.
     */
    @Query("select * from countrycode where en_name like :key or cn_name like :key or place like :key order by abbr")
    fun searchCountryCodes(key: String): List<CountryCode>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCountryCodes(codes: List<CountryCode>)
}
