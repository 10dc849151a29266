/*
 * Async command that starts no work and returns the same shared future, t_2.b, on every call.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.t_2;

public final class gb implements ConnectedControllersManager.AsyncCommand {
    @Override
    public final ListenableFuture run() {
        return t_2.b;
    }
}
