package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Holds two untyped values whose types depend on the role in use.
 */
public final class y4_2 implements Consumer, MediaSessionStub.SessionTask {
    /**
     * With b, read as a legacy controller and its ControllerInfo for accept, or as a session task
     * and a player task for run.
     */
    public final Object a;
    public final Object b;

    public y4_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaControllerImplLegacy.t((MediaControllerImplLegacy) this.a, (MediaControllerImplLegacy.ControllerInfo) this.b, (MediaController.Listener) obj);
    }

    /**
     * Passes both stored tasks with the call's session, controller and int to MediaSessionStub.w,
     * and returns what w returns.
     */
    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i2) {
        return MediaSessionStub.w((MediaSessionStub.SessionTask) this.a, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.b, mediaSessionImpl, controllerInfo, i2);
    }
}
