/*
 * Plain stand-in for the UMP SDK's ConsentRequestParameters (com.google.android.ump), which is not
 * served here: the app builds it with no settings.
 */
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
