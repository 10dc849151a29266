/*
 * Holds one value for two uses. As a listener event it passes it as a PlayerInfo to
 * MediaControllerImplBase.V0, and as a legacy session task it passes it as a
 * MediaSessionLegacyStub to MediaSessionLegacyStub.o.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class n1_2 implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask {
    /**
     * Must be a PlayerInfo for invoke or a MediaSessionLegacyStub for run.
     */
    public final Object a;

    public n1_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplBase.V0((PlayerInfo) this.a, (Player.Listener) obj);
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.o((MediaSessionLegacyStub) this.a, controllerInfo);
    }
}
