/*
 * A third no-argument callback object; calling it changes no state.
 */
package app.velvelin

/**
 * 空实现：同 [NoOpActionOne]，空操作。
 */
object NoOpActionThree : () -> Unit {
    override fun invoke() {
        /* 空操作 */
    }
}
