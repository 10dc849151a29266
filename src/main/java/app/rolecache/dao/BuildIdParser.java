/*
 * Parses a JSON object into a BuildIdInfo built from three required strings. The class also acts as
 * a feature callback that switches the SDK's codeless event setup (CodelessManager) on or off. A static helper encodes a flag through
 * an encoder and then writes a value through a writer.
 */
package app.rolecache.dao;

import android.util.JsonReader;

import java.io.IOException;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.internal.FeatureManager;

import app.crash3.CrashShield;
import app.encoding.FieldEncoder;
import app.encoding.ValueWriter;
import app.model.BuildIdInfo;
import app.parse.JsonParsers;

public final class BuildIdParser implements JsonParsers.ObjectParser, FeatureManager.Callback {
    /**
     * The flag is always encoded before the value is written.
     */
    public static void writeNullableField(boolean flag, FieldEncoder encoder, ValueWriter writer, String value) throws IOException {
        encoder.encode(writer, flag);
        writer.write(value);
    }

    @Override
    public Object parseFromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Unknown keys are skipped. A repeated key overwrites the earlier value, so its last
            // occurrence wins.
            switch (nextName) {
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // All three fields must be present, since none has a default.
        if (arch != null && libraryName != null && buildId != null) {
            return new BuildIdInfo(arch, libraryName, buildId);
        }
        // Collects the missing names, each with a leading space. When only buildId was read, the
        // list is " arch libraryName".
        StringBuilder sb = new StringBuilder();
        if (arch == null) {
            sb.append(" arch");
        }
        if (libraryName == null) {
            sb.append(" libraryName");
        }
        if (buildId == null) {
            sb.append(" buildId");
        }
        throw new IllegalStateException("Missing required properties:" + sb);
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Both branches switch CodelessManager to the new flag value, and both are skipped
        // while CrashShield reports CodelessManager as crashing. A failing set is passed to
        // CrashShield rather than thrown.
        if (enabled) {
            CodelessManager shake = CodelessManager.INSTANCE;
            if (!CrashShield.isCrashing(CodelessManager.class)) {
                try {
                    CodelessManager.enable();
                } catch (Throwable th) {
                    CrashShield.handleThrowable(CodelessManager.class, th);
                }
            }
        } else {
            CodelessManager shake2 = CodelessManager.INSTANCE;
            if (!CrashShield.isCrashing(CodelessManager.class)) {
                try {
                    CodelessManager.disable();
                } catch (Throwable th2) {
                    CrashShield.handleThrowable(CodelessManager.class, th2);
                }
            }
        }
    }
}
