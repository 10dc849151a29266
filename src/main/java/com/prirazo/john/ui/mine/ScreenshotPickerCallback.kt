/*
 * Called by the screenshot list's add tile to let its screen pick and crop a new screenshot.
 */
package com.prirazo.john.ui.mine

fun interface ScreenshotPickerCallback {
    fun pickScreenshot()
}
