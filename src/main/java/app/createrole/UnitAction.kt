/*
 * A no-op zero-argument callback, shared through the single companion instance.
 */
package app.createrole

internal class UnitAction : () -> Unit {
  override fun invoke() {}
  companion object {
    val instance = UnitAction()
  }
}
