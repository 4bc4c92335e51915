/*
 * Deployment environments; each carries an explicit index, and OFFLINE and OFFLINE_D have indexes
 * swapped relative to declaration order.
 */
package com.cydelix.sdk.constants

enum class Environment(val index: Int) {
    ONLINE(0),
    BETA(1),
    OFFLINE(3),
    OFFLINE_D(2)
}
