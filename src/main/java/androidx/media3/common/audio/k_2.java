/*
 * Groups three separate hooks: an MMKV Long lookup, a d_2 factory that yields a scheduled
 * executor, and a fade provider backed by DefaultGainProvider.a.
 */
package androidx.media3.common.audio;

import b5.a0_2;
import b5.d_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.ScheduledExecutorService;

public final class k_2 implements DefaultGainProvider.FadeProvider, d_2 {
    public static Long b(Long defaultValue, MMKV mmkv, String key) {
        // The default comes before the key in this call.
        return mmkv.e(defaultValue, key);
    }

    @Override
    public Object a(a0_2 container) {
        // The container is ignored; the result is whatever ExecutorsRegistrar.a.get() returns,
        // cast to ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    @Override
    public float getGainFactorAt(long position, long duration) {
        return DefaultGainProvider.a(position, duration);
    }
}
