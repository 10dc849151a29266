/*
 * When the role or user radio button is checked, applies the matching style on the style screen;
 * any other id does nothing.
 */
package app.chat2

import android.widget.RadioGroup
import com.prirazo.john.ui.chat.StyleActivity
import com.soleman.boylove.R

class RoleRadioListener(private val activity: StyleActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) = when (checkedId) {
            R.id.role -> activity.applyStyle(activity.roleStyle)
            R.id.user -> activity.applyStyle(activity.userStyle)
            else -> Unit
        }
}
