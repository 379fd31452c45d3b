/*
 * Supplies a new navigation host fragment for the auth graph every time it is invoked.
 */
package au.com.cytezo.flatmates.ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import au.com.cytezo.flatmates.R

internal val AuthNavHostFragmentFactory: () -> Fragment = { NavHostFragment.create(R.navigation.auth) }
