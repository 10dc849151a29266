package androidx.media3.session;

import collection.ItemList;

/**
 * Holds an int and one untyped value, and serves as a controller task or a legacy session task.
 */
public final class y5_2 implements MediaControllerStub.ControllerTask, MediaSessionLegacyStub.SessionTask {
    public final int a;
    public final Object b;

    /**
     * Use this constructor for the controller task: run then casts b back to ItemList.
     */
    public y5_2(int i2, ItemList itemList) {
        this.a = i2;
        this.b = itemList;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.m(this.a, (ItemList) this.b, mediaControllerImplBase);
    }

    /**
     * Use this constructor for the session task: b holds the stub and run casts it back. Objects
     * built one way throw ClassCastException if run through the other interface.
     */
    public y5_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i2) {
        this.b = mediaSessionLegacyStub;
        this.a = i2;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        // Passes the controller before the int, unlike the controller-task call, which puts the
        // int first.
        MediaSessionLegacyStub.a((MediaSessionLegacyStub) this.b, controllerInfo, this.a);
    }
}
