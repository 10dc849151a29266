/*
 * Holds one value for two uses. As a listener event it passes it as a ControllerInfo to
 * MediaControllerImplLegacy.o, and as a remote controller task it passes it as a VideoSize to
 * MediaSessionImpl.PlayerListener.b.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

public final class l5_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    /**
     * Must be a ControllerInfo for invoke or a VideoSize for run; the other method throws
     * ClassCastException.
     */
    public final Object a;

    public l5_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplLegacy.o((MediaControllerImplLegacy.ControllerInfo) this.a, (Player.Listener) obj);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.b((VideoSize) this.a, controllerCb, i);
    }
}
