/*
 * Maps the three scope names to the fixed Int codes 0, 1 and 2, exposed through value.
 */
package com.sellelor.tudousdk.api

enum class ExpireTasksGetScopeType(val value: Int) {
    ALL(0),
    TODAY(1),
    BEFORE(2)
}
