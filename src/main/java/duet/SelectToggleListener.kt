/*
 * Flips the selected state of the tapped view (the duet shot's agreement box).
 */
package duet

import android.view.View

class SelectToggleListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
    }
}
