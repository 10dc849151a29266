/*
 * Behaves like PagingRetryAction: every view invocation becomes a retry call on the adapter.
 */
package app.base.ui

import android.view.View
import androidx.viewbinding.ViewBinding

class PagingRetryHandler(private val source: BaseLoadAdapter<*, *>) : (View) -> Unit {
    override fun invoke(it: View) {
        source.retry()
    }
}
