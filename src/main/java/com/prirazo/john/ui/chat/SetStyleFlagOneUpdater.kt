/*
 * When invoked, copies the captured view's current selected state into the style's otherItalic
 * flag.
 */
package com.prirazo.john.ui.chat

import android.view.View
import com.prirazo.john.ui.chat.style.DialogueStyle

class SetStyleFlagOneUpdater(private val view: View) : (
    DialogueStyle
) -> Unit {
    override fun invoke(style: DialogueStyle) {
        style.otherItalic = view.isSelected
    }
}
