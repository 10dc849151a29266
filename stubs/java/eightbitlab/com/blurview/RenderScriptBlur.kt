/*
 * Stand-in for BlurView's RenderScriptBlur (com.github.Dimezis:BlurView), which is not served
 * here: the algorithm the app picks below API 31; it blurs with BlurAlgorithm's box blur.
 */
package eightbitlab.com.blurview

import android.content.Context

class RenderScriptBlur(context: Context) : BlurAlgorithm
