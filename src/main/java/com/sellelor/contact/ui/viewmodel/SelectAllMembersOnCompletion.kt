/*
 * Applies the selection once the select-all flow completes. If selecting all and the selected list
 * is already at the maximum, it only posts true to selectingState. Otherwise it marks each cached
 * contact in the id list as picked or unpicked, rebuilds the selected list and posts it. In both
 * cases the loading indicator is hidden.
 */
package com.sellelor.contact.ui.viewmodel

import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.db.ContactInfo
import common.core.app.AppLogger
import kotlinx.coroutines.flow.FlowCollector

internal class SelectAllMembersOnCompletion(private val model: ContactViewModel, private val selectAll: Boolean, private val list: List<Long>) {
    suspend operator fun invoke(v: FlowCollector<ApiResult<List<ContactInfo>>>, e: Throwable?) {
        AppLogger.logger().i(model.logTagOf, "onCompletion")
        // A null selection starts from an empty list; otherwise the current list is changed in
        // place and then posted.
        val newList = model.selectedContacts.value ?: mutableListOf()
        if (newList.size == AppLogger.maxSelectCount() && selectAll) {
            model.selectingState.postValue(true)
        } else {
            list.forEach { id ->
                val contact = model.contactsById[id] ?: return@forEach
                // The current user is never selected
                if (contact.getId().toLong() == AppLogger.currentUserId()) {
                    contact.picked = false
                } else {
                    contact.picked = selectAll

                    // Every existing copy of this contact is removed first, so it appears at most
                    // once; deselecting only drops it.
                    val ids = mutableListOf<ContactInfo>()
                    for (info in newList) {
                        if (info.getId() == contact.getId()) {
                            ids.add(info)
                        }
                    }
                    newList.removeAll(ids)

                    // select all 达到上限
                    if (selectAll && newList.size < AppLogger.maxSelectCount()) {
                        newList.add(contact as ContactInfo)
                    } else {
                        // With a maximum of 3 and 3 already selected, each remaining contact stays
                        // unpicked.
                        contact.picked = false
                    }
                }
            }

            model.selectedContacts.postValue(newList)
        }

        model.hideLoading()
    }
}
