/*
 * Text view whose text is painted with a left-to-right gradient in the app's pink-to-violet
 * colours; the shader is rebuilt whenever the view's width changes.
 */
package com.prirazo.john.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            Color.parseColor("#FFEB4DE1"), Color.parseColor("#FF7B6CF6"),
            Shader.TileMode.CLAMP
        )
        invalidate()
    }
}
