package com.sellelor.uc.base.util

/**
 * The store of the accounts signed in on this device, for the login screens.
 */
object UserDataStore {

    @JvmStatic
    fun getCurrentStore(): UserDataStore = this

    /** Records how the account signs in (normal or single sign-on) on its history entry. */
    fun saveHistoryAccount(account: String?, loginCategory: Int) =
        DataRepositoryProvider.getHistoryAccountRepository().updateAccountType(account, loginCategory)
}
