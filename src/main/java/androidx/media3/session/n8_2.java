/*
 * Holds two values whose types depend on the task type. As a session task they are a String and a
 * Rating passed to MediaSessionStub.t, and as a remote controller task they are SessionCommands
 * and Player.Commands passed to MediaSessionImpl.I.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;

public final class n8_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    /**
     * A String or SessionCommands, matched to the run overload called.
     */
    public final Object a;
    /**
     * A Rating or Player.Commands, always paired with the type of a.
     */
    public final Object b;

    public n8_2(Object obj, Object obj2) {
        this.a = obj;
        this.b = obj2;
    }

    @Override
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.t((String) this.a, (Rating) this.b, mediaSessionImpl, controllerInfo, i);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.I((SessionCommands) this.a, (Player.Commands) this.b, controllerCb, i);
    }
}
