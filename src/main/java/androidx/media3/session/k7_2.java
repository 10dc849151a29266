/*
 * Notification callback bound to one manager, int and session; each change is forwarded with those
 * three to MediaNotificationManager.d.
 */
package androidx.media3.session;

public final class k7_2 implements MediaNotification.Provider.Callback {
    public final MediaNotificationManager a;
    public final int b;
    public final MediaSession c;

    public k7_2(MediaNotificationManager mediaNotificationManager, int i, MediaSession mediaSession) {
        this.a = mediaNotificationManager;
        this.b = i;
        this.c = mediaSession;
    }

    @Override
    public final void onNotificationChanged(MediaNotification mediaNotification) {
        // The manager, int and session come first and the new notification last, matching the
        // constructor's capture order.
        MediaNotificationManager.d(this.a, this.b, this.c, mediaNotification);
    }
}
