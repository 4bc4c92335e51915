/*
 * Mutable feature switches, all off by default and settable after construction.
 */
package com.sellelor.interaction.model

data class InteractionConfig(
        var interactiveCard: Boolean = false,
        var redEnvelope: Boolean = false,
        var signIn: Boolean = false,
        var lottery: Boolean = false,
)
