package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Holds one untyped value and serves two callback interfaces, each reading that value as a
 * different type.
 */
public final class u1_2 implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask {
    /**
     * Read as PlayerInfo by invoke and as MediaSessionLegacyStub by run. It must match the
     * interface the object is used through.
     */
    public final Object a;

    public u1_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.S((PlayerInfo) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.d((MediaSessionLegacyStub) this.a, controllerInfo);
    }
}
