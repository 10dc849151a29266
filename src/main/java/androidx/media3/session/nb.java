/*
 * Stateless consumer that passes the PlayerWrapper it is given to MediaSessionStub.I.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class nb implements Consumer {
    @Override
    public final void accept(Object obj) {
        MediaSessionStub.I((PlayerWrapper) obj);
    }
}
