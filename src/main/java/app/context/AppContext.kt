package app.context

import android.content.Context

object AppContext {
    fun getAppContext(): Context = AppContextHolder._app
}
