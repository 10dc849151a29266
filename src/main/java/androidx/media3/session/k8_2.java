/*
 * Holds one value for two task types. As a session task it passes the value as a String to
 * MediaSessionStub.k0 and returns that result, and as a remote controller task it passes the value
 * as a Bundle to MediaSessionImpl.C.
 */
package androidx.media3.session;

import android.os.Bundle;

public final class k8_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final Object a;

    public k8_2(Object obj) {
        this.a = obj;
    }

    @Override
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The session is cast to MediaLibrarySessionImpl, so a plain session throws
        // ClassCastException here.
        return MediaSessionStub.k0((String) this.a, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.C((Bundle) this.a, controllerCb, i);
    }
}
