/*
 * Holds one captured value and forwards it to one of two static handlers, depending on which
 * interface calls it: ListenerSet events go to MediaControllerImplLegacy.v with a Player.Listener,
 * and remote controller tasks go to MediaSessionImpl.PlayerListener.v with the callback and int.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class d5_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    /**
     * The runtime type must match the method used, a ControllerInfo for invoke or a MediaMetadata
     * for run, or the cast throws ClassCastException.
     */
    public final Object a;

    public d5_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplLegacy.v((MediaControllerImplLegacy.ControllerInfo) this.a, (Player.Listener) obj);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.v((MediaMetadata) this.a, controllerCb, i);
    }
}
