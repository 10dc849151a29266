package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Stateless object serving two unrelated roles. As a notification id provider, it returns
 * DefaultMediaNotificationProvider.Builder.b for the session. As a Consumer, it calls
 * seekToPrevious on the PlayerWrapper it gets.
 */
public final class ub implements Consumer, DefaultMediaNotificationProvider.NotificationIdProvider {
    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.b(mediaSession);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        ((PlayerWrapper) obj).seekToPrevious();
    }
}
