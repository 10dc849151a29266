/*
 * Holds one untyped value and serves two callback interfaces, each reading that value as a
 * different type.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class q1_2 implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask {
    /**
     * Read as PlayerInfo when invoked as a ListenerSet event, and as MediaSessionLegacyStub when
     * run as a session task. It must match the interface the object is used through, or the cast
     * throws ClassCastException.
     */
    public final Object a;

    public q1_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.a0((PlayerInfo) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.j((MediaSessionLegacyStub) this.a, controllerInfo);
    }
}
