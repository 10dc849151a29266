package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Stateless Consumer that calls stop on the PlayerWrapper it receives.
 */
public final class rc implements Consumer {
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((PlayerWrapper) obj).stop();
    }
}
