/*
 * Forwards a click to the adapter's itemAction with the bound tag name and position, if one is
 * set.
 */
package app.home

import android.view.View

class TagClickListener(
    private val adapter: HomeListFragment.TagAdapter,
    private val tagName: String,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.itemAction?.invoke(tagName, position)
    }
}
