/*
 * Hands the lazy view model the activity's own store, read when first needed.
 */
package au.com.cytezo.flatmates.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun mainViewModelStoreProducer(activity: ComponentActivity): () -> ViewModelStore = { activity.viewModelStore }
