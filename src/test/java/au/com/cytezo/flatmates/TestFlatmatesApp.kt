package au.com.cytezo.flatmates

import com.facebook.FacebookSdk

/**
 * The app as Robolectric hosts it. On a device Facebook's init provider starts the SDK before
 * Application.onCreate; Robolectric starts providers only after it, so the host's part is done here.
 * The app runs against the stand-in server on this machine.
 */
class TestFlatmatesApp : FlatmatesApp() {
    override fun onCreate() {
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        stubServer
        super.onCreate()
    }
}
