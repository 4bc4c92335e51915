/*
 * Deferred action that calls RealInteraction.showStopSignDialog each time it runs.
 */
package com.sellelor.interaction

private val ShowStopSignDialogBlock: () -> Unit = { RealInteraction.showStopSignDialog() }
