/*
 * Opens the role creation screen from the draft fragment and passes no values in its extras.
 */
package app.createrole

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.cr.CRActivity

class OpenCreateRoleAction(private val fragment: CrDraftFragment) : () -> Unit {

    override fun invoke() {
        (Intent(fragment.context, CRActivity::class.java)).apply {
            putExtras(
                bundleOf()
            )

            fragment.startActivity(this)
        }
    }
}
