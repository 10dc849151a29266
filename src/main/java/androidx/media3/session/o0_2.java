/*
 * Holds one value reachable through three interfaces. A listener event passes it as a
 * PlaybackException to MediaControllerImplLegacy.b, and a remote session task passes it as a
 * MediaControllerImplBase to MediaControllerImplBase.v0. A session task passes it as another
 * SessionTask to MediaSessionStub.K and returns that result.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class o0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionStub.SessionTask {
    /**
     * Must be a PlaybackException, a MediaControllerImplBase or a SessionTask, depending on the
     * entry point used.
     */
    public final Object a;

    public o0_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplLegacy.b((PlaybackException) this.a, (Player.Listener) obj);
    }

    @Override
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.v0((MediaControllerImplBase) this.a, iMediaSession, i);
    }

    @Override
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The session is cast to MediaLibrarySessionImpl, so a plain session fails here.
        return MediaSessionStub.K((MediaSessionStub.SessionTask) this.a, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }
}
