/*
 * Four feature switches, one for each config-changed callback in Interaction.
 */
package com.cydelix.interact

data class InteractiveConfig(
        val interactiveCard: Boolean,
        val redEnvelope: Boolean,
        val signIn: Boolean,
        val lottery: Boolean
)
