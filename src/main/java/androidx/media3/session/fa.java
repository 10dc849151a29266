/*
 * Legacy session task that binds a legacy stub and an int, and on each run passes both, with the
 * given controller, to MediaSessionLegacyStub.v.
 */
package androidx.media3.session;

public final class fa implements MediaSessionLegacyStub.SessionTask {
    public final MediaSessionLegacyStub a;
    /**
     * Fixed at construction and reused unchanged for every run.
     */
    public final int b;

    public fa(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.a = mediaSessionLegacyStub;
        this.b = i;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.v(this.a, controllerInfo, this.b);
    }
}
