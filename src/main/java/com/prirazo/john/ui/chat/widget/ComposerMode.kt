package com.prirazo.john.ui.chat.widget

/**
 * State of the message input area:
 * - Input: input mode
 * - Record: recording mode
 */
sealed class ComposerMode {
    /** Input mode */
    data object Input : ComposerMode()

    /** Recording mode */
    data object Record : ComposerMode()
}
