/*
 * Holds the role's chat text style: a font size, then an italic flag and a color for each of chat,
 * description and other text, plus a transparency value, all handed to the DialogueStyle
 * constructor. Moshi reads and writes it through RoleDialogueStyleJsonAdapter under snake_case
 * keys, with transparency stored as background_color_alpha.
 */
package com.prirazo.john.ui.chat.style

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults here are used for any key absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class RoleDialogueStyle(
    @Json(name = "font_size") override var fontSize: Int = 15,
    @Json(name = "chat_italic") override var chatItalic: Boolean = false,
    @Json(name = "desc_italic") override var descItalic: Boolean = true,
    @Json(name = "other_italic") override var otherItalic: Boolean = false,
    @Json(name = "chat_color") override var chatColor: Int = -1,
    @Json(name = "desc_color") override var descColor: Int = -1,
    @Json(name = "other_color") override var otherColor: Int = -1,
    @Json(name = "background_color_alpha") override var transparency: Int = 100,
) : DialogueStyle(
    fontSize,
    chatItalic,
    descItalic,
    otherItalic,
    chatColor,
    descColor,
    otherColor,
    transparency
) {
    override fun toString(): String {
        return "RoleDialogueStyle(fontSize=$fontSize, chatItalic=$chatItalic, descItalic=$descItalic, otherItalic=$otherItalic, chatColor=$chatColor, descColor=$descColor, otherColor=$otherColor, transparency=$transparency)"
    }
}
