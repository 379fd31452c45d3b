/*
 * Receives the Action of a tapped profile option, and ProfileFragment implements it.
 */
package au.com.cytezo.flatmates.ui.components.profile

interface ProfileOptionClickListener {
    fun onClick(action: Action)
}
