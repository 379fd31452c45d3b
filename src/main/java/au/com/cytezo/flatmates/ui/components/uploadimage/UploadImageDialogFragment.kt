/*
 * Bottom sheet that lets the user pick camera or gallery and reports the choice to the screen
 * beneath it, through that screen's saved-state handle under KEY_UPLOAD_IMAGE. A tap writes the
 * option and then dismisses the sheet. Cancelling writes NONE instead, so the caller gets an
 * answer either way.
 */
package au.com.cytezo.flatmates.ui.components.uploadimage

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import au.com.cytezo.flatmates.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// used by caller to fetch return value
const val KEY_UPLOAD_IMAGE = "key_upload_image"

class UploadImageDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.upload_image_sheet,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.gallery_upload)!!
            .setOnClickListener { returnOption(ImageUploadOption.GALLERY) }

        requireView().findViewById<View>(R.id.camera_upload)!!
            .setOnClickListener { returnOption(ImageUploadOption.CAMERA) }
    }

    /**
     * The dialog is already closing on cancel, so NONE is recorded without a second dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        returnOption(ImageUploadOption.NONE, false)
    }

    private fun returnOption(option: ImageUploadOption, shouldDismiss: Boolean = true) {
        // With no previous back stack entry nothing is written, and the choice never reaches a
        // caller.
        findNavController()
            .previousBackStackEntry
            ?.apply { savedStateHandle[KEY_UPLOAD_IMAGE] = option }

        if (shouldDismiss) {
            dismiss()
        }
    }
}
