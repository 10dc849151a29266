/*
 * Selects the purple swatch in a StyleColorLayout. It stores the colour and shows border5 alone,
 * so exactly one swatch looks selected, then notifies any colour listener.
 */
package app.ui.listener

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.prirazo.john.ui.chat.widget.StyleColorLayout

class PurpleColorClickListener(
    private val layout: StyleColorLayout,
) : View.OnClickListener {
    override fun onClick(view: View) {
        layout.currentColor = Color.parseColor("#FFB179AE")
        layout.binding.border1.isVisible = false
        layout.binding.border2.isVisible = false
        layout.binding.border3.isVisible = false
        layout.binding.border4.isVisible = false
        layout.binding.border5.isVisible = true
        // When no listener is set, the colour is still stored but nothing is notified.
        layout.colorChangeListener?.invoke(layout.currentColor)
    }
}
