/*
 * The program's start: Robolectric creates JohnApplication from the manifest, against the stand-in
 * server, and initialize() runs through to its end.
 */
package com.prirazo.john

import app.context.AppContextHolder
import coil.Coil
import com.soleman.boylove.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.threeten.bp.ZoneId
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JohnApplicationTest {

    @Test
    fun initializeSetsUpStorageContextImageLoaderAndTimeZones() {
        val app = RuntimeEnvironment.getApplication() as JohnApplication
        MMKV.defaultMMKV().encode("start_check", 7)
        assertEquals(7, MMKV.defaultMMKV().decodeInt("start_check", 0))
        assertSame(app, AppContextHolder.application)
        ShadowStatFs.registerStats(File(app.cacheDir, app.getString(R.string.app_name)), 1000, 500, 500)
        val loader = Coil.imageLoader(app)
        assertNotNull(loader.memoryCache)
        assertNotNull(loader.diskCache)
        // the last step of initialize installs the time-zone rules
        assertEquals("Europe/Paris", ZoneId.of("Europe/Paris").id)
    }
}
