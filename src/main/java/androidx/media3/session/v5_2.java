package androidx.media3.session;

import androidx.media3.common.Player;

/**
 * Wraps one untyped value used as a controller task or as a legacy session task. Each method casts
 * the value to the type its target call takes.
 */
public final class v5_2 implements MediaControllerStub.ControllerTask, MediaSessionLegacyStub.SessionTask {
    /**
     * Read as Player.Commands when run with a controller and as MediaSessionLegacyStub when run
     * with ControllerInfo.
     */
    public final Object a;

    public v5_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.j((Player.Commands) this.a, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.p((MediaSessionLegacyStub) this.a, controllerInfo);
    }
}
