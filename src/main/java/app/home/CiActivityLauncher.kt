/*
 * Click handler, usable as a (View) -> Unit, that starts CiActivity from the home list fragment
 * with an empty extras bundle.
 */
package app.home

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.ui.ci.CiActivity

class CiActivityLauncher(private val homeListFragment: HomeListFragment) :
    (View) -> Unit {
    override fun invoke(it: View) {
        val intent = Intent(homeListFragment.context, CiActivity::class.java)
        intent.putExtras(bundleOf())
        homeListFragment.startActivity(intent)
    }
}
