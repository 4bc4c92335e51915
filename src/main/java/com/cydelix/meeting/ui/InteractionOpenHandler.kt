/*
 * Stateless click callback that ignores the clicked view and opens the current interaction.
 */
package com.cydelix.meeting.ui

import android.view.View
import com.cydelix.interact.InteractionHelper

/**
 * 跳转到当前互动活动的处理
 */
object InteractionOpenHandler: ((View) -> Unit) {
    override fun invoke(it: View) {
        InteractionHelper.openCurrentInteraction()
    }
}
