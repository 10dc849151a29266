package androidx.media3.session;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

/**
 * Runnable that holds an int tag and two untyped operands, and on run casts them for one of two
 * static calls chosen by the tag.
 */
public final class t6_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public t6_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Tag 0 sends the operands to MediaLibraryServiceLegacyStub.p. Any other value sends them
        // to MediaSessionService.c, so b and c must match that branch's types.
        switch (this.a) {
            case 0:
                MediaLibraryServiceLegacyStub.p((com.google.common.util.concurrent.w_2) this.b, (MediaBrowserServiceCompat.Result) this.c);
                return;
            default:
                MediaSessionService.c((MediaSessionService) this.b, (MediaSession) this.c);
                return;
        }
    }
}
