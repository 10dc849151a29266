/*
 * Reacts to a feature flag turning on, with kind choosing the work. Kind 0 sets up crash reporting
 * and, when the crash-shield feature is on, enables the shield flags and queues stored shield
 * reports for upload, giving each one a ShieldCallback tied to its own file. Any other kind
 * enables the SDK's ModelManager (which loads its models on an executor), guarded by CrashShield.
 * A flag turning off does nothing.
 */
package app.crash;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.crash2.CrashReportHandler;
import app.crash3.CrashShield;

public final class FeatureCallback implements FeatureManager.Callback {
    /**
     * Selects the branch in onFeatureChanged: 0 sets up crash reporting, and any other value
     * launches the task.
     */
    public final int kind;

    public FeatureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        switch (this.kind) {
            case 0:
                if (enabled) {
                    // Installs the crash report handler once, after sending stored reports
                    synchronized (CrashReportHandler.lock) {
                        FacebookSdk sdk = FacebookSdk.INSTANCE;
                        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                            CrashReportHandler.Companion.sendCrashReports();
                        }
                        // The check sits inside the lock so two calls cannot both install a
                        // handler. The previous default handler is passed to the new one rather
                        // than dropped.
                        if (CrashReportHandler.instance == null) {
                            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler.instance = new CrashReportHandler(previousHandler));
                        }
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        CrashLogger.enabled = true;
                        if (FacebookSdk.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
                            File reportDir = CrashUtil.reportDirectory();
                            File[] listFiles;
                            // A missing directory and a failed listing both become an empty array,
                            // so the loop below runs zero times.
                            if (reportDir == null) {
                                listFiles = new File[0];
                            } else {
                                listFiles = reportDir.listFiles(new ReportFileFilter(CrashReport.Type.Analysis));
                                if (listFiles == null) {
                                    listFiles = new File[0];
                                }
                            }
                            // Uploads every valid stored crash-shield report in one batch
                            ArrayList<GraphRequest> requests = new ArrayList<>();
                            int length = listFiles.length;
                            int index = 0;
                            while (index < length) {
                                CrashReport crashData = CrashReport.load(listFiles[index]);
                                // Invalid reports are skipped without being deleted.
                                if (crashData.isValid()) {
                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("crash_shield", crashData.toString());
                                        String requestTag = GraphRequest.TAG;
                                        String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{FacebookSdk.getApplicationId()}, 1));
                                        // One request is built per report, posted to a path ending
                                        // in /instruments. A JSONException while building the
                                        // params drops only that report.
                                        requests.add(GraphRequest.newPostRequest(null, format, params, new ShieldCallback(crashData)));
                                    } catch (JSONException unused) {
                                    }
                                }
                                index++;
                            }
                            // No batch is created or run when nothing was collected.
                            if (!requests.isEmpty()) {
                                GraphRequestBatch batch = new GraphRequestBatch(requests);
                                String requestTag = GraphRequest.TAG;
                                Validate.notEmpty(batch, "requests");
                                new GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor(), new Void[0]);
                            }
                        }
                        CrashShield.enabled = true;
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                        ThreadCheckHandler.enable();
                    }
                }
                return;
            default:
                if (enabled) {
                    ModelManager launcher = ModelManager.INSTANCE;
                    // The launch is skipped while CrashShield reports ModelManager as crashing.
                    // Any other Throwable is passed to CrashShield under ModelManager instead of
                    // propagating.
                    if (!CrashShield.isCrashing(ModelManager.class)) {
                        try {
                            // The manager submits its work to the SDK executor and swallows
                            // submit failures itself, so they never reach the CrashShield handler.
                            ModelManager.enable();
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(ModelManager.class, th);
                        }
                    }
                }
                return;
        }
    }
}
