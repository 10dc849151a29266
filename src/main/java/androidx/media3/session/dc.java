/*
 * Session task that stores a media item list, an int and a long, and on run passes them with the
 * session, controller and int argument to MediaSessionStub.j0, returning its result unchanged.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class dc implements MediaSessionStub.SessionTask {
    public final List a;
    public final int b;
    public final long c;

    /**
     * The constructor accepts an ImmutableList but stores it as a plain List, and keeps all three
     * values without checks.
     */
    public dc(ImmutableList list, int i, long j) {
        this.a = list;
        this.b = i;
        this.c = j;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.j0(this.a, this.b, this.c, mediaSessionImpl, controllerInfo, i);
    }
}
