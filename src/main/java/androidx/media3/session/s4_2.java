/*
 * Wraps one untyped value used two ways. As a ListenerSet event, it passes the value as a legacy
 * ControllerInfo with each listener to MediaControllerImplLegacy.f. As a session task, it passes
 * the value as a MediaItem to MediaSessionStub.T and returns that call's result.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class s4_2 implements ListenerSet.Event, MediaSessionStub.SessionTask {
    /**
     * Its runtime type must be MediaControllerImplLegacy.ControllerInfo or MediaItem, matching the
     * interface the object is used through.
     */
    public final Object a;

    public s4_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplLegacy.f((MediaControllerImplLegacy.ControllerInfo) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i2) {
        return MediaSessionStub.T((MediaItem) this.a, mediaSessionImpl, controllerInfo, i2);
    }
}
