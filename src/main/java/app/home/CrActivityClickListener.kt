/*
 * Opens CRActivity from the fragment on click; bundleOf() with no pairs is empty, so the activity
 * starts with no extras.
 */
package app.home

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.ui.cr.CRActivity

class CrActivityClickListener(private val fragment: CreateFragment) : (View) -> Unit {
	override fun invoke(v: View) {
		val intent = Intent(fragment.context, CRActivity::class.java)
		intent.putExtras(bundleOf())
		fragment.startActivity(intent)
	}
}
