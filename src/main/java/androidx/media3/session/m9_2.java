/*
 * Creates a PendingIntent that starts the given intent as a foreground service, with request code
 * 0 and the caller's flags.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class m9_2 {
    public static PendingIntent a(Context context, Intent intent, int i) {
        return PendingIntent.getForegroundService(context, 0, intent, i);
    }
}
