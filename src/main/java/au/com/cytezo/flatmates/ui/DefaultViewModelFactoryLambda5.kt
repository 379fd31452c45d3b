/*
 * Wraps the activity's default view model factory in a lambda, read on each invocation.
 */
package au.com.cytezo.flatmates.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun defaultViewModelFactoryLambda5(activity: ComponentActivity): () -> ViewModelProvider.Factory = { activity.defaultViewModelProviderFactory }
