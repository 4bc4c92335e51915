/*
 * Logs the start of an organisation query with its id, at error level.
 */
package com.sellelor.contact.ui.viewmodel

import sdk.common.core.AppLogger

private suspend fun logQueryOrgStart(viewModel: ContactViewModel, orgId: Long) {
    AppLogger.instance()
        .e(ContactViewModel.logTagOf(viewModel), "onStart【queryOrgFromServer】: org_id=$orgId")
}
