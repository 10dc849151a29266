/*
 * Plain stand-in for the UMP SDK's FormError (com.google.android.ump), which is not served here.
 */
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
