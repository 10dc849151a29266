package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

/**
 * Wraps one untyped value used in three roles. Each method casts the value to the type its target
 * static call takes.
 */
public final class y_2 implements Consumer, MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask {
    /**
     * Read as MediaControllerImplBase by accept, as MediaControllerImplBase.SurfaceCallback by the
     * remote session run, and as a Bundle by the remote controller run. Only the role matching the
     * stored type works.
     */
    public final Object a;

    public y_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaControllerImplBase.U0((MediaControllerImplBase) this.a, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i2) {
        MediaControllerImplBase.SurfaceCallback.a((MediaControllerImplBase.SurfaceCallback) this.a, iMediaSession, i2);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i2) {
        MediaSessionImpl.e((Bundle) this.a, controllerCb, i2);
    }
}
