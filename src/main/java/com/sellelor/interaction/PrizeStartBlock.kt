/*
 * Deferred action that passes the stored prize info to RealInteraction.onPrizeStart when invoked.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.PrizeInfo

class PrizeStartBlock(private val prizeInfo: PrizeInfo): ()-> Unit {
    override fun invoke() {
        RealInteraction.onPrizeStart(prizeInfo)
    }
}
