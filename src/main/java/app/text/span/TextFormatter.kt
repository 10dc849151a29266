/*
 * Styles a chat message by the rules of a DialogueStyle. Text between asterisks is description
 * (*smiles softly*), text in double quotes ("..." or “...”) is spoken, the rest is other text;
 * each part gets its style's color and, when its flag is set, italics; the whole text gets the
 * style's font size (dp). With keepMarks the asterisks stay in the text (editing and style
 * previews), otherwise they are dropped. The quotes always stay. replaceMentions first puts the
 * user's name in place of {{user}}.
 */
package app.text.span

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.helper.AppPrefs
import com.prirazo.john.ui.chat.style.DialogueStyle

object TextFormatter {

    val holder: TextFormatter get() = this

    fun format(text: String, style: DialogueStyle, keepMarks: Boolean): CharSequence {
        val builder = SpannableStringBuilder()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            val close = when (c) {
                '*' -> '*'
                '"' -> '"'
                '\u201c' -> '\u201d'
                else -> null
            }
            val end = if (close != null) text.indexOf(close, i + 1) else -1
            if (close == null || end < 0) {
                // Plain text runs up to the next marker.
                var next = i + 1
                while (next < text.length && text[next] != '*' && text[next] != '"' && text[next] != '\u201c') next++
                append(builder, text.substring(i, next), style.otherColor, style.otherItalic)
                i = next
                continue
            }
            if (c == '*') {
                val part = if (keepMarks) text.substring(i, end + 1) else text.substring(i + 1, end)
                append(builder, part, style.descColor, style.descItalic)
            } else {
                append(builder, text.substring(i, end + 1), style.chatColor, style.chatItalic)
            }
            i = end + 1
        }
        builder.setSpan(AbsoluteSizeSpan(style.fontSize, true), 0, builder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }

    fun replaceMentions(text: String, style: DialogueStyle, keepMarks: Boolean): CharSequence =
        format(text.replace("{{user}}", AppPrefs.userInfo?.name ?: ""), style, keepMarks)

    private fun append(builder: SpannableStringBuilder, part: String, color: Int, italic: Boolean) {
        if (part.isEmpty()) return
        val start = builder.length
        builder.append(part)
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (italic) builder.setSpan(StyleSpan(Typeface.ITALIC), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
