/*
 * The dialogue style from the chat menu: a change on the role side (size 17, plain text in
 * italics) shows in the role preview only; saving stores it (the JSON the app reads at start),
 * the chat's replies are redrawn with it, the screen opened again shows it, and reset shows the
 * defaults (unsaved).
 */
package com.prirazo.john.ui.chat

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import app.helper.AppPrefs
import app.json.MoshiFactory
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.databinding.LayoutReplyBinding
import com.prirazo.john.ui.chat.ChatTools.idle
import com.prirazo.john.ui.chat.style.RoleDialogueStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StyleTest {

    /**
     * True when any StyleSpan with Typeface.ITALIC covers the character at index at, looked up
     * over the range at..at+1. For example, at = 0 on a preview whose first character carries an
     * italic span gives true. The text must be a Spanned, or the cast throws.
     */
    private fun italicAt(text: CharSequence, at: Int) =
        (text as Spanned).getSpans(at, at + 1, StyleSpan::class.java).any { it.style == Typeface.ITALIC }

    @Test
    fun aStyleChangeShowsInThePreviewAndIsKept() {
        // Starts from a default RoleDialogueStyle, so a style kept in AppPrefs from earlier cannot
        // decide the first assertion.
        AppPrefs.replyStyle = RoleDialogueStyle()
        val chat = ChatTools.openChat()
        // The redraw check near the end reads this same first reply row, so it must be laid out
        // before the style changes.
        waitFor { chat.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        ChatTools.openMenu(chat).binding.g.performClick()
        // The Intent is taken from the chat's shadow so that the same Intent can build
        // StyleActivity twice.
        val intent = shadowOf(chat).nextStartedActivity
        val style = Robolectric.buildActivity(StyleActivity::class.java, intent).setup().get()
        assertFalse(italicAt(style.binding.t.text, 0))

        // After o and m on the role side, the role preview t must carry exactly one
        // AbsoluteSizeSpan, of size 17, on its first character. single() fails on none or several.
        style.binding.o.performClick()
        style.binding.m.performClick()
        assertEquals(17, (style.binding.t.text as Spanned).getSpans(0, 1, AbsoluteSizeSpan::class.java).single().size)
        assertTrue(italicAt(style.binding.t.text, 0))
        // The other preview y stays plain, so the change reaches the role side only.
        assertFalse(italicAt(style.binding.y.text, 0))
        // u saves and closes at once, so isFinishing is checked without waiting.
        style.binding.u.performClick()
        assertTrue(style.isFinishing)

        // The saved style is read from the MMKV key reply_style and parsed with the app's Moshi.
        // The parse must give a RoleDialogueStyle with otherItalic set.
        val stored = AppPrefs.getKvStore().mmkv.decodeString("reply_style", "")
        assertTrue(MoshiFactory.createMoshi().adapter(RoleDialogueStyle::class.java).fromJson(stored!!)!!.otherItalic)
        // Lets the chat handle the change on the main looper before its first reply row is read
        // again.
        idle()
        val row = chat.binding.recyclerView.findViewHolderForAdapterPosition(0)!!
        assertTrue(italicAt(LayoutReplyBinding.bind(row.itemView).contentText.text, 0))

        // A fresh screen from the same Intent must load the saved style, with o selected and r
        // checked.
        val again = Robolectric.buildActivity(StyleActivity::class.java, intent).setup().get()
        assertTrue(again.binding.o.isSelected)
        assertEquals(true, again.binding.r.isChecked)
        // q resets the screen to its defaults, but AppPrefs still holds the italic style because a
        // reset is not saved.
        again.binding.q.performClick()
        assertFalse(again.binding.o.isSelected || italicAt(again.binding.t.text, 0))
        assertTrue(AppPrefs.replyStyle.otherItalic)
        // Restores the default style so that later tests in the same process do not read italics.
        AppPrefs.replyStyle = RoleDialogueStyle()
    }
}
