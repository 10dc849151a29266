/*
 * Stateless media item task that passes the player, the controller and the item list unchanged to
 * MediaSessionStub.B.
 */
package androidx.media3.session;

import java.util.List;

public final class mc implements MediaSessionStub.MediaItemPlayerTask {
    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.B(playerWrapper, controllerInfo, list);
    }
}
