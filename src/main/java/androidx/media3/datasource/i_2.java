/*
 * A predicate over strings that hands each check to HttpDataSource.a.
 */
package androidx.media3.datasource;

public final class i_2 implements q4.j_2 {
    @Override
    public final boolean apply(Object obj) {
        return HttpDataSource.a((String) obj);
    }
}
