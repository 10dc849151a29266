/*
 * Stateless consumer that calls seekForward on the PlayerWrapper it is given.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class fc implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((PlayerWrapper) obj).seekForward();
    }
}
