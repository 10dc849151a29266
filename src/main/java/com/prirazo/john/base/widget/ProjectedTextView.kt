/*
 * Adds a text shadow, configured from XML attributes, on top of ShapeTextView.
 */
package com.prirazo.john.base.widget

import android.content.Context
import android.util.AttributeSet
import com.prirazo.john.R
import com.bravonor.shape.widget.ShapeTextView

class ProjectedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeTextView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProjectedTextView, 0, 0)
        // Indices 0 to 3 must match the attribute order in R.styleable.ProjectedTextView. A
        // missing radius defaults to 0, which skips the shadow entirely.
        val shadowColor = typedArray.getColor(0, 0)
        val shadowRadius = typedArray.getFloat(3, 0f)
        val shadowDx = typedArray.getFloat(1, 0f)
        val shadowDy = typedArray.getFloat(2, 0f)
        typedArray.recycle()
        if (shadowRadius > 0) {
            setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        }
    }
}
