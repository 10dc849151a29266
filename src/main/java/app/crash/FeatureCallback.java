/*
 * Reacts to a feature flag turning on, with kind choosing the work. Kind 0 sets up crash reporting
 * and, when the crash-shield feature is on, enables the shield flags and queues stored shield
 * reports for upload, giving each one a ShieldCallback tied to its own file. Any other kind
 * launches a LaunchTask on an executor, guarded by CrashShield. A flag turning off does nothing.
 */
package app.crash;

import com.facebook.j_2;
import com.facebook.k_2;
import com.facebook.q_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.crash2.CrashReportHandler;
import app.crash3.CrashShield;
import app.internal.FeatureChecker;
import app.internal.Utils;
import app.internal.Validation;
import app.tasks.LaunchTask;
import app.tasks.TaskLauncher;
import app.threads.ThreadChecker;

public final class FeatureCallback implements FeatureChecker.Callback {
    /**
     * Selects the branch in onFeatureChanged: 0 sets up crash reporting, and any other value
     * launches the task.
     */
    public final int kind;

    public FeatureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFeatureChanged(boolean enabled) {
        switch (this.kind) {
            case 0:
                if (enabled) {
                    // Installs the crash report handler once, after sending stored reports
                    synchronized (CrashReportHandler.lock) {
                        com.facebook.g_2 sdk = com.facebook.g_2.a;
                        if (q_2.c()) {
                            CrashReportHandler.Companion.sendReports();
                        }
                        // The check sits inside the lock so two calls cannot both install a
                        // handler. The previous default handler is passed to the new one rather
                        // than dropped.
                        if (CrashReportHandler.instance == null) {
                            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler.instance = new CrashReportHandler(previousHandler));
                        }
                    }
                    if (FeatureChecker.isEnabled(FeatureChecker.Feature.CrashShield)) {
                        ShieldFlags.enabled = true;
                        if (q_2.c() && !Utils.isUploadBlocked()) {
                            File reportDir = MomentCardGalleryFragment.getReportDir();
                            File[] listFiles;
                            // A missing directory and a failed listing both become an empty array,
                            // so the loop below runs zero times.
                            if (reportDir == null) {
                                listFiles = new File[0];
                            } else {
                                listFiles = reportDir.listFiles(new ReportFileFilter());
                                if (listFiles == null) {
                                    listFiles = new File[0];
                                }
                            }
                            // Uploads every valid stored crash-shield report in one batch
                            ArrayList<com.facebook.h_2> requests = new ArrayList<>();
                            int length = listFiles.length;
                            int index = 0;
                            while (index < length) {
                                MomentPageHolder crashData = MomentPageHolder.Companion.load(listFiles[index]);
                                // Invalid reports are skipped without being deleted.
                                if (crashData.isValid()) {
                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("crash_shield", crashData.toString());
                                        String requestTag = com.facebook.h_2.j;
                                        String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{com.facebook.g_2.b()}, 1));
                                        // One request is built per report, posted to a path ending
                                        // in /instruments. A JSONException while building the
                                        // params drops only that report.
                                        requests.add(com.facebook.h_2.c_2.h(null, format, params, new ShieldCallback(crashData)));
                                    } catch (JSONException unused) {
                                    }
                                }
                                index++;
                            }
                            // No batch is created or run when nothing was collected.
                            if (!requests.isEmpty()) {
                                k_2 batch = new k_2(requests);
                                String requestTag = com.facebook.h_2.j;
                                Validation.check(batch);
                                new j_2(batch).executeOnExecutor(com.facebook.g_2.d(), new Void[0]);
                            }
                        }
                        CrashShield.enabled = true;
                    }
                    if (FeatureChecker.isEnabled(FeatureChecker.Feature.ThreadCheck)) {
                        int state = ThreadChecker.state;
                    }
                }
                return;
            default:
                if (enabled) {
                    TaskLauncher launcher = TaskLauncher.INSTANCE;
                    // The launch is skipped while CrashShield reports TaskLauncher as crashing.
                    // Any other Throwable is passed to CrashShield under TaskLauncher instead of
                    // propagating.
                    if (!CrashShield.isCrashing(TaskLauncher.class)) {
                        try {
                            LaunchTask task = new LaunchTask();
                            Utils utils = Utils.INSTANCE;
                            try {
                                // Exceptions from submitting to the executor are swallowed here,
                                // so they never reach the CrashShield handler.
                                com.facebook.g_2.d().execute(task);
                            } catch (Exception unused2) {
                            }
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(TaskLauncher.class, th);
                        }
                    }
                }
                return;
        }
    }
}
