/*
 * Click listener of the screenshot list's add tile: asks the adapter's picker callback for a new
 * screenshot.
 */
package app.mine

import android.view.View

class AddScreenshotClickListener(private val owner: ScreenshotAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.pickerCallback.pickScreenshot()
    }
}
