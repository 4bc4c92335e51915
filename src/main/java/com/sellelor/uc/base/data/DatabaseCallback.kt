/*
 * Room callback that, on database creation and on each open, hands ExecutorUtil a task that calls
 * initCountryCodes with the stored context.
 */
package com.sellelor.uc.base.data

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sellelor.uc.base.util.ExecutorUtil

class DatabaseCallback internal constructor(val context: Context) : RoomDatabase.Callback() {

  override fun onCreate(db: SupportSQLiteDatabase) {
    super.onCreate(db)
    ExecutorUtil.execute(CreateTask(this))
  }
  override fun onOpen(db: SupportSQLiteDatabase) {
    super.onOpen(db)
    ExecutorUtil.execute(OpenTask(this))
  }
}
