/*
 * Mirrors a choice in the gender radio group onto the matching text-option button.
 */
package app.chat2

import android.widget.RadioGroup
import com.prirazo.john.ui.chat.PersonaActivity
import com.soleman.boylove.R

class PersonaMaleFemaleChangeListener(
    private val activity: PersonaActivity
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val binding = activity.binding
        // Ids outside the three options change nothing.
        when (checkedId) {
            R.id.male -> binding.maleText.isChecked = true
            R.id.female -> binding.femaleText.isChecked = true
            R.id.other -> binding.otherText.isChecked = true
        }
    }
}
