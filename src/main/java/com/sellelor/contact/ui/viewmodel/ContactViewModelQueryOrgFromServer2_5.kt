/*
 * Logs the message of any error from the organisation query and hides the loading indicator.
 */
package com.sellelor.contact.ui.viewmodel

import sdk.common.core.AppLogger

private suspend fun onQueryOrgError(viewModel: ContactViewModel, err: Throwable) {
    val logTag: String? = ContactViewModel.logTagOf(viewModel)
    AppLogger.instance().e(logTag, "catch: ${err.message}")
    viewModel.hideLoading()
}
