/*
 * An App Startup initializer that stores the application context in AppContextHolder; it declares
 * no dependencies on other initializers.
 */
package com.kotlin.extensions.app

import android.content.Context
import androidx.startup.Initializer
import app.context.AppContextHolder

class ContextInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        AppContextHolder.appContext = context.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
