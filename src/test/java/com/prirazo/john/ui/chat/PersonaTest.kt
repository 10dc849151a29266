/*
 * The persona from the chat menu (opened with the relation of the chat's scene): the name and
 * gender the user gives are saved on the stand-in for this character, the screen closes, and
 * opening it again shows them, not the character's own name and gender.
 */
package com.prirazo.john.ui.chat

import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.chat.ChatTools.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInState

@RunWith(RobolectricTestRunner::class)
class PersonaTest {

    @Test
    fun thePersonaIsSavedOnTheStandInAndShownAgain() {
        val chat = ChatTools.openChat()
        val me = synchronized(StandInState) { StandInState.users.last() }
        ChatTools.openMenu(chat).binding.n.performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(PersonaActivity::class.java.name, intent.component!!.className)

        val persona = Robolectric.buildActivity(PersonaActivity::class.java, intent).setup().get()
        idle()
        persona.binding.etName.setText("Sam")
        persona.binding.rbFemale.isChecked = true
        assertEquals("friend", persona.binding.tvRelation.text.toString())
        persona.binding.btnSave.performClick()
        waitFor { persona.isFinishing }
        val info = me.chatInfo[ChatTools.BOT]!!
        assertEquals("Sam", info["chat_name"])
        assertEquals(2, (info["chat_gender"] as Number).toInt())

        val again = Robolectric.buildActivity(PersonaActivity::class.java, intent).setup().get()
        waitFor { again.binding.etName.text.toString() == "Sam" }
        assertTrue(again.binding.rbFemale.isChecked)
    }
}
