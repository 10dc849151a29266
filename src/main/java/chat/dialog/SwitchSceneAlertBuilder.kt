/*
 * Fills in a CommonDialog with a switch-scene title and a confirm button. Confirming saves the
 * scenario for the user, emits SceneSelected, updates the stored first message, reloads history,
 * then notifies and dismisses SceneDialog.
 */
package chat.dialog

import androidx.lifecycle.lifecycleScope
import app.base.ui.CommonDialog
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.scene.SceneState
import com.prirazo.john.bean.Scenario
import com.prirazo.john.ui.chat.db.ChatDatabase
import com.prirazo.john.ui.chat.db.SceneEntity
import com.prirazo.john.ui.chat.db.updateFirstMessage
import com.soleman.boylove.R

class SwitchSceneAlertBuilder(val dialog: SceneDialog, val scenario: Scenario) :
    (CommonDialog) -> Unit {

    override fun invoke(commonAlert: CommonDialog) {
        commonAlert.apply {
            setTitle(dialog.getString(R.string.switch_scene))
            setConfirmButton(dialog.getString(R.string.confirm)) {
                // userId and firstMessage are copied into locals before the AppScope job starts,
                // so that job does not read through the dialog; dismissAllowingStateLoss allows
                // closing even after state has been saved.
                dialog.viewLifecycleOwner.lifecycleScope.launchSafety(block = {
                    val chatDatabase = ChatDatabase.getDatabase()
                    chatDatabase.sceneDao()
                        .insertScene(SceneEntity(dialog.viewModel.userId, scenario.id))
                    val viewModel = dialog.viewModel
                    viewModel.uiEvents.tryEmit(SceneState.SceneSelected(scenario))
                    val userId = viewModel.userId
                    val firstMessage = scenario.firstMessage
                    AppScope.launchSafety(block = {
                        updateFirstMessage(
                            userId,
                            firstMessage
                        )
                    })
                    viewModel.queryHistory()
                    dialog.dismissCallback?.invoke()
                    dialog.dismissAllowingStateLoss()
                })
            }
        }
    }
}
