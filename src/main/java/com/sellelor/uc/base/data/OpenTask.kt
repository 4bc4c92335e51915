package com.sellelor.uc.base.data

/**
 * Runs the same seeding as CreateTask on every database open.
 */
internal class OpenTask(private val owner: DatabaseCallback) : Runnable {
  override fun run() {
    // initialize country code datasource
    initCountryCodes(owner.context)
  }
}
