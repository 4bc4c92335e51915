// A stand-in for Anko's startActivity extension (org.jetbrains.anko), which no registry here serves:
// opens the activity named by the type argument, as the company-domain login screen calls it.
package org.jetbrains.anko

import android.content.Context
import android.content.Intent

inline fun <reified T : Any> Context.startActivity() {
    startActivity(Intent(this, T::class.java))
}
