/*
 * Stand-in for BlurView's RenderEffectBlur (com.github.Dimezis:BlurView), which is not served
 * here: the algorithm the app picks on API 31 and newer; it blurs with BlurAlgorithm's box blur.
 */
package eightbitlab.com.blurview

class RenderEffectBlur : BlurAlgorithm
