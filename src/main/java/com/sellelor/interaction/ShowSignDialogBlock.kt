/*
 * Deferred action that passes the stored sign info to RealInteraction.showSignDialog when invoked.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.SignInfo

class ShowSignDialogBlock(private val signInfo: SignInfo): ()-> Unit {
    override fun invoke() {
        RealInteraction.showSignDialog(signInfo)
    }
}
