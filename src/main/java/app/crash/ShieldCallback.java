/*
 * Handles the reply to one uploaded crash-shield report and keeps that report so its stored file
 * can be removed.
 */
package app.crash;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShieldCallback implements GraphRequest.Callback {
    public final CrashReport data;

    public ShieldCallback(CrashReport momentPageHolder) {
        this.data = momentPageHolder;
    }

    // Deletes the stored report once the server confirms the upload
    @Override
    public final void onCompleted(GraphResponse response) {
        CrashReport momentPageHolder = this.data;
        try {
            if (response.getError() == null) {
                JSONObject json = response.getJSONObject();
                // A missing or non-boolean "success" key throws JSONException. That exception is
                // swallowed, so the report file stays on disk.
                if (json != null && json.getBoolean("success")) {
                    CrashUtil.deleteFile(momentPageHolder.filename);
                }
            }
        } catch (JSONException unused) {
        }
    }
}
