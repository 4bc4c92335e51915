/*
 * Finishes an organisation query once its contacts are gathered. If picked is set, it marks every
 * contact picked. When no org id was given (zero), it uses the first contact's order value as the
 * id. It then caches the displayable entries under that id, prepends the id and name to the
 * selection trail, and hides loading.
 */
package com.sellelor.contact.ui.viewmodel

import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.OrgInfo
import sdk.common.core.AppLogger
import kotlin.jvm.internal.Ref

private suspend fun onQueryOrgCompletion(viewModel: ContactViewModel, contacts: List<IContact>, orgId: Long, orgIdRef: Ref.LongRef, picked: Boolean, orgName: String) {
    val logTag: String? = ContactViewModel.logTagOf(viewModel)
    AppLogger.instance().i(
        logTag,
        "onCompletion: ${contacts.filter { it.isGroup.not() }.size}"
    )
    if (picked) {
        for (info: IContact in contacts) {
            info.setPicked(picked)
        }
    }

    if (orgId == 0L && contacts.isNotEmpty()) {
        orgIdRef.element = contacts[0].getOrderValue()
        viewModel.queryMembers(orgId = orgIdRef.element)
    }

    // Keeps every non-group entry, and keeps groups only when their orgCount is above zero; &&
    // binds before ||.
    viewModel.orgMembers[orgIdRef.element] =
        contacts.filter { it.isGroup && (it as OrgInfo).orgCount > 0 || it.isGroup.not() }

    val ids: MutableList<Long> = viewModel.selectedIds.value ?: mutableListOf()
    ids.add(0, orgIdRef.element)
    viewModel.selectedIds.postValue(ids)

    val titles: MutableList<String> = viewModel.selectedTitles.value ?: mutableListOf()
    titles.add(0, orgName)
    viewModel.selectedTitles.postValue(titles)

    viewModel.hideLoading()
}
