package androidx.media3.session;

import java.util.List;

public final class oc implements MediaSessionStub.MediaItemPlayerTask {
    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.o0(playerWrapper, controllerInfo, list);
    }
}
