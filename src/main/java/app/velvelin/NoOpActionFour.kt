/*
 * A fourth separate object with the same empty invoke behaviour.
 */
package app.velvelin

/**
 * 空实现：与 [NoOpActionThree] 相同，是另一个单独的实例。
 */
object NoOpActionFour : () -> Unit {
    override fun invoke() {
        /* 空操作 */
    }
}
