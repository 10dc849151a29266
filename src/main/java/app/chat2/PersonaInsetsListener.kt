/*
 * Adjusts the persona screen to window insets. It sizes a spacer to the keyboard and pads the root
 * so content stays above the system bars and display cutout.
 */
package app.chat2

import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.prirazo.john.ui.chat.PersonaActivity

class PersonaInsetsListener(
    private val activity: PersonaActivity
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, inset: WindowInsetsCompat): WindowInsetsCompat {
        val binding = activity.binding
        val ime = inset.getInsets(WindowInsetsCompat.Type.ime())
        val system = inset.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        // The spacer fills the part of the keyboard not already covered by the system bar and bottom bar
        binding.space.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // For example, with ime.bottom 900, a bottom bar 120 tall, system.bottom 48 and
            // density 2.75, the height is 900 - 120 - 48 - 28 = 704. A hidden keyboard gives a
            // negative value, which is clamped to 0.
            height = (ime.bottom - binding.bottomBar.height - system.bottom
                    - (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
                .takeIf { it >= 0 } ?: 0
        }
        binding.root.updatePadding(bottom = system.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return inset
    }
}
