/*
 * Stateless supplier that calls SimpleBitmapLoader.c afresh on every get.
 */
package androidx.media3.session;

import com.google.common.base.Supplier;

public final class md implements Supplier {
    @Override
    public final Object get() {
        return SimpleBitmapLoader.c();
    }
}
