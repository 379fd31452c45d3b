/*
 * Pairs a loading view id, defaulting to R.id.loading_view, with a drawable resource; it is
 * parcelable so it can be stored in a Bundle.
 */
package au.com.cytezo.flatmates.ui.components.webviews

import android.os.Parcelable
import au.com.cytezo.flatmates.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoadingStateConfig(
    val viewId: Int = R.id.loading_view,
    val drawable: Int
) : Parcelable
