/*
 * Callable that closes its RemindWaterDialog while allowing state loss.
 */
package app.velvelin

class DismissCallback(private val fragment: RemindWaterDialog) : () -> Unit {
    override operator fun invoke() {
        fragment.dismissAllowingStateLoss()
    }
}
