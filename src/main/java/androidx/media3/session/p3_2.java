/*
 * Remote session task that stores an int, a list and a controller, and on run passes them in that
 * order, with the session and int argument, to MediaControllerImplBase.r0.
 */
package androidx.media3.session;

import java.util.List;

public final class p3_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase a;
    public final int b;
    public final List c;

    /**
     * The controller is the last argument here but is passed first to r0.
     */
    public p3_2(int i, List list, MediaControllerImplBase mediaControllerImplBase) {
        this.a = mediaControllerImplBase;
        this.b = i;
        this.c = list;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.r0(this.a, this.b, this.c, iMediaSession, i);
    }
}
