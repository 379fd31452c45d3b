@file:JvmName("UploadImageDialogFragmentKt")

package au.com.cytezo.flatmates.ui.components.uploadimage

// used by caller to fetch return value
const val KEY_UPLOAD_IMAGE = "key_upload_image"
