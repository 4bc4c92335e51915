/*
 * Lists the three states of a load: running, succeeded or failed.
 */
package com.sellelor.tudousdk.repository

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
