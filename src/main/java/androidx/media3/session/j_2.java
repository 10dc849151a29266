/*
 * Runnable that performs one of two deferred calls, picked by a mode number. Mode 0 passes a
 * controller holder and a browser to MediaBrowser.Builder.a, and any other mode passes a session
 * and a controller to MediaSessionImpl.z.
 */
package androidx.media3.session;

public final class j_2 implements Runnable {
    // Selects which of the two tasks run() performs.
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaBrowser.Builder.a((MediaControllerHolder) this.b, (MediaBrowser) this.c);
                return;
            // Every mode except 0 takes this path, so b and c must then be a MediaSessionImpl and
            // a ControllerInfo.
            default:
                MediaSessionImpl.z((MediaSessionImpl) this.b, (MediaSession.ControllerInfo) this.c);
                return;
        }
    }
}
