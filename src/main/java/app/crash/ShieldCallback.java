/*
 * Handles the reply to one uploaded crash-shield report and keeps that report so its stored file
 * can be removed.
 */
package app.crash;

import com.facebook.l_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShieldCallback implements com.facebook.h_2.b_2 {
    public final MomentPageHolder data;

    public ShieldCallback(MomentPageHolder momentPageHolder) {
        this.data = momentPageHolder;
    }

    // Deletes the stored report once the server confirms the upload
    @Override
    public final void a(l_2 response) {
        MomentPageHolder momentPageHolder = this.data;
        try {
            if (response.c == null) {
                JSONObject json = response.d;
                // A missing or non-boolean "success" key throws JSONException. That exception is
                // swallowed, so the report file stays on disk.
                if (json != null && json.getBoolean("success")) {
                    MomentCardGalleryFragment.deleteFile(momentPageHolder.filename);
                }
            }
        } catch (JSONException unused) {
        }
    }
}
