/*
 * When invoked as a no-argument callback, retries the fragment's adapter load.
 */
package app.createrole

class RetryAction(private val fragment: CrRoleListFragment) : Function0<Unit> {
    override fun invoke() = fragment.adapter.retry()
}
