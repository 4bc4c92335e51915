/*
 * The ordering codes are sparse (0, 2, 5), so an entry's ordinal does not equal its value.
 */
package com.sellelor.tudousdk.api

enum class TasksOrderType (val value : Int){
    ORDER_NUM(0), DEADLINE(2), CREATE_TIME(5)
}
