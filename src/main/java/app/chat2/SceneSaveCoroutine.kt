/*
 * Suspending step that saves a SceneDisplay row, flagged true, for the view model's current user
 * id.
 */
package app.chat2

import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.chat.db.ChatDatabase
import com.prirazo.john.ui.chat.db.SceneDisplay

class SceneSaveCoroutine(private val activity: ConversationActivity) {
    suspend operator fun invoke() {
        ChatDatabase.getDatabase().sceneDisplayDao().insertSceneDisplay(
            SceneDisplay(activity.viewModel.userId, true)
        )
    }
}
