package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Wraps one untyped value used as a ListenerSet event or as a session task, each casting it to the
 * type its target call needs.
 */
public final class u2_2 implements ListenerSet.Event, MediaSessionStub.SessionTask {
    /**
     * Read as PlaybackParameters by invoke and as a String by run.
     */
    public final Object a;

    public u2_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.e0((PlaybackParameters) this.a, (Player.Listener) obj);
    }

    /**
     * Also narrows the session to MediaLibrarySessionImpl, so it throws ClassCastException when
     * run against any other MediaSessionImpl.
     */
    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i2) {
        return MediaSessionStub.L((String) this.a, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i2);
    }
}
