/*
 * Reads expressions back in the reverse of the DAO's order. An incoming list is applied as a
 * series of changes: an item with status 1 is inserted or replaced, and an item with any other
 * status is deleted. One instance is shared; obtain builds it from the first DAO and clearInstance
 * drops it.
 */
package com.sellelor.uc.base.data

import com.sellelor.uc.base.log.LogUtil

/**
 * 描 述：ecpression仓库类
 */
class ExpressionRepository private constructor(private val dao: ExpressionDao) {

  fun getExpressions(): List<Expression> {
    val result = dao.getAllExpressions().toMutableList()
    // The query has no ORDER BY, so the result is the reverse of whatever order the table yields.
    result.reverse()
    LogUtil.info("ExpressionRepo", "getExpressions -> list = $result")
    return result
  }

  fun saveExpressions(plants: List<Expression>?) {
    // A null or empty list changes nothing.
    if (plants == null || plants.isEmpty()) {
      return
    }
    for (plant in plants) {
      // Example: [a with status 1, b with status 0] inserts a and then deletes b, in list order.
      if (plant.status == 1) {
        dao.insertExpression(plant)
        LogUtil.info("ExpressionRepo", "saveExpressions -> insert $plant")
      } else {
        dao.deleteExpression(plant)
        LogUtil.info("ExpressionRepo", "saveExpressions -> delete $plant")
      }
    }
  }

  companion object ExpressionRepositoryFactory {
    @Volatile private var INSTANCE: ExpressionRepository?=null

    // double-checked singleton creation
    fun obtain(expressionDao: ExpressionDao): ExpressionRepository {
      val instance = INSTANCE; if (instance != null) return instance
      synchronized(this) {
        return INSTANCE ?: ExpressionRepository(expressionDao).also { INSTANCE = it }
      }
    }
    fun clearInstance() {
      INSTANCE = null
    }
  }
}
