/*
 * Fills a CommonDialog with the NSFW title and message; the button set through setCancelButton
 * carries the confirm label and runs CheckboxToggleHandler with the value 1.
 */
package app.home

import app.base.ui.CommonDialog
import app.login.callbacks.CheckboxToggleHandler
import com.soleman.boylove.R

class NsfwAlertBuilder(private val fragment: HomeFragment) : (CommonDialog) -> Unit {
	override fun invoke(builder: CommonDialog) {
		builder.setTitle(fragment.getString(R.string.nsfw_title))
		builder.setMessage(fragment.getString(R.string.nsfw_message))
		builder.setCancelButton(fragment.getString(R.string.confirm), CheckboxToggleHandler(fragment, 1))
		builder.setConfirmButton(fragment.getString(R.string.cancel))
	}
}
