package au.com.cytezo.flatmates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.cytezo.flatmates.ui.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * The README's start command: starts the stand-in server and points the app at it, then Robolectric
 * plays the host, launching MainActivity as a launcher would, and the texts on screen are printed.
 */
fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    println("Stand-in server at ${stubServer.url}")
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        println("== ${activity.title} ==")
        screenTexts(activity.window.decorView).forEach(::println)
    }
}

/** The texts of the shown TextViews (buttons included) under view, in layout order. */
fun screenTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    else -> emptyList()
}
