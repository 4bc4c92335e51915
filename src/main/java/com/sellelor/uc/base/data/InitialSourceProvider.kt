/*
 * Seeds device tables once: country codes from a bundled JSON asset, and settings handed over from
 * elsewhere. Both functions write only when the target table is empty, so repeated calls do not
 * duplicate rows.
 */
@file:JvmName("InitialSourceProvider")

package com.sellelor.uc.base.data

import android.content.Context
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.DataRepositoryProvider
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

private const val TAG = "InitialSourceProvider"

fun initCountryCodes(context: Context) {
    val repo = DataRepositoryProvider.getCountryCodeRepository()
    val exist = repo.getPopularCountryCodes()
    // Any existing popular country code counts as already seeded, and the asset is not read.
    if (exist.isNotEmpty()) {
        LogUtil.info(TAG, "initCountryCodesDataSource -> exist data not empty, return")
        return
    }

    // Both the stream and the reader are closed by use. Opening the asset happens outside
    // runCatching, so an exception from open reaches the caller.
    context.applicationContext
        .assets.open("ws_country_codes.json")
        .use { inputStream ->
            JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { jsonReader ->
                val type = CountryCodeListToken().type
                // A parse or save failure is only logged, so the app continues with an empty
                // country code table.
                kotlin.runCatching {
                    val data = Gson().fromJson<List<CountryCode>>(jsonReader, type)
                    repo.saveCountryCodes(data)
                    LogUtil.info(TAG, "initCountryCodesDataSource -> done, insert ${data.size} data")
                }.onFailure {
                    LogUtil.warn(TAG, "initCountryCodesDataSource -> failed", it)
                }
            }
        }
}

fun migrateSettingInfos(settingInfos: List<SettingInfo>) {
    val repo = DataRepositoryProvider.getDeviceDataRepository()
    // Settings are copied only into an empty table; existing rows win, and the passed list is then
    // ignored.
    if (repo.getAllSettings().isEmpty()) {
        repo.saveSettings(settingInfos)
        LogUtil.info(TAG, "migrateSettingInfosFromOldDbIfNeeded -> db empty, insert data from old db,data = $settingInfos")
    } else {
        LogUtil.info(TAG, "migrateSettingInfosFromOldDbIfNeeded -> db not empty, ignore old db data")
    }
}
