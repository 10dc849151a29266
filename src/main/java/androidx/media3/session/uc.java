package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Stateless Consumer that passes the PlayerWrapper it gets to MediaSessionStub.f0.
 */
public final class uc implements Consumer {
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSessionStub.f0((PlayerWrapper) obj);
    }
}
