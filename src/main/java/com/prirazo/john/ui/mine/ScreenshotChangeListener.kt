/*
 * Told by the screenshot list whenever a screenshot is added or removed.
 */
package com.prirazo.john.ui.mine

fun interface ScreenshotChangeListener {
    fun onScreenshotsChanged()
}
