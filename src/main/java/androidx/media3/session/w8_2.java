package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Holds one boolean. As a Consumer, it passes the boolean with a PlayerWrapper to
 * MediaSessionStub.V. As a remote controller task, it passes it with the callback and int to
 * MediaSessionImpl.PlayerListener.n.
 */
public final class w8_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final boolean a;

    public w8_2(boolean z2) {
        this.a = z2;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSessionStub.V(this.a, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i2) {
        MediaSessionImpl.PlayerListener.n(this.a, controllerCb, i2);
    }
}
