/*
 * Wraps the view model's initRoleSceneId as a standalone suspend call.
 */
package app.chat.vm

class InitRoleSceneIdCoroutine(
    private val viewModel: ConversationViewModel
) {
    suspend operator fun invoke() {
        viewModel.initRoleSceneId()
    }
}
