/*
 * Implements logout by delegating to the Facebook SDK's shared LoginManager instance.
 */
package au.com.cytezo.flatmates.domain

import com.facebook.login.LoginManager

class FMLoginMangerImpl : FMLoginManger {

    private val facebookLoginManager: LoginManager = LoginManager.getInstance()

    override fun logOut() {
        facebookLoginManager.logOut()
    }
}
