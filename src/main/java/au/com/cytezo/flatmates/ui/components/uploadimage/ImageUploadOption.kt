/*
 * The choices the upload sheet reports, with NONE sent on cancel.
 */
package au.com.cytezo.flatmates.ui.components.uploadimage

enum class ImageUploadOption {
    CAMERA, GALLERY, NONE
}
