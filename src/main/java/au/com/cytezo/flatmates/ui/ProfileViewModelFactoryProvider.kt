package au.com.cytezo.flatmates.ui

import androidx.lifecycle.ViewModelProvider

import au.com.cytezo.flatmates.ui.components.profile.ProfileViewModelFactory

// ViewModel Factories
internal val ProfileViewModelFactoryProvider: () -> ViewModelProvider.Factory = { ProfileViewModelFactory() }
