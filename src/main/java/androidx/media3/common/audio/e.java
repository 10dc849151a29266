/*
 * Supplies a fixed duration: every call returns Duration.ofMinutes(30).
 */
package androidx.media3.common.audio;

import java.time.Duration;

public final class e {
    public static Duration b() {
        return Duration.ofMinutes(30);
    }
}
