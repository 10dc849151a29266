/*
 * A predicate over header map entries that leaves the test to NullFilteringHeadersMap.b; inputs
 * that are not entries fail the cast.
 */
package androidx.media3.datasource;

import java.util.Map;

public final class g_2 implements q4.j_2 {
    @Override
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.b((Map.Entry) obj);
    }
}
