/*
 * Holds one value that serves two interfaces: as a remote session task it goes to
 * MediaControllerImplBase.Q0, and as a controller task it goes to MediaControllerStub.q as a
 * SessionPositionInfo.
 */
package androidx.media3.session;

public final class i1_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
    /**
     * This must be a MediaControllerImplBase for the two-argument run, or a SessionPositionInfo
     * for the one-argument run.
     */
    public final Object a;

    public i1_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.Q0((MediaControllerImplBase) this.a, iMediaSession, i);
    }

    @Override
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.q((SessionPositionInfo) this.a, mediaControllerImplBase);
    }
}
