/*
 * Holds only a sign-in id as a Long, which defaults to zero when omitted.
 */
package com.sellelor.interaction.data

data class StopSignBody(val signId: Long=0)
