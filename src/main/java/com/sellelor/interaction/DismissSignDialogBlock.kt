/*
 * Activity action that dismisses the current sign dialog, if one exists, ignoring the activity.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.ui.dialog.sign.SignDialog

private val DismissSignDialogBlock: (AppCompatActivity) -> Unit = { SignDialog.instance?.dismiss() }
