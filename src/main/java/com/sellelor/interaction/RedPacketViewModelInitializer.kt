/*
 * Factory lambda that creates a new RedPacketViewModel on every call.
 */
package com.sellelor.interaction

import com.sellelor.interaction.vm.RedPacketViewModel

private val RedPacketViewModelInitializer: () -> RedPacketViewModel = { RedPacketViewModel() }
