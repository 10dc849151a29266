/*
 * Runnable built by one of two constructors, each of which fixes the mode and the meaning of the
 * shared fields. Mode 0 calls MediaNotificationManager.h with a manager, a future, a controller
 * listener and a session. Mode 1 calls MediaSessionStub.z0 with a session, a z_2 future, a
 * consumer and another future.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.z_2;

public final class m7_2 implements Runnable {
    // Selects which of the two tasks run() performs; set by the constructor used.
    public final int a;
    /**
     * Holds the manager in mode 0 and the session implementation in mode 1.
     */
    public final Object c;
    /**
     * Passed second to h in mode 0, but last to z0 in mode 1.
     */
    public final ListenableFuture b;
    /**
     * Holds the controller listener in mode 0 and the z_2 future in mode 1.
     */
    public final Object d;
    /**
     * Holds the session in mode 0 and the consumer in mode 1.
     */
    public final Object e;

    public m7_2(MediaNotificationManager mediaNotificationManager, ListenableFuture future, MediaNotificationManager.MediaControllerListener mediaControllerListener, MediaSession mediaSession) {
        this.a = 0;
        this.c = mediaNotificationManager;
        this.b = future;
        this.d = mediaControllerListener;
        this.e = mediaSession;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaNotificationManager.h((MediaNotificationManager) this.c, this.b, (MediaNotificationManager.MediaControllerListener) this.d, (MediaSession) this.e);
                return;
            default:
                // Each field is cast to the mode 1 types, so an instance from the first
                // constructor must never reach this branch; mode values keep the branches apart.
                MediaSessionStub.z0((MediaSessionImpl) this.c, (z_2) this.d, (Consumer) this.e, this.b);
                return;
        }
    }

    /**
     * Sets mode 1, so run takes the default branch.
     */
    public m7_2(MediaSessionImpl mediaSessionImpl, z_2 future, Consumer consumer, ListenableFuture listenableFuture) {
        this.a = 1;
        this.c = mediaSessionImpl;
        this.d = future;
        this.e = consumer;
        this.b = listenableFuture;
    }
}
