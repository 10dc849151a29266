/*
 * Combines an MMKV Float lookup, a StringBuilder helper and a fade provider whose gain comes from
 * DefaultGainProvider.c.
 */
package androidx.media3.common.audio;

import com.tencent.mmkv.MMKV;

public final class i_2 implements DefaultGainProvider.FadeProvider {
    public static Float a(Float defaultValue, MMKV mmkv, String key) {
        return mmkv.c(key, defaultValue);
    }

    /**
     * Appends the four values in order; for example (3, "x", 4, ")") adds "3x4)" to the builder.
     */
    public static void b(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    @Override
    public float getGainFactorAt(long position, long duration) {
        return DefaultGainProvider.c(position, duration);
    }
}
