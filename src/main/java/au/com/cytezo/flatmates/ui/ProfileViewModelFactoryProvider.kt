/*
 * Gives the lazy profile view model a new ProfileViewModelFactory on each request.
 */
package au.com.cytezo.flatmates.ui

import androidx.lifecycle.ViewModelProvider

import au.com.cytezo.flatmates.ui.components.profile.ProfileViewModelFactory

internal val ProfileViewModelFactoryProvider: () -> ViewModelProvider.Factory = { ProfileViewModelFactory() }
