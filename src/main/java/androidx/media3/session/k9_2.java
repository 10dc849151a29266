/*
 * Remote controller task that stores a flag and an int and forwards both, with the callback and
 * int argument, to MediaSessionImpl.PlayerListener.k.
 */
package androidx.media3.session;

public final class k9_2 implements MediaSessionImpl.RemoteControllerTask {
    public final boolean a;
    public final int b;

    public k9_2(boolean z, int i) {
        this.a = z;
        this.b = i;
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // The call takes the int before the flag, the reverse of the field and constructor order.
        boolean z = this.a;
        MediaSessionImpl.PlayerListener.k(this.b, z, controllerCb, i);
    }
}
