/*
 * Maps scopes to Int codes. ALL uses -1, which is outside the non-negative codes of the others.
 */
package com.sellelor.tudousdk.api

enum class TasksGetScopeType(val value: Int) {
    NORMAL(0), COMPLETE(1), ALL(-1)
}
