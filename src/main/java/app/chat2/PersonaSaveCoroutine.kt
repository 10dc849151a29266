/*
 * Saves the persona chat settings. The form values go to the server first, then the stored robot
 * profile is updated, and then the screen closes.
 */
package app.chat2

import app.api.UserApiClient
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.ui.chat.PersonaActivity

class PersonaSaveCoroutine(
    private val activity: PersonaActivity,
    private val gender: Int,
    private val name: String?,
    private val description: String?,
) {
    suspend fun save() {
        val binding = activity.binding
        // If this call throws, the later steps never run: the local profile is not updated and the
        // screen stays open.
        UserApiClient.api.setChatInfo(
            mapOf(
                "bot_id" to activity.botId,
                "chat_name" to binding.nameInput.text?.toString()?.takeUnless { it.isBlank() },
                "chat_gender" to gender,
                "chat_dec" to binding.descInput.text?.toString()?.takeUnless { it.isBlank() }
            )
        )
        RobotRepositoryImpl.updateProfile(activity.botId) {
            // Null arguments leave the stored field unchanged. The form's values are named through
            // this@PersonaSaveCoroutine: the profile's own name and gender would shadow them here.
            val form = this@PersonaSaveCoroutine
            if (form.name != null) {
                chatName = form.name
            }
            if (form.description != null) {
                chatDec = form.description
            }
            chatGender = form.gender
        }
        activity.finish()
    }
}
