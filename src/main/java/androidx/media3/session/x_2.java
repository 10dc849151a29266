package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Wraps one untyped value used as a Consumer of controller listeners or as a remote session task.
 */
public final class x_2 implements Consumer, MediaControllerImplBase.RemoteSessionTask {
    /**
     * Read as MediaControllerImplBase by accept and as MediaControllerImplBase.SurfaceCallback by
     * run. It must match the interface the object is used through.
     */
    public final Object a;

    public x_2(Object obj) {
        this.a = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaControllerImplBase.w((MediaControllerImplBase) this.a, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i2) {
        MediaControllerImplBase.SurfaceCallback.c((MediaControllerImplBase.SurfaceCallback) this.a, iMediaSession, i2);
    }
}
