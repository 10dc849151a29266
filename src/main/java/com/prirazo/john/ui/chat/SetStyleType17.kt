/*
 * Function object that sets a dialogue style's font size to 17.
 */
package com.prirazo.john.ui.chat

import com.prirazo.john.ui.chat.style.DialogueStyle

object SetStyleType17 : (DialogueStyle) -> Unit {
    override fun invoke(style: DialogueStyle) {
        style.fontSize = 17
    }
}
