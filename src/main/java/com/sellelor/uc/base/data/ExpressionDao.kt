/*
 * Room DAO for the expression table. Insert replaces on conflict and returns the row id, the query
 * reads all rows, and delete returns how many rows it removed.
 */
package com.sellelor.uc.base.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ExpressionDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertExpression(info: Expression): Long

  @Query("select * from expression")
  fun getAllExpressions(): List<Expression>

  @Delete
  fun deleteExpression(info: Expression): Int
}
