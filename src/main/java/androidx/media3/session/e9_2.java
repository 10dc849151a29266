/*
 * Remote controller task that tells each controller callback a first frame was rendered, passing
 * its int argument through unchanged and holding no state.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class e9_2 implements MediaSessionImpl.RemoteControllerTask {
    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        controllerCb.onRenderedFirstFrame(i);
    }
}
