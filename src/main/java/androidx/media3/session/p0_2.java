/*
 * Holds one value reachable through three interfaces. A listener event passes it as a
 * MediaControllerImplLegacy to MediaControllerImplLegacy.B, and a remote session task passes it as
 * a MediaControllerImplBase to MediaControllerImplBase.H0. A session task passes it as a wrapped
 * SessionTask to MediaSessionStub.m0 and returns that result.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class p0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionStub.SessionTask {
    /**
     * Only the method whose cast matches this object's runtime type works; the others throw
     * ClassCastException.
     */
    public final Object a;

    public p0_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplLegacy.B((MediaControllerImplLegacy) this.a, (Player.Listener) obj);
    }

    @Override
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.H0((MediaControllerImplBase) this.a, iMediaSession, i);
    }

    @Override
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.m0((MediaSessionStub.SessionTask) this.a, mediaSessionImpl, controllerInfo, i);
    }
}
