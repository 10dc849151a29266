/*
 * Told by ShakeDetector each time an accelerometer reading counts as a shake.
 */
package app.shake

fun interface ShakeCallback {
    fun onShake()
}
