/*
 * The start as a person sees it: the stand-in server runs, Robolectric creates JohnApplication and
 * opens the launcher OpenActivity; the splash is drawn to target/screenshots/open.png and, once the
 * splash has routed a logged-out user on, the login panel to target/screenshots/login.png.
 */
package com.prirazo.john.ui.login

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.prirazo.john.Jobs.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenTest {

    private fun screenshot(root: View, name: String) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png").apply { parentFile?.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(out.length() > 0)
    }

    @Test
    fun launcherShowsTheSplashThenTheLoginPanel() {
        val activity = Robolectric.buildActivity(OpenActivity::class.java).setup().get()
        waitFor { activity.binding.viewPager.adapter?.itemCount == 4 }
        val root = activity.window.decorView
        assertTrue(root.width > 0 && root.height > 0)
        screenshot(root, "open")
        waitFor { activity.binding.clLogin.visibility == View.VISIBLE }
        screenshot(root, "login")
    }
}
