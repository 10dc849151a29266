/*
 * Pairs a controller implementation with one untyped value. As a Consumer or as a remote session
 * task, it forwards both to a static method.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import java.util.List;

public final class u0_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    /**
     * Typed loosely, but accept needs a MediaControllerImplLegacy and run needs a
     * MediaControllerImplBase.
     */
    public final MediaController.MediaControllerImpl a;
    /**
     * Must be a LegacyPlayerInfo for accept or a List for run, matching the implementation stored
     * in a.
     */
    public final Object b;

    public u0_2(MediaController.MediaControllerImpl mediaControllerImpl, Object obj) {
        this.a = mediaControllerImpl;
        this.b = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaControllerImplLegacy.s((MediaControllerImplLegacy) this.a, (MediaControllerImplLegacy.LegacyPlayerInfo) this.b, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i2) {
        MediaControllerImplBase.O((MediaControllerImplBase) this.a, (List) this.b, iMediaSession, i2);
    }
}
