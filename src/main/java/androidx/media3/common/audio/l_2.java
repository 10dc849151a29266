/*
 * Adapts DefaultGainProvider.Builder.b as a q4.d_2 function over Pair inputs.
 */
package androidx.media3.common.audio;

import android.util.Pair;

public final class l_2 implements q4.d_2 {
    @Override
    public final Object apply(Object obj) {
        return DefaultGainProvider.Builder.b((Pair) obj);
    }
}
