/*
 * Supplies a pair of views for a given id and shows success and failure counts.
 */
package com.cydelix.meeting.pool

import android.view.View

interface IPrizeView {
    fun getPrizeLayout(id: Long): Pair<View, View>?
    fun updatePrize(success: Int, failed: Int)
}
