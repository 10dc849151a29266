package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Wraps one untyped value used as a ListenerSet event or as a remote session task. Each method
 * casts the value to a different type.
 */
public final class w_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {
    /**
     * Read as MediaControllerImplBase by invoke and as MediaControllerImplBase.SurfaceCallback by
     * run.
     */
    public final Object a;

    public w_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.v((MediaControllerImplBase) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i2) {
        MediaControllerImplBase.SurfaceCallback.b((MediaControllerImplBase.SurfaceCallback) this.a, iMediaSession, i2);
    }
}
