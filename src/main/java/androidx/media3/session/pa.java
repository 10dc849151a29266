/*
 * Runnable holding an int tag and two untyped operands; when run, the tag picks one of two calls
 * and the operands are cast to the types that call takes.
 */
package androidx.media3.session;

import android.content.Intent;

import ui.MomentGenerateFragment;

public final class pa implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public pa(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only tag 0 reaches the service branch. Every other value falls to the fragment branch,
        // so b and c must fit that branch's casts.
        switch (this.a) {
            case 0:
                MediaSessionService.e((MediaSessionService) this.b, (MediaNotification.Provider) this.c);
                return;
            default:
                ((MomentGenerateFragment) this.b).handleIntent((Intent) this.c);
                return;
        }
    }
}
