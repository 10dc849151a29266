/*
 * Passes a bundle and event name to the EventLogger's delegate only when this process was sampled,
 * the name starts with "gps", and q_2.c() returns true.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import billing2.EventLogger
import com.facebook.q_2
import kotlin.random.Random

class GpsEventLogger(context: Context) {

    companion object {
        // Only about one in ten thousand processes logs these events
        val sampled = (Random.nextDouble() <= 0.0001)
    }

    val logger = EventLogger(context)

    fun logGpsEvent(bundle: Bundle, eventName: String) {
        if (sampled && eventName.startsWith("gps")) {
            if (q_2.c()) {
                logger.delegate.logEvent(bundle, eventName)
            }
        }
    }

}
