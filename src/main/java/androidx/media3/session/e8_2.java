/*
 * Runnable that performs one of two deferred calls, picked by a mode number. Mode 0 passes a
 * session and a controller to MediaSessionImpl.m, and any other mode passes a consumer and a
 * browser listener to MediaBrowser.b.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class e8_2 implements Runnable {
    // Selects which of the two tasks run() performs.
    public final int a;
    public final Object b;
    public final Object c;

    public e8_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaSessionImpl.m((MediaSessionImpl) this.b, (MediaSession.ControllerInfo) this.c);
                return;
            // Every mode other than 0 lands here, so b and c must then hold a Consumer and a
            // MediaBrowser.Listener.
            default:
                MediaBrowser.b((Consumer) this.b, (MediaBrowser.Listener) this.c);
                return;
        }
    }
}
