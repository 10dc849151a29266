/*
 * Holds one value reachable through three interfaces. A session task passes it as a List to
 * MediaSessionStub.H and returns that result, and a remote session task passes it as a
 * SurfaceCallback to its static d method. A remote controller task passes it as Player.Commands to
 * MediaSessionImpl.q.
 */
package androidx.media3.session;

import androidx.media3.common.Player;

import java.util.List;

public final class p4_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    /**
     * Must be a List, a SurfaceCallback or Player.Commands; the run overload called must match, or
     * the cast throws ClassCastException.
     */
    public final Object a;

    public p4_2(Object obj) {
        this.a = obj;
    }

    @Override
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.H((List) this.a, mediaSessionImpl, controllerInfo, i);
    }

    @Override
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.SurfaceCallback.d((MediaControllerImplBase.SurfaceCallback) this.a, iMediaSession, i);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.q((Player.Commands) this.a, controllerCb, i);
    }
}
