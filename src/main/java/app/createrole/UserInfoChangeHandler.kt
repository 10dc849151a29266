/*
 * Retry button of the draft list's error state: loads the list again.
 */
package app.createrole

class UserInfoChangeHandler(private val fragment: CrDraftFragment) : Function0<Unit> {
    override fun invoke() = fragment.adapter.retry()
}
