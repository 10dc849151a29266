/*
 * Paints link text purple without an underline. Its click handler is empty, so the span changes
 * only how the text looks.
 */
package com.prirazo.john.ui.mine

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan : ClickableSpan() {
    override fun onClick(widget: View) {

    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#B452FF")
        ds.isUnderlineText = false
    }
}
