/*
 * Holds a single isPrivate flag stored as an Int, not a Boolean.
 */
package com.sellelor.interaction.model

data class ExtraInfo(val isPrivate: Int)
