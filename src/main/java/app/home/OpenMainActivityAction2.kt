/*
 * Callable action that launches MainActivity from the chat list fragment with a "position" extra
 * of 0.
 */
package app.home

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.MainActivity

/**
 * Opens MainActivity on the first tab. Field: the host fragment.
 */
class OpenMainActivityAction2(private val fragment: ChatListFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.context, MainActivity::class.java)
        intent.putExtras(bundleOf("position" to 0))
        // Fragment.startActivity requires the fragment to be attached to a host; calling it while
        // detached throws.
        fragment.startActivity(intent)
    }
}
