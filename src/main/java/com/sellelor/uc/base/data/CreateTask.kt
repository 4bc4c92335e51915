package com.sellelor.uc.base.data

/**
 * Seeds country codes after Room creates the database file.
 */
internal class CreateTask(private val owner: DatabaseCallback) : Runnable {
  override fun run() {
    // initialize country code datasource
    initCountryCodes(owner.context)
  }
}
