/*
 * Holds one value for two uses. As a listener event it passes it as a ControllerInfo to
 * MediaControllerImplLegacy.d, and as a legacy session task it passes it as a
 * MediaSessionLegacyStub to MediaSessionLegacyStub.u.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class m5_2 implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask {
    /**
     * Must be a ControllerInfo for invoke or a MediaSessionLegacyStub for run.
     */
    public final Object a;

    public m5_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplLegacy.d((MediaControllerImplLegacy.ControllerInfo) this.a, (Player.Listener) obj);
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.u((MediaSessionLegacyStub) this.a, controllerInfo);
    }
}
