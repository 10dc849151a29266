/*
 * When invoked with a DialogueStyle, passes the stored int to its setDescColor.
 */
package com.prirazo.john.ui.chat

import com.prirazo.john.ui.chat.style.DialogueStyle

internal class DialogueStyleDescColorUpdater(private val value: Int) : (DialogueStyle) -> Unit {

    override fun invoke(mutable: DialogueStyle) { mutable.descColor = value }
}
