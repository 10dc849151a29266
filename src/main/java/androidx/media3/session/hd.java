/*
 * Session task that stores a media item list and a flag, and on run passes both, with the session,
 * controller and int argument, to MediaSessionStub.N, returning its result.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class hd implements MediaSessionStub.SessionTask {
    public final List a;
    public final boolean b;

    /**
     * The ImmutableList is kept as a plain List, and both values are stored without checks.
     */
    public hd(ImmutableList list, boolean z) {
        this.a = list;
        this.b = z;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.N(this.a, this.b, mediaSessionImpl, controllerInfo, i);
    }
}
