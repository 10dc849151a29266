/*
 * A predicate over header-name strings that leaves the decision to NullFilteringHeadersMap.c.
 */
package androidx.media3.datasource;

public final class h_2 implements q4.j_2 {
    @Override
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.c((String) obj);
    }
}
