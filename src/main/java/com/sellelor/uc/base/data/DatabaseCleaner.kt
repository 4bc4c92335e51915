/*
 * Drops the cached UC database and three repository singletons, so each is built anew next time.
 */
@file:JvmName("DatabaseCleaner")

package com.sellelor.uc.base.data

fun clearAll() {
    UcDatabase.clearInstance()
    ExpressionRepository.clearInstance()
    AppInfoRepository.clearInstance()
    HistoryInputRepo.clearInstance()
}
