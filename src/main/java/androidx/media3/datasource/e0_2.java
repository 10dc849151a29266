/*
 * Holds a static method with an empty body; calling a() changes no state.
 */
package androidx.media3.datasource;

public final class e0_2 {
    // Intentionally does nothing.
    public static void a() {
    }
}
