/*
 * Error logging for the network helpers, under one tag.
 */
package app.color

import android.util.Log

object Logger {
    private const val TAG = "John"

    @JvmStatic
    fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}
