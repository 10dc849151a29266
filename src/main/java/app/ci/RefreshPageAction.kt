/*
 * No-argument callback that tells the fragment's task adapter to refresh its paged list.
 */
package app.ci

class RefreshPageAction(private val viewModel: CiTaskFragment) : () -> Unit {
    override fun invoke() {
        viewModel.taskAdapter.refresh()
    }
}
