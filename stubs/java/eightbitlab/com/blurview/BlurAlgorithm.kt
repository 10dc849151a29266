/*
 * Plain stand-in for BlurView's BlurAlgorithm (com.github.Dimezis:BlurView), which is not served
 * here. The stand-in BlurView blurs nothing, so it calls no member of the algorithm it is given.
 */
package eightbitlab.com.blurview

interface BlurAlgorithm
