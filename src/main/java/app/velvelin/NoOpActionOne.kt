/*
 * Provides a no-argument callback that does nothing when invoked.
 */
package app.velvelin

/**
 * 空实现：无参、返回 Unit 的回调，不做任何事。
 */
object NoOpActionOne : () -> Unit {
    override fun invoke() {
        /* 空操作 */
    }
}
