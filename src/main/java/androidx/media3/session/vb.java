package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Holds one int used by both roles. As a notification id provider, it passes the int and session
 * to DefaultMediaNotificationProvider.Builder.a. As a Consumer, it passes the int and player to
 * MediaSessionStub.p.
 */
public final class vb implements Consumer, DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int a;

    public vb(int i2) {
        this.a = i2;
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.a(this.a, mediaSession);
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.p(this.a, (PlayerWrapper) obj);
    }
}
