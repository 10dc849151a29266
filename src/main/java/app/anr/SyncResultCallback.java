/*
 * Handles the reply to a batch report upload. When the reply has no error and its JSON body says
 * success is true, every report in the held list is marked sent in ReportStore. Any other outcome
 * leaves the reports pending.
 */
package app.anr;

import app.crash.CrashReport;
import app.crash.ReportStore;
import app.crash3.CrashShield;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for a request that sends a batch of reports.
 * Marks the reports as sent when the response reports success.
 */
public final class SyncResultCallback implements GraphRequest.Callback {

    public final List items;

    public SyncResultCallback(List items) {
        this.items = items;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        // Skips all work while CrashShield flags AnrReportCollector, which is the same key the error
        // handler below reports under.
        if (CrashShield.isCrashing(AnrReportCollector.class)) {
            return;
        }
        try {
            // Only a response without an error is inspected
            if (response.getError() != null) {
                return;
            }

            JSONObject responseData = response.getJSONObject();
            if (responseData == null) {
                return;
            }

            // A missing or non-boolean success key throws JSONException, which is caught below; a
            // false value marks nothing.
            if (responseData.getBoolean("success")) {
                for (CrashReport item : (List<CrashReport>) items) {
                    ReportStore.markSent(item.filename);
                }
            }
        } catch (JSONException e) {
            // A malformed response leaves the reports in place
        } catch (Throwable t) {
            CrashShield.handleThrowable(AnrReportCollector.class, t);
        }
    }
}
