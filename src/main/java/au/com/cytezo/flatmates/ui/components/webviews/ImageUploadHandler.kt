/*
 * Runs the picker side of a web page's file chooser. The WebView's pending callback is stored
 * first, uploadImage then launches a gallery pick or a camera capture, and
 * handlePhotoPickingResult answers the callback from the activity result. Failures and cancels
 * answer with null, and the callback is cleared after a result so it is used only once. For the
 * camera, photoFile links the two steps, because the capture result carries no image.
 */
package au.com.cytezo.flatmates.ui.components.webviews

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.ui.components.uploadimage.ImageUploadOption
import au.com.cytezo.flatmates.utils.handleIntent
import au.com.cytezo.flatmates.utils.isIntentSupported
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * These request codes tell the two launches apart when their result comes back.
 */
private const val GALLERY_UPLOAD_REQUEST = 1
private const val CAMERA_UPLOAD_REQUEST = 2

class ImageUploadHandler(private val fragment: Fragment) {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var photoFile: File

    fun setFilePathCallback(callback: ValueCallback<Array<Uri>>) {
        this.filePathCallback = callback
    }

    /**
     * Any option other than gallery or camera resolves the callback with null straight away.
     */
    fun uploadImage(option: ImageUploadOption): Unit? =
        when (option) {
            ImageUploadOption.GALLERY ->
                Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }.let { intent ->
                    fragment.handleIntent(
                        intent,
                        GALLERY_UPLOAD_REQUEST
                    ) { filePathCallback?.onReceiveValue(null) }
                }

            ImageUploadOption.CAMERA -> {
                val intent = createCameraIntent()
                when {
                    // When no camera app exists or no file could be made, the page is answered
                    // with null instead of launching anything.
                    intent == null -> filePathCallback?.onReceiveValue(null)
                    else -> fragment.handleIntent(intent, CAMERA_UPLOAD_REQUEST) {
                        filePathCallback?.onReceiveValue(null)
                    }
                }
            }

            else -> filePathCallback?.onReceiveValue(null)
        }

    fun handlePhotoPickingResult(requestCode: Int, resultCode: Int, data: Intent?) {
        filePathCallback?.apply {
            // Any non-OK result, such as the user backing out, answers with null. An OK result
            // with an unknown request code answers nothing but still clears the callback.
            if (resultCode != Activity.RESULT_OK) {
                this.onReceiveValue(null)
            } else {
                when (requestCode) {
                    GALLERY_UPLOAD_REQUEST ->
                        this.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(
                                resultCode,
                                data
                            )
                        )
                    // The camera writes to photoFile itself, so data carries no image here.
                    CAMERA_UPLOAD_REQUEST ->
                        this.onReceiveValue(
                            arrayOf(Uri.fromFile(photoFile))
                        )
                }
            }
        }

        filePathCallback = null
    }

    private fun createImageFile(): File? {
        // Locale.ROOT keeps the stamp's digits ASCII whatever the device locale. createTempFile
        // adds its own random part, so two photos taken in the same second still get different
        // names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date())

        val externalFilesDir = fragment.requireActivity()
            .getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return try {
            File.createTempFile(
                timeStamp,
                ".png",
                externalFilesDir
            )
        } catch (ex: IOException) {
            null
        }
    }

    /**
     * Returns null when no app handles capture or the image file can't be created. Otherwise it
     * sets photoFile for the later result and tells the camera to write there through a
     * FileProvider URI.
     */
    private fun createCameraIntent(): Intent? =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            if (!fragment.isIntentSupported(this)) {
                return null
            }
        }.also {
            val imageFile = createImageFile()
            if (imageFile == null) {
                return null
            } else {
                photoFile = imageFile
            }
            val photoUri = FileProvider.getUriForFile(
                fragment.requireActivity(),
                fragment.getString(R.string.file_provider),
                imageFile
            )
            it.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        }
}
