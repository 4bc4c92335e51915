/*
 * Holds one executor id, which defaults to 0 when omitted.
 */
package com.sellelor.tudousdk.vo

data class Executor(val id: Long = 0)
