/*
 * Factory lambda that creates a new InteractionViewModel on every call.
 */
package com.sellelor.interaction

import com.sellelor.interaction.vm.InteractionViewModel

private val InteractionViewModelInitializer: () -> InteractionViewModel = { InteractionViewModel() }
