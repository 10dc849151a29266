/*
 * Action button of the empty draft list: opens CRActivity to create a role.
 */
package app.createrole

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.cr.CRActivity

class ChargeClickHandler(private val fragment: CrDraftFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.context, CRActivity::class.java).putExtras(bundleOf()))
    }
}
