package androidx.media3.session;

import java.util.List;

/**
 * Wraps one untyped value used as a session task or as a remote session task.
 */
public final class z3_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    /**
     * Read as a List by the session-task run and as MediaControllerImplBase by the remote-session
     * run.
     */
    public final Object a;

    public z3_2(Object obj) {
        this.a = obj;
    }

    /**
     * Returns the result of MediaSessionStub.y unchanged.
     */
    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i2) {
        return MediaSessionStub.y((List) this.a, mediaSessionImpl, controllerInfo, i2);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i2) {
        MediaControllerImplBase.t((MediaControllerImplBase) this.a, iMediaSession, i2);
    }
}
