package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Stateless Consumer that calls seekBack on the PlayerWrapper it is given.
 */
public final class pb implements Consumer {
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((PlayerWrapper) obj).seekBack();
    }
}
