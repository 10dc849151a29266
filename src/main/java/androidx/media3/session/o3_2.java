package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class o3_2 implements Consumer {
    public final MediaControllerImplBase a;
    public final SessionCommand b;
    public final Bundle c;
    public final int d;

    public o3_2(int i, SessionCommand sessionCommand, Bundle bundle, MediaControllerImplBase mediaControllerImplBase) {
        this.a = mediaControllerImplBase;
        this.b = sessionCommand;
        this.c = bundle;
        this.d = i;
    }

    @Override
    public final void accept(Object obj) {
        MediaControllerImplBase.k0(this.a, this.b, this.c, this.d, (MediaController.Listener) obj);
    }
}
