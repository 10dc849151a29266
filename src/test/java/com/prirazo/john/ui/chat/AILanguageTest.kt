/*
 * The bot's reply language from the chat menu: the list comes from the language asset, a tapped
 * row is named in the title but kept only when confirmed, and the kept one is what the requests
 * carry as "lang" (AppPrefs.robotLanguage).
 */
package com.prirazo.john.ui.chat

import app.helper.AppPrefs
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.chat.ChatTools.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AILanguageTest {

    @Test
    fun aConfirmedLanguageIsKeptAndABackedOutOneIsNot() {
        val chat = ChatTools.openChat()
        ChatTools.openMenu(chat).binding.b.performClick()
        val intent = shadowOf(chat).nextStartedActivity
        val before = AppPrefs.robotLanguage.code

        val screen = Robolectric.buildActivity(AILanguageActivity::class.java, intent).setup().get()
        val list = screen.binding.rvLanguages
        waitFor { (list.adapter?.itemCount ?: 0) > 1 && list.findViewHolderForAdapterPosition(1) != null }
        val other = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) }
            .first { it != null && !it.itemView.findViewById<android.widget.TextView>(com.soleman.boylove.R.id.tvLanguage).isSelected }!!
        other.itemView.performClick()
        idle()
        val picked = screen.selectedLanguage
        assertNotEquals(before, picked.code)
        assertTrue(screen.binding.tvTitle.text.toString().endsWith(picked.name))
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(before, AppPrefs.robotLanguage.code)

        val again = Robolectric.buildActivity(AILanguageActivity::class.java, intent).setup().get()
        waitFor { (again.binding.rvLanguages.adapter?.itemCount ?: 0) > 1 }
        again.selectedLanguage = picked
        again.binding.btnConfirm.performClick()
        assertTrue(again.isFinishing)
        assertEquals(picked.code, AppPrefs.robotLanguage.code)
    }
}
