/*
 * Calls retry on the given adapter whenever invoked, ignoring the clicked view.
 */
package app.base.ui

import android.view.View
import androidx.viewbinding.ViewBinding

class PagingRetryAction(private val source: BaseLoadAdapter<*, *>) : (View) -> Unit {
    override fun invoke(it: View) {
        source.retry()
    }
}
