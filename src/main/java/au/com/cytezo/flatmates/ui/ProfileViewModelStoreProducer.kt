/*
 * Scopes the profile view model to the activity by returning its store.
 */
package au.com.cytezo.flatmates.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun profileViewModelStoreProducer(activity: ComponentActivity): () -> ViewModelStore = { activity.viewModelStore }
