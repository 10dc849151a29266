/*
 * The application context as AppContext.getAppContext(), AppContext.get() or AppContext.appContext,
 * and getString on it, all read from AppContextHolder.
 */
package app.context

import android.content.Context

object AppContext {
    fun getAppContext(): Context = AppContextHolder._app

    val appContext: Context
        @JvmName("appContextValue") get() = AppContextHolder._app

    fun get(): Context = AppContextHolder._app

    fun getString(resId: Int): String = AppContextHolder._app.getString(resId)
}
