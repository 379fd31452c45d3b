package au.com.cytezo.flatmates.sdui.extensions.presentation

import android.os.Parcelable

import androidx.navigation.NavHostController

/**
 * Reads from the previous entry, so the caller must putArgument before navigating. A missing value
 * throws IllegalArgumentException.
 */
fun <T> NavHostController.getArgument(name: String): T {
    /*
        The property should exist, and will throw if the method is invoked from the wrong route.
     */
    @Suppress("UNCHECKED_CAST")
    return previousBackStackEntry?.savedStateHandle?.get<Parcelable>(name) as? T
        ?: throw IllegalArgumentException()
}

/**
 * Writes to the current entry's savedStateHandle (its arguments are a read-only copy). With no
 * current entry, nothing is stored.
 */
fun NavHostController.putArgument(name: String, arg: Parcelable?) {
    currentBackStackEntry?.savedStateHandle?.set(name, arg)
}
