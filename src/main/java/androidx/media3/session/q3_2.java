/*
 * Wraps one untyped value and implements three task interfaces. Each method casts the value to its
 * own type and forwards it, with the call's arguments, to a static method.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

public final class q3_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    /**
     * Must be a MediaItem for the session task, a MediaControllerImplBase for the remote session
     * task, or a SessionError for the remote controller task. Otherwise the matching run throws
     * ClassCastException.
     */
    public final Object a;

    public q3_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i2) {
        return MediaSessionStub.C((MediaItem) this.a, mediaSessionImpl, controllerInfo, i2);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i2) {
        MediaControllerImplBase.o1((MediaControllerImplBase) this.a, iMediaSession, i2);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i2) {
        MediaSessionImpl.o((SessionError) this.a, controllerCb, i2);
    }
}
