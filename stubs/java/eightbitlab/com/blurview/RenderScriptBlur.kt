/*
 * Plain stand-in for BlurView's RenderScriptBlur (com.github.Dimezis:BlurView), which is not served
 * here: the algorithm the app picks below API 31.
 */
package eightbitlab.com.blurview

import android.content.Context

class RenderScriptBlur(context: Context) : BlurAlgorithm
