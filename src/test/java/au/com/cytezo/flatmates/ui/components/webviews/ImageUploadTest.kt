package au.com.cytezo.flatmates.ui.components.webviews

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.idle
import au.com.cytezo.flatmates.shownScreen
import au.com.cytezo.flatmates.startLoggedIn
import au.com.cytezo.flatmates.ui.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageUploadTest {

    /** What the page's file chooser received, once per delivery. */
    private val delivered = mutableListOf<Array<Uri>?>()

    private lateinit var activity: MainActivity

    /** Opens the search filters page, whose file chooser asks for a photo; returns the sheet. */
    private fun openSheet(): DialogFragment {
        activity = startLoggedIn("session-alex", "flatmates-session-alex", R.id.tab_search)
        for (action in listOf(Intent.ACTION_PICK, MediaStore.ACTION_IMAGE_CAPTURE)) {
            shadowOf(activity.packageManager).addResolveInfoForIntent(
                Intent(action).apply { if (action == Intent.ACTION_PICK) type = "image/*" },
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "photos"; name = action } }
            )
        }
        activity.findViewById<View>(R.id.search_button)!!.performClick()
        idle()
        return pickFile()
    }

    /** The page's file chooser asks for a photo; returns the sheet it opens. */
    private fun pickFile(): DialogFragment {
        val webView = activity.shownScreen()!!.requireView().findViewById<WebView>(R.id.web_view)!!
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, ValueCallback { delivered += it }, null)
        idle()
        return activity.shownScreen()!!.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
    }

    private fun choose(sheet: DialogFragment, option: Int): Intent {
        sheet.requireView().findViewById<View>(option)!!.performClick()
        idle()
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun galleryDeliversThePickedImage() {
        val picker = choose(openSheet(), R.id.gallery_upload)
        assertEquals(Intent.ACTION_PICK, picker.action)

        val image = Uri.parse("content://photos/42")
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(image))
        assertArrayEquals(arrayOf(image), delivered.single())
    }

    @Test
    fun cameraDeliversItsFileAfterAGoodResult() {
        val camera = choose(openSheet(), R.id.camera_upload)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(activity.getString(R.string.file_provider), output.authority)

        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        val file = delivered.single()!!.single()
        assertEquals("file", file.scheme)
        assertEquals(output.lastPathSegment, file.lastPathSegment)
    }

    @Test
    fun cancellingThePickerDeliversNull() {
        val picker = choose(openSheet(), R.id.gallery_upload)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null)
        assertEquals(1, delivered.size)
        assertNull(delivered.single())
    }

    @Test
    fun aChoiceAfterASheetClosedWithoutOneStartsOnePicker() {
        openSheet().dismiss()
        idle()
        choose(pickFile(), R.id.gallery_upload)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun cancellingTheSheetDeliversNull() {
        val sheet = openSheet()
        sheet.requireDialog().cancel()
        idle()
        assertEquals(1, delivered.size)
        assertNull(delivered.single())
        assertTrue(activity.shownScreen()!!.isResumed)
    }
}
