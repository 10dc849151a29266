/*
 * Carries two ints and an untyped target and, as either task type, forwards all three to a static
 * method with the target cast to that method's type.
 */
package androidx.media3.session;

public final class r2_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.ControllerPlayerTask {
    public final Object c;
    public final int a;
    public final int b;

    /**
     * The ints come before the object here, but both forwarded calls put the target first, then a
     * and b in constructor order. For example, new r2_2(2, 5, x) calls n0(x, 2, 5, ...).
     */
    public r2_2(int i2, int i3, Object obj) {
        this.c = obj;
        this.a = i2;
        this.b = i3;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i2) {
        MediaControllerImplBase.n0((MediaControllerImplBase) this.c, this.a, this.b, iMediaSession, i2);
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.p0((MediaSessionStub) this.c, this.a, this.b, playerWrapper, controllerInfo);
    }
}
