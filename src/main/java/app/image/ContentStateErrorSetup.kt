/*
 * Adds the error-state view to the ContentStateUtil and then shows it, so it is attached before
 * being displayed.
 */
package app.image

import com.prirazo.john.base.util.ContentStateUtil

class ContentStateErrorSetup(private val stateUtil: ContentStateUtil) : () -> Unit {
    override fun invoke() {
        with(stateUtil) {
            addStateView(errorBinding.root)
            showStateView(errorBinding.root)
        }
    }
}
