/*
 * A clickable text span that passes its stored link to an OpenUrlHandler when tapped, and draws in
 * bright blue without an underline.
 */
package app.mine

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(private val onLinkClick: OpenUrlHandler, private val link: String): ClickableSpan() {
    override fun onClick(widget: View) {
      onLinkClick.invoke(link)
    }
    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#44CDFF") // màu xanh sáng
        ds.isUnderlineText = false // bỏ gạch chân
    }
}
