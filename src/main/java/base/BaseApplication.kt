/*
 * Application base: onCreate runs the subclass's initialize once the framework part is done, so
 * all of the app's start-up work lives in that one method. The application context is stored in
 * AppContextHolder first, where the App Startup provider does not run before onCreate.
 */
package base

import android.app.Application
import app.context.AppContextHolder

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.application = this
        initialize()
    }

    /**
     * 应用启动时的初始化
     */
    abstract fun initialize()
}
