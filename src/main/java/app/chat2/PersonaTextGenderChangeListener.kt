/*
 * Mirrors a choice in the text-option radio group back onto the matching gender button, which
 * keeps the two groups in step.
 */
package app.chat2

import android.widget.RadioGroup
import com.prirazo.john.ui.chat.PersonaActivity
import com.soleman.boylove.R

class PersonaTextGenderChangeListener(
    private val activity: PersonaActivity
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val binding = activity.binding
        // Unknown ids are ignored.
        when (checkedId) {
            R.id.male_text -> binding.male.isChecked = true
            R.id.female_text -> binding.female.isChecked = true
            R.id.other_text -> binding.other.isChecked = true
        }
    }
}
