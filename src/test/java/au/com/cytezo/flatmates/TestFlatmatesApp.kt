package au.com.cytezo.flatmates

import com.facebook.FacebookSdk

/**
 * The app as Robolectric hosts it. On a device Facebook's init provider starts the SDK before
 * Application.onCreate; Robolectric starts providers only after it, so the host's part is done here.
 */
class TestFlatmatesApp : FlatmatesApp() {
    override fun onCreate() {
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        super.onCreate()
    }
}
