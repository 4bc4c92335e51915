/*
 * Wraps a single integer status in an immutable data class.
 */
package com.sellelor.interaction.model

data class SignStatus(val status: Int)
