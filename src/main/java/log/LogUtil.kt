/*
 * Debug logging under one tag.
 */
package log

import android.util.Log

object LogUtil {
    private const val TAG = "John"

    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
