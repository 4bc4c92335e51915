/*
 * Holds the Application set once at startup, so code without its own Context can reach
 * preferences.
 */
package app.im.context

import android.app.Application
import android.content.Context
import android.os.Handler

object AppContext {

    private lateinit var context: Application

    private val handler: Handler = Handler()
    fun setApplication(application: Application) {
        context = application
    }

    @JvmStatic
    fun getContext(): Context {
        return context
    }
}
