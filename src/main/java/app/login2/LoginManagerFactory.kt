/*
 * Zero-argument factory that returns LoginManager.i.a() on every call.
 */
package app.login2

import m1.LoginManager

object LoginManagerFactory : () -> LoginManager {
    override fun invoke(): LoginManager = LoginManager.i.a()
}
