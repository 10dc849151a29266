/*
 * Suspends on the view model's card request and returns its result.
 */
package app.chat.vm

class RequestCardContinuation(private val viewModel: ConversationViewModel) {
    suspend fun run(): Any = viewModel.requestCard()
}
