/*
 * Turns accelerometer readings into shake notifications: each reading is scaled to units of g, and
 * the callback fires whenever the magnitude is above 2.3, once for every event that passes.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.crash3.CrashShield
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var shakeCallback: ShakeCallback? = null

    override fun onSensorChanged(event: SensorEvent) {
        // Events are skipped while CrashShield flags this object, and any throwable below goes to
        // reportCrash instead of escaping.
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            val shakeCallback = this.shakeCallback
            if (shakeCallback != null) {
                val values = event.values
                val rawX: Float = values[0]
                val rawY = values[1]
                val rawZ = values[2]
                // For example, (20, 15, 9.81) m/s² becomes about (2.04, 1.53, 1.0) g, with
                // magnitude 2.74, so onShake fires; a device at rest gives about 1.0.
                val x = (rawX / SensorManager.GRAVITY_EARTH).toDouble()
                val y = (rawY / SensorManager.GRAVITY_EARTH).toDouble()
                val z = (rawZ / SensorManager.GRAVITY_EARTH).toDouble()
                // 加速度超过 2.3 倍重力时视为摇动
                if (sqrt(z * z + (y * y + x * x)) > 2.3) {
                    shakeCallback.onShake()
                    return
                }
                return
            }
            return
        } catch (throwable: Throwable) {
            CrashShield.reportCrash(this, throwable)
            return
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
