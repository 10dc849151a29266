/*
 * Pairs an MMKV Integer lookup helper with a fade provider whose gain curve comes from
 * DefaultGainProvider.b.
 */
package androidx.media3.common.audio;

import com.tencent.mmkv.MMKV;

public final class j_2 implements DefaultGainProvider.FadeProvider {
    public static Integer a(Integer defaultValue, MMKV mmkv, String key) {
        // Here mmkv.d takes the default before the key, unlike the Double and Float helpers.
        return mmkv.d(defaultValue, key);
    }

    @Override
    public float getGainFactorAt(long position, long duration) {
        return DefaultGainProvider.b(position, duration);
    }
}
