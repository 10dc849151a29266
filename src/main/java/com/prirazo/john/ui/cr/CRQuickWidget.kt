/*
 * Shows a fixed panel of insertable tokens: the {{user}} and {{char}} placeholders and common
 * punctuation marks. Tapping a token passes its exact text to the consumer set through
 * setTokenConsumer. Until a consumer is set, taps do nothing.
 */
package com.prirazo.john.ui.cr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.click.ViewClicks
import com.prirazo.john.databinding.WidgetRoleQuickBinding

class CRQuickWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val panelBinding: WidgetRoleQuickBinding by lazy { WidgetRoleQuickBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Starts as a no-op, so taps made before setTokenConsumer is called are ignored.
     */
    private var onTagClick: (String) -> Unit = {}

    init {
        addView(panelBinding.root)
        bindTag(panelBinding.b, "{{user}}")
        bindTag(panelBinding.e, "{{char}}")
        bindTag(panelBinding.f, ":")
        bindTag(panelBinding.g, "*")
        bindTag(panelBinding.h, ",")
        bindTag(panelBinding.i, ".")
        bindTag(panelBinding.j, "?")
        bindTag(panelBinding.k, "!")
        bindTag(panelBinding.l, "\"\"")
        bindTag(panelBinding.c, "...")
        bindTag(panelBinding.d, "~")
    }

    /**
     * The label is also the emitted token. The "\"\"" chip therefore sends both quote characters
     * together.
     */
    fun bindTag(view: TextView, tag: String) {
        view.text = tag
        view.setOnClickListener(ViewClicks.ClickListener { onTagClick(tag) })
    }

    /**
     * Each call replaces the previous consumer, so only one receiver is active at a time.
     */
    fun setTokenConsumer(block: (String) -> Unit) {
        onTagClick = block
    }
}
