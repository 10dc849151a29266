package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class tc implements Consumer {
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((PlayerWrapper) obj).prepare();
    }
}
