package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Wraps one untyped value used as a ListenerSet event or as a remote controller task. Each method
 * casts the value to the type its target call takes.
 */
public final class t4_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    /**
     * Read as MediaControllerImplLegacy.ControllerInfo by invoke and as MediaMetadata by run. A
     * mismatch with the interface in use throws ClassCastException.
     */
    public final Object a;

    public t4_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplLegacy.j((MediaControllerImplLegacy.ControllerInfo) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i2) {
        MediaSessionImpl.PlayerListener.g((MediaMetadata) this.a, controllerCb, i2);
    }
}
