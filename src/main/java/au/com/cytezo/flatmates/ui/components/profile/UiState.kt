/*
 * States of the profile screen: loading, logging out, a loaded profile with its plan action, or a
 * failure message.
 */
package au.com.cytezo.flatmates.ui.components.profile

import au.com.cytezo.flatmates.domain.Profile

sealed class UiState {
    object InProgress : UiState()
    object LoggingOut : UiState()
    data class Success(val data: Profile, val planAction: PlanAction) : UiState()
    data class Failure(val message: String): UiState()
}
