/*
 * Gives the lazy review view model a new ReviewViewModelFactory on each request.
 */
package au.com.cytezo.flatmates.ui

import androidx.lifecycle.ViewModelProvider

import au.com.cytezo.flatmates.review.ReviewViewModelFactory

internal val ReviewViewModelFactoryProvider: () -> ViewModelProvider.Factory = { ReviewViewModelFactory() }
