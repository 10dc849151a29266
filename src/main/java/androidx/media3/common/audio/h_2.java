/*
 * Pairs an MMKV Double lookup helper with a fade provider whose gain curve comes from
 * DefaultGainProvider.d.
 */
package androidx.media3.common.audio;

import com.tencent.mmkv.MMKV;

public final class h_2 implements DefaultGainProvider.FadeProvider {
    public static Double a(Double defaultValue, MMKV mmkv, String key) {
        // The call takes the key first and the default second, the reverse of this method's
        // parameters.
        return mmkv.b(key, defaultValue);
    }

    @Override
    public float getGainFactorAt(long position, long duration) {
        return DefaultGainProvider.d(position, duration);
    }
}
