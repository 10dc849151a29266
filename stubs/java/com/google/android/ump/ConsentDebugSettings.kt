/*
 * Plain stand-in for the UMP SDK's ConsentDebugSettings (com.google.android.ump), which is not
 * served here: it holds the debug geography and test device ids the app sets.
 */
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor(
    val debugGeography: Int,
    val testDeviceHashedIds: List<String>
) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private val ids = ArrayList<String>()

        fun setDebugGeography(geography: Int): Builder = apply { this.geography = geography }

        fun addTestDeviceHashedId(hashedId: String): Builder = apply { ids.add(hashedId) }

        fun build(): ConsentDebugSettings = ConsentDebugSettings(geography, ids.toList())
    }
}
