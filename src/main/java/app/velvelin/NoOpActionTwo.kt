/*
 * Another no-argument callback object whose invocation has no effect.
 */
package app.velvelin

/**
 * 空实现：同 [NoOpActionOne]，空操作。
 */
object NoOpActionTwo : () -> Unit {
    override fun invoke() {
        /* 空操作 */
    }
}
