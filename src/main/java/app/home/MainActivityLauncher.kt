/*
 * Callback that opens MainActivity from ChatCollectFragment's context, putting 0 under the
 * "position" extra key.
 */
package app.home

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.MainActivity

class MainActivityLauncher(
    private val fragment: ChatCollectFragment,
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(fragment.context, MainActivity::class.java)
        intent.putExtras(bundleOf("position" to 0))
        fragment.startActivity(intent)
    }
}
