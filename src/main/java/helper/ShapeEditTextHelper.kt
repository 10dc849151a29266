/*
 * Shape helper for text widgets: on top of the background it keeps a start icon (one for the
 * normal and one for the selected state, tinted when tintColor is set), the normal text colour and
 * the font weight. With mClickBoundsEnabled the view dims while a press stays inside its bounds.
 */
package helper

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat

open class ShapeEditTextHelper(context: Context, val textView: TextView, attrs: AttributeSet?) :
    ShapeHelper(context, textView, attrs) {

    var mClickBoundsEnabled = false

    var tintColor = 0
    /** The normal state's start icon; set, it shows at once unless the view is selected. */
    var iconDrawable: Drawable? = null
        set(value) {
            field = value
            if (!textView.isSelected) applyIcon(value)
        }
    private var selectedIconDrawable: Drawable? = null

    fun hasTint(): Boolean = tintColor != 0

    /**
     * 把图标放在文字起始处
     */
    fun applyIcon(icon: Drawable?) {
        var drawable = icon
        if (drawable != null && hasTint()) {
            drawable = DrawableCompat.wrap(drawable.mutate())
            DrawableCompat.setTint(drawable, tintColor)
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setIconNormal(icon: Drawable?) {
        iconDrawable = icon
    }

    fun setIconSelected(icon: Drawable?) {
        selectedIconDrawable = icon
        if (textView.isSelected) applyIcon(icon)
    }

    fun setTextColorNormal(color: Int) {
        textView.setTextColor(color)
    }

    /**
     * 设置字重（100-900）
     */
    fun setFontWeight(weight: Int) {
        textView.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(textView.typeface, weight, false)
        } else {
            Typeface.create(textView.typeface, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val icon = if (selected) selectedIconDrawable ?: iconDrawable else iconDrawable
        if (icon != null) applyIcon(icon)
    }

    override fun onTouchEvent(event: MotionEvent) {
        if (!mClickBoundsEnabled) return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> textView.alpha = 0.7f
            MotionEvent.ACTION_MOVE -> {
                val inside = event.x >= 0 && event.y >= 0 && event.x <= textView.width && event.y <= textView.height
                textView.alpha = if (inside) 0.7f else 1f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> textView.alpha = 1f
        }
    }
}
