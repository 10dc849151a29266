/*
 * Builds a ReportImpressionRequest from an ad-selection ID and its AdSelectionConfig, passing both
 * unchanged to the platform constructor.
 */
package androidx.media3.datasource;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public final class d0_2 {
    public static ReportImpressionRequest b(
            long adSelectionId, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }
}
