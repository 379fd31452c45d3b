/*
 * Defers the lookup of the activity's default view model factory until the lambda runs.
 */
package au.com.cytezo.flatmates.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun defaultViewModelFactoryLambda3(activity: ComponentActivity): () -> ViewModelProvider.Factory = { activity.defaultViewModelProviderFactory }
