/*
 * Click handler that ignores clicks; the companion holds one shared instance for reuse.
 */
package app.period2

import android.view.View

class NoOpClickListener : (View) -> Unit {
    override fun invoke(v: View) {}

    companion object {
        val instance = NoOpClickListener()
    }
}
