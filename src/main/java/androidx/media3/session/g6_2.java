/*
 * Async step in a future chain. When a LibraryResult arrives, apply hands it, along with the
 * controller, library session, string and library params captured at construction, to
 * MediaLibraryService.MediaLibrarySession.Callback.a, and returns the future that call yields.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class g6_2 implements AsyncFunction {
    public final MediaSession.ControllerInfo a;
    public final MediaLibraryService.MediaLibrarySession b;
    public final String c;
    public final MediaLibraryService.LibraryParams d;

    /**
     * The constructor takes the session first, but apply passes the controller first, followed by
     * the session.
     */
    public g6_2(MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, MediaLibraryService.LibraryParams libraryParams) {
        this.a = controllerInfo;
        this.b = mediaLibrarySession;
        this.c = str;
        this.d = libraryParams;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // An input that is not a LibraryResult throws ClassCastException before the callback runs.
        return MediaLibraryService.MediaLibrarySession.Callback.a(this.a, this.b, this.c, this.d, (LibraryResult) obj);
    }
}
