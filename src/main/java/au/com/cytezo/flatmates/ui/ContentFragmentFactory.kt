/*
 * Creates a fresh ContentFragment on every call, used for the logged-in screen.
 */
package au.com.cytezo.flatmates.ui

import androidx.fragment.app.Fragment

import au.com.cytezo.flatmates.ui.components.ContentFragment

internal val ContentFragmentFactory: () -> Fragment = { ContentFragment() }
