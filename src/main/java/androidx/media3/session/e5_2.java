/*
 * Holds one value that serves two interfaces. As a Consumer it passes the value as MediaMetadata
 * with a PlayerWrapper to MediaSessionStub.h, and as a ListenerSet event it passes it as a
 * ControllerInfo with a Player.Listener to MediaControllerImplLegacy.a.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class e5_2 implements ListenerSet.Event, Consumer {
    /**
     * Only one of the two casts can succeed for a given object, so each instance is usable through
     * just one of its interfaces.
     */
    public final Object a;

    public e5_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void accept(Object obj) {
        MediaSessionStub.h((MediaMetadata) this.a, (PlayerWrapper) obj);
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplLegacy.a((MediaControllerImplLegacy.ControllerInfo) this.a, (Player.Listener) obj);
    }
}
