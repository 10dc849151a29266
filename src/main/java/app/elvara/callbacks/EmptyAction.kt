/*
 * A shared no-op callback, passed where a completion action is required but nothing should run.
 */
package app.elvara.callbacks

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
