// A stand-in for Anko's contentView extension (org.jetbrains.anko), which no registry here serves:
// the activity's content view, the first child of android.R.id.content, as the waiting-room screens
// read it.
package org.jetbrains.anko

import android.app.Activity
import android.view.View
import android.view.ViewGroup

val Activity.contentView: View
    get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
