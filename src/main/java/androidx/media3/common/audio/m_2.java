/*
 * Captures a start position, an end position and a fade provider so that a later Pair argument can
 * be passed with them to DefaultGainProvider.Builder.a.
 */
package androidx.media3.common.audio;

import android.util.Pair;

public final class m_2 implements q4.d_2 {
    public final long a;
    public final DefaultGainProvider.FadeProvider b;
    public final long c;

    public m_2(long startPosition, long endPosition, DefaultGainProvider.FadeProvider fadeProvider) {
        this.a = startPosition;
        this.b = fadeProvider;
        this.c = endPosition;
    }

    @Override
    public final Object apply(Object obj) {
        // Fields go in the order start, provider, end, which differs from the constructor's
        // parameter order.
        return DefaultGainProvider.Builder.a(this.a, this.b, this.c, (Pair) obj);
    }
}
