/*
 * Maps the two task creation sources to Int codes read through value.
 */
package com.sellelor.tudousdk.api

enum class TasksCreateFromType(val value: Int) {
    NORMAL(0), WIKI(1)

}
