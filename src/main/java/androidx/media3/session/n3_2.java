/*
 * Holds one value for two task types. As a remote session task it passes it as a
 * MediaControllerImplBase to MediaControllerImplBase.l, and as a remote controller task it passes
 * it as a PendingIntent to MediaSessionImpl.y.
 */
package androidx.media3.session;

import android.app.PendingIntent;

public final class n3_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {
    /**
     * Its runtime type decides which run overload can be called without a ClassCastException.
     */
    public final Object a;

    public n3_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.l((MediaControllerImplBase) this.a, iMediaSession, i);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.y((PendingIntent) this.a, controllerCb, i);
    }
}
