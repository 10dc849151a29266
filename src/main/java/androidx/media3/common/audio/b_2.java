/*
 * Creates an AudioFocusRequest.Builder, passing the focus-gain value straight through.
 */
package androidx.media3.common.audio;

import android.media.AudioFocusRequest;

public final class b_2 {
    public static AudioFocusRequest.Builder b(int focusGain) {
        return new AudioFocusRequest.Builder(/* focusGain= */ focusGain);
    }
}
