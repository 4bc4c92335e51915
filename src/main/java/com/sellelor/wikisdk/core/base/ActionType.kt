/*
 * Maps each action kind to an integer code, with DELETE as -1.
 */
package com.sellelor.wikisdk.core.base

enum class ActionType(val value:Int) {
    DEFAULT(0), CREATE(1), UPDATE(2), MOVE(3), DELETE(-1)
}
