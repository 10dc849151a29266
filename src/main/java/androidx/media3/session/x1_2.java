package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Wraps one untyped value used as a ListenerSet event or as a controller task. Each method casts
 * the value to the type its target call takes.
 */
public final class x1_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask {
    /**
     * Read as PlayerInfo by invoke and as a Bundle by run. A mismatch with the interface in use
     * throws ClassCastException.
     */
    public final Object a;

    public x1_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.l0((PlayerInfo) this.a, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.o((Bundle) this.a, mediaControllerImplBase);
    }
}
