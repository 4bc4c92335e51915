/*
 * Wraps an InteractionModel of payload type T, with type defaulting to 1.
 */
package com.sellelor.interaction.model

data class CustomData<T>(
        val type: Int = 1,
        val data: InteractionModel<T>
)
