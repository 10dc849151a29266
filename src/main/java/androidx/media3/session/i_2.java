/*
 * Function that converts a MediaItem to a Bundle with toBundle; any other input type throws
 * ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import com.google.common.base.Function;

public final class i_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((MediaItem) obj).toBundle();
    }
}
