package androidx.media3.session;

import java.util.List;

import collection.ItemList;

/**
 * Controller task that, when run, passes its int and item list with the controller to
 * MediaControllerStub.l.
 */
public final class t5_2 implements MediaControllerStub.ControllerTask {
    public final int a;
    /**
     * Declared as List, but the only constructor takes an ItemList, so it always holds one.
     */
    public final List b;

    public t5_2(int i2, ItemList itemList) {
        this.a = i2;
        this.b = itemList;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.l(this.a, this.b, mediaControllerImplBase);
    }
}
