/*
 * Function that converts a CommandButton to a Bundle with toBundle; any other input type throws
 * ClassCastException.
 */
package androidx.media3.session;

import com.google.common.base.Function;

public final class h_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((CommandButton) obj).toBundle();
    }
}
