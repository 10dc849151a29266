/*
 * Passes request, options, state and a flag for non-null data to l.k_2, then calls c on the
 * result.
 */
package g

import android.graphics.Bitmap

internal suspend fun m_2(
    request: q.h_2,
    loader: i_2,
    options: r.g_2,
    state: c_2,
    data: Bitmap?,
) = l.k_2(request, loader.i, 0, request, options, state, data != null).c(request)
