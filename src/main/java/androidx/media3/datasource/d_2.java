/*
 * A supplier that calls DataSourceBitmapLoader.b() each time get() runs.
 */
package androidx.media3.datasource;

public final class d_2 implements q4.p_2 {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}
