/*
 * Function object that copies its constructor value into the style's backgroundColorAlpha when
 * invoked.
 */
package com.prirazo.john.ui.chat

import com.prirazo.john.ui.chat.style.DialogueStyle

class SeekProgressStyleUpdater(private val value: Int) : (DialogueStyle) -> Unit {
    override fun invoke(style: DialogueStyle) {
        style.backgroundColorAlpha = value
    }
}
