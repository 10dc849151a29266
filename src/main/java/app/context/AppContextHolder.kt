/*
 * Holds the application context for code that has no Context of its own. The App Startup
 * ContextInitializer stores it first and JohnApplication stores itself again when it initializes.
 */
package app.context

import android.app.Application
import android.content.Context

object AppContextHolder {

    lateinit var appContext: Context

    var application: Application
        get() = appContext as Application
        set(value) {
            appContext = value
        }

    val _app: Context get() = appContext
}

/** The application context, for the files that import it as a value. */
val appContext: Context get() = AppContextHolder.appContext

@JvmName("appContextOf")
fun getAppContext(): Context = AppContextHolder.appContext
