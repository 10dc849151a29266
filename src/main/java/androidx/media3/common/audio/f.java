/*
 * Enables unbuffered-I/O detection on the passed StrictMode thread-policy builder, in place.
 */
package androidx.media3.common.audio;

import android.os.StrictMode;

public final class f {
    public static void d(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
