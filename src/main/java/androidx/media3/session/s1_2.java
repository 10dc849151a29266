/*
 * Holds one untyped value and serves two callback interfaces, each reading that value as a
 * different type.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class s1_2 implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask {
    /**
     * Taken as PlayerInfo by invoke and as MediaSessionLegacyStub by run. Which one is stored
     * decides which of the two methods can be called without a ClassCastException.
     */
    public final Object a;

    public s1_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.f0((PlayerInfo) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.n((MediaSessionLegacyStub) this.a, controllerInfo);
    }
}
