/*
 * Starts an intent only if the package manager resolves an activity for it. If none does, the
 * Fragment variant shows a snackbar and calls onFailure, while the Context variant does nothing.
 * sendEmail builds a mailto intent with device details and sends it through the same check.
 */
package au.com.cytezo.flatmates.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment
import au.com.cytezo.flatmates.R
import com.google.android.material.snackbar.Snackbar

fun Fragment.handleIntent(
    intent: Intent,
    requestCode: Int? = null,
    onFailure: (() -> Unit)? = null
) {
    // A null context, as on a detached fragment, counts as unsupported and takes the failure path.
    if (context?.isIntentSupported(intent) == true) {
        if (requestCode != null) startActivityForResult(intent, requestCode) else startActivity(intent)
    } else {
        // The snackbar needs the fragment's view, so it is skipped when there is none, while
        // onFailure still runs.
        view?.let { view -> Snackbar.make(view, R.string.intent_not_handled, Snackbar.LENGTH_SHORT).show() }
        onFailure?.invoke()
    }
}

fun Fragment.isIntentSupported(intent: Intent): Boolean = context?.isIntentSupported(intent) ?: false

fun Context.handleIntent(intent: Intent) {
    if (isIntentSupported(intent)) {
        startActivity(intent)
    }
}

fun Context.isIntentSupported(intent: Intent): Boolean =
    packageManager?.let { intent.resolveActivity(it) != null } ?: false

fun Fragment.sendEmail(to: String) {

    val intent = Intent(Intent.ACTION_SENDTO)
    // ACTION_SENDTO with mailto data only matches apps that handle mailto. The recipient goes in
    // EXTRA_EMAIL as an array.
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
    intent.putExtra(Intent.EXTRA_SUBJECT, getEmailSubject(this))
    intent.putExtra(Intent.EXTRA_TEXT, getEmailBody(this))
    handleIntent(intent)
}

/**
 * The subject is the email_subject string, a space, then the fixed literal.
 */
private fun getEmailSubject(fragment: Fragment): String =
    buildString {
        append(fragment.getString(R.string.email_subject))
        append(" ")
        append("1.7.0")
    }

/**
 * Writes one "label : value" line per device property, each ending in a newline, for example a
 * label, " : " and SDK_INT.
 */
private fun getEmailBody(fragment: Fragment): String =
    buildString {
        append(fragment.getString(R.string.device_manufacturer))
        append(" : ")
        append(Build.MANUFACTURER)
        appendLine()
        append(fragment.getString(R.string.device_model))
        append(" : ")
        append(Build.MODEL)
        appendLine()
        append(fragment.getString(R.string.device_sdk_version))
        append(" : ")
        append(Build.VERSION.SDK_INT)
        appendLine()
        append(fragment.getString(R.string.device_os_version))
        append(" : ")
        append(Build.VERSION.RELEASE)
        appendLine()
    }
