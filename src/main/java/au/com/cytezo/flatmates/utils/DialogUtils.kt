/*
 * Builds an AlertDialog from a DialogConfig, shows it, and runs action when the positive button is
 * pressed.
 */
package au.com.cytezo.flatmates.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

fun Context.showDialog(config: DialogConfig, action: () -> Unit) {
    val dialog = AlertDialog.Builder(this)
        .setMessage(getString(config.message))
        .setPositiveButton(config.positiveButtonText, null)
        .setCancelable(config.cancellable)
        .create()
    config.title?.let { dialog.setTitle(it) }
    config.negativeButtonText?.let {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(it)) { di, _ ->
            di.dismiss()
        }
    }
    // The positive click listener is replaced once the dialog is shown, so a press does not
    // dismiss the dialog automatically. It closes only if cancellable is true, and action runs
    // either way.
    dialog.setOnShowListener {
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            // there might be cases where we don't want to dismiss the dialog
            if (config.cancellable) dialog.dismiss()
            action()
        }
    }
    dialog.show()
}
