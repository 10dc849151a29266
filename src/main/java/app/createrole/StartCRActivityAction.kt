/*
 * When invoked as a no-argument callback, opens CRActivity from the fragment's context with an
 * empty extras bundle.
 */
package app.createrole

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.cr.CRActivity

class StartCRActivityAction(private val fragment: CrRoleListFragment) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(fragment.context, CRActivity::class.java)
        intent.putExtras(bundleOf())
        fragment.startActivity(intent)
    }
}
