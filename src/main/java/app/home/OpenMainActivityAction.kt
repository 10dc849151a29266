/*
 * Callable action that starts MainActivity from the given ChatListFragment with position 0 in its
 * extras. The fragment's context is used, so the fragment must be attached.
 */
package app.home

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.MainActivity

class OpenMainActivityAction(private val fragment: ChatListFragment) : () -> Unit {
    override fun invoke() {
        Intent(
            fragment.context,
            MainActivity::class.java
        ).apply { putExtras(bundleOf("position" to 0)) }
            .let {
                fragment.startActivity(it)
            }
    }
}
