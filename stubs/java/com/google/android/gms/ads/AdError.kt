/*
 * Plain stand-in for Google Mobile Ads' AdError and LoadAdError
 * (com.google.android.gms:play-services-ads), which are not served here.
 */
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
