/*
 * Browser listener consumer that stores a browser, a string, an int and library params, and passes
 * all four with each listener to MediaBrowserImplBase.s1.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class l_2 implements Consumer {
    public final MediaBrowserImplBase a;
    public final String b;
    public final int c;
    public final MediaLibraryService.LibraryParams d;

    /**
     * The browser is the last constructor argument but the first field and the first argument to
     * s1.
     */
    public l_2(String str, int i, MediaLibraryService.LibraryParams libraryParams, MediaBrowserImplBase mediaBrowserImplBase) {
        this.a = mediaBrowserImplBase;
        this.b = str;
        this.c = i;
        this.d = libraryParams;
    }

    @Override
    public final void accept(Object obj) {
        MediaBrowserImplBase.s1(this.a, this.b, this.c, this.d, (MediaBrowser.Listener) obj);
    }
}
