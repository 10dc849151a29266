/*
 * Passes a bundle and event name to the SDK's internal event logger only when this process was
 * sampled, the name starts with "gps", and automatic event logging is on.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger
import kotlin.random.Random

class GpsEventLogger(context: Context) {

    companion object {
        // Only about one in ten thousand processes logs these events
        val sampled = (Random.nextDouble() <= 0.0001)
    }

    val logger = InternalAppEventsLogger(context)

    fun logGpsEvent(bundle: Bundle, eventName: String) {
        if (sampled && eventName.startsWith("gps")) {
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                logger.logEventImplicitly(eventName, bundle)
            }
        }
    }

}
