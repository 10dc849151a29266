/*
 * Stateless player task that hands a PlayerWrapper and a MediaItemsWithStartPosition to
 * MediaUtils.setMediaItemsWithStartIndexAndPosition and returns nothing.
 */
package androidx.media3.session;

public final class sa implements MediaSessionStub.MediaItemsWithStartPositionPlayerTask {
    @Override // androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
    }
}
