/*
 * Holds one value reachable through three interfaces, each casting it differently. A Consumer
 * passes it as a Surface to MediaSessionStub.g, a listener event passes it as a ControllerInfo to
 * MediaControllerImplLegacy.i, and a remote session task passes it as a MediaControllerImplBase to
 * MediaControllerImplBase.c.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class j0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, Consumer {
    /**
     * Only the entry point whose cast matches this object's runtime type can be used; the other
     * two throw ClassCastException.
     */
    public final Object a;

    public j0_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void accept(Object obj) {
        MediaSessionStub.g((Surface) this.a, (PlayerWrapper) obj);
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplLegacy.i((MediaControllerImplLegacy.ControllerInfo) this.a, (Player.Listener) obj);
    }

    @Override
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.c((MediaControllerImplBase) this.a, iMediaSession, i);
    }
}
