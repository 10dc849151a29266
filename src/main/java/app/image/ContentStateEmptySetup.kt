/*
 * Adds the empty-state view to the ContentStateUtil and then shows it, so it is attached before
 * being displayed.
 */
package app.image

import com.prirazo.john.base.util.ContentStateUtil

class ContentStateEmptySetup(private val stateUtil: ContentStateUtil) : () -> Unit {
    override fun invoke() {
        with(stateUtil) {
            addStateView(emptyBinding.root)
            showStateView(emptyBinding.root)
        }
    }
}
