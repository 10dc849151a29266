/*
 * Handles the reply to a batch report upload. When the reply has no error and its JSON body says
 * success is true, every report in the held list is marked sent in ReportStore. Any other outcome
 * leaves the reports pending.
 */
package app.anr;

import app.crash.PendingReport;
import app.crash.ReportStore;
import app.crash3.CrashShield;

import com.facebook.h_2;
import com.facebook.l_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for a request that sends a batch of reports.
 * Marks the reports as sent when the response reports success.
 */
public final class SyncResultCallback implements h_2.b_2 {

    public final List items;

    public SyncResultCallback(List items) {
        this.items = items;
    }

    @Override
    public final void a(l_2 response) {
        // Skips all work while CrashShield flags ReportHandler, which is the same key the error
        // handler below reports under.
        if (CrashShield.isCrashing(ReportHandler.class)) {
            return;
        }
        try {
            // Only a response without an error is inspected
            if (response.c != null) {
                return;
            }

            JSONObject responseData = response.d;
            if (responseData == null) {
                return;
            }

            // A missing or non-boolean success key throws JSONException, which is caught below; a
            // false value marks nothing.
            if (responseData.getBoolean("success")) {
                for (PendingReport item : (List<PendingReport>) items) {
                    ReportStore.markSent(item.id);
                }
            }
        } catch (JSONException e) {
            // A malformed response leaves the reports in place
        } catch (Throwable t) {
            CrashShield.handleThrowable(ReportHandler.class, t);
        }
    }
}
