/*
 * Returns a new, unconfigured AdSelectionConfig.Builder on every call to a().
 */
package androidx.media3.datasource;

import android.adservices.adselection.AdSelectionConfig;

public final class f0_2 {
    public static AdSelectionConfig.Builder a() {
        return new AdSelectionConfig.Builder();
    }
}
