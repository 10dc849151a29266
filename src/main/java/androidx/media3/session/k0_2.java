/*
 * Pairs an object with an int for two uses. As a listener event both go to
 * MediaControllerImplBase.l1 with the listener, and as a remote controller task the object goes as
 * a Timeline to MediaSessionImpl.PlayerListener.j with the callback.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;

public final class k0_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    /**
     * Must be a MediaControllerImplBase for invoke or a Timeline for run.
     */
    public final Object b;
    /**
     * Passed unchanged by both methods, always straight after the object.
     */
    public final int a;

    public k0_2(Object obj, int i) {
        this.b = obj;
        this.a = i;
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplBase.l1((MediaControllerImplBase) this.b, this.a, (Player.Listener) obj);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.j((Timeline) this.b, this.a, controllerCb, i);
    }
}
