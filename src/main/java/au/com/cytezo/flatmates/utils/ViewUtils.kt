package au.com.cytezo.flatmates.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/*
 *  Small helpers for views built in code.
 */

fun View.getDimen(@DimenRes id: Int): Float = resources.getDimension(id)

/**
 * Inflates [layout] into this view group, so its views become this view's children.
 */
fun ViewGroup.inflateToSelf(@LayoutRes layout: Int) {
    LayoutInflater.from(context).inflate(layout, this, true)
}

fun View.getString(@StringRes id: Int): String = context.getString(id)

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Hidden views take no space in the layout.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.setVisibility(visible: Boolean) = if (visible) show() else hide()

/**
 * The Snackbar is skipped when the fragment has no view.
 */
fun Fragment.showSnackBar(message: String) {
    view?.let { view -> Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show() }
}
