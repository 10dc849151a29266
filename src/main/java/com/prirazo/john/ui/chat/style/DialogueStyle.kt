/*
 * The text style of one side of the chat (the user's or the role's): font size, then an italic flag
 * and a color for spoken text, description and other text, and the bubble transparency (0 to 100).
 * The style screen edits a copy in place; TextFormatter and the bubbles read it.
 */
package com.prirazo.john.ui.chat.style

abstract class DialogueStyle(
    open var fontSize: Int,
    open var chatItalic: Boolean,
    open var descItalic: Boolean,
    open var otherItalic: Boolean,
    open var chatColor: Int,
    open var descColor: Int,
    open var otherColor: Int,
    open var transparency: Int
) {
    /** The transparency under its stored name (background_color_alpha), as the bubbles read it. */
    var backgroundColorAlpha: Int
        get() = transparency
        set(value) {
            transparency = value
        }
}
