/*
 * When invoked, copies the captured view's current selected state into the style's descItalic
 * flag.
 */
package com.prirazo.john.ui.chat

import android.view.View
import com.prirazo.john.ui.chat.style.DialogueStyle

class SetStyleFlagTwoUpdater(private val view: View) : (
    DialogueStyle
) -> Unit {
    override fun invoke(style: DialogueStyle) {
        style.descItalic = view.isSelected
    }
}
