/*
 * Actions a profile entry can trigger; only Navigate carries data, a path.
 */
package au.com.cytezo.flatmates.ui.components.profile

sealed class Action {
    data class Navigate(val path: String) : Action()
    object SDUIScreen : Action()
    object Logout : Action()
    object Email : Action()
}
