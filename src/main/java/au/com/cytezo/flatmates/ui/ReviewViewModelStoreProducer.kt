/*
 * Scopes the review view model to the activity by returning its store.
 */
package au.com.cytezo.flatmates.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun reviewViewModelStoreProducer(activity: ComponentActivity): () -> ViewModelStore = { activity.viewModelStore }
