/*
 * Returns a lambda that reads the activity's default view model factory only when invoked.
 */
package au.com.cytezo.flatmates.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun defaultViewModelFactoryLambda1(activity: ComponentActivity): () -> ViewModelProvider.Factory = { activity.defaultViewModelProviderFactory }
