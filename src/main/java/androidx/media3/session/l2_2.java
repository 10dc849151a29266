/*
 * Holds one value for two uses. As an async function it passes the value as a legacy library stub,
 * with the LibraryResult, to MediaLibraryServiceLegacyStub.n and returns that future, and as a
 * listener event it passes it as a PlayerInfo to MediaControllerImplBase.j.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class l2_2 implements ListenerSet.Event, AsyncFunction {
    /**
     * Must be a MediaLibraryServiceLegacyStub for apply or a PlayerInfo for invoke.
     */
    public final Object a;

    public l2_2(Object obj) {
        this.a = obj;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        return MediaLibraryServiceLegacyStub.n((MediaLibraryServiceLegacyStub) this.a, (LibraryResult) obj);
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplBase.j((PlayerInfo) this.a, (Player.Listener) obj);
    }
}
