/*
 * Activity action that reads the current result dialog, if any, and returns Unit.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.ui.dialog.ResultDialog

val ResultDialogQuery = { it: AppCompatActivity ->
    ResultDialog.instance?.dialog
    Unit
}
