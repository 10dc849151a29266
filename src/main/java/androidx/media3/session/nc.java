/*
 * Stateless consumer that passes the PlayerWrapper it is given to MediaSessionStub.R.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class nc implements Consumer {
    @Override
    public final void accept(Object obj) {
        MediaSessionStub.R((PlayerWrapper) obj);
    }
}
