/*
 * Zero-argument factory that returns LoginManager.getInstance() on every call.
 */
package app.login2

import com.facebook.login.LoginManager

object LoginManagerFactory : () -> LoginManager {
    override fun invoke(): LoginManager = LoginManager.getInstance()
}
