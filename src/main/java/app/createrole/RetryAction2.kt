/*
 * Lets a click trigger the retry of the draft fragment's state layout.
 */
package app.createrole

class RetryAction2(private val fragment: CrDraftFragment) : () -> Unit {

    override fun invoke() {
        fragment.stateLayout.retry()
    }
}
