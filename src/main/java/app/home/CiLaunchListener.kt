/*
 * Click handler that opens CiActivity from a DiscoverSubFragment's context; the extras bundle is
 * empty, so no values are passed.
 */
package app.home

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.ui.ci.CiActivity

class CiLaunchListener(
    private val fragment: DiscoverSubFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val intent = Intent(fragment.context, CiActivity::class.java)
        intent.putExtras(bundleOf())
        fragment.startActivity(intent)
    }
}
