package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

/**
 * Wraps one untyped value used as a ListenerSet event or as a remote controller task. Each method
 * casts the value to the type its target call takes.
 */
public final class u4_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    /**
     * Read as MediaControllerImplLegacy.ControllerInfo by invoke and as TrackSelectionParameters
     * by run.
     */
    public final Object a;

    public u4_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplLegacy.g((MediaControllerImplLegacy.ControllerInfo) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i2) {
        MediaSessionImpl.PlayerListener.a((TrackSelectionParameters) this.a, controllerCb, i2);
    }
}
