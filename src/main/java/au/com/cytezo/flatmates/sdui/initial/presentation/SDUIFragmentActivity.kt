package au.com.cytezo.flatmates.sdui.initial.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the server-driven UI on its own screen: an [SDUIFragment], without arguments, fills the
 * activity's content view. The profile screen starts it.
 */
class SDUIFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SDUIFragment())
                .commit()
        }
    }
}
