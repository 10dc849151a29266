/*
 * Holds one value for two uses. As a Consumer it passes it as a MediaControllerImplBase, with a
 * controller listener, to MediaControllerImplBase.M, and as a remote controller task it passes it
 * as an ImmutableList to MediaSessionImpl.a.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import com.google.common.collect.ImmutableList;

public final class l4_2 implements Consumer, MediaSessionImpl.RemoteControllerTask {
    /**
     * The runtime type decides which method is usable: a controller for accept, or an
     * ImmutableList for run.
     */
    public final Object a;

    public l4_2(Object obj) {
        this.a = obj;
    }

    @Override
    public void accept(Object obj) {
        MediaControllerImplBase.M((MediaControllerImplBase) this.a, (MediaController.Listener) obj);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.a((ImmutableList) this.a, controllerCb, i);
    }
}
