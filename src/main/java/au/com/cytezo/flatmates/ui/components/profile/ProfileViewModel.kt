/*
 * Loads the member's profile, exposes it as UiState through LiveData, and handles logout.
 * getProfileDetail posts InProgress, then either maps the repository data into a Profile with a
 * derived PlanAction and posts Success, or posts Failure. On success it also saves the member id
 * and passes it to analytics. logoutUser posts LoggingOut, then calls the repository logout and
 * the login-status logout in turn.
 */
package au.com.cytezo.flatmates.ui.components.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import au.com.cytezo.flatmates.data.DataResponse
import au.com.cytezo.flatmates.data.ProfileDataModel
import au.com.cytezo.flatmates.data.ProfileRepository
import au.com.cytezo.flatmates.di.ServiceLocator
import au.com.cytezo.flatmates.domain.AnalyticsManager
import au.com.cytezo.flatmates.domain.LoginStatusManager
import au.com.cytezo.flatmates.domain.Plan
import au.com.cytezo.flatmates.domain.Profile
import au.com.cytezo.flatmates.domain.SDUIConversationsManager
import au.com.cytezo.flatmates.framework.FMPrefStore

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Copies the member fields across; a missing plan becomes Plan.Default, otherwise its five fields
 * go into Plan.Data.
 */
fun ProfileDataModel.toProfileModel(): Profile {
    return Profile(
        id = this.memberMeta.id,
        name = this.memberMeta.name,
        avatarUrl = this.memberMeta.avatarUrl,
        purchaseCta = this.memberMeta.purchaseCta,
        plan = this.plan?.let {
            Plan.Data(
                title = it.title,
                subtitle = it.subtitle,
                daysLeftOnPlan = it.daysLeftOnPlan,
                pauseAllowed = it.pauseAllowed,
                currentlyPaused = it.currentlyPaused
            )
        } ?: Plan.Default
    )
}

/**
 * Preference key under which the loaded member id is stored as a string.
 */
const val MEMBER_ID = "member_id"

class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val loginStatusManager: LoginStatusManager,
    private val analyticsManager: AnalyticsManager,
    private val prefStore: FMPrefStore,
    private val sduiConversationsManager: SDUIConversationsManager = ServiceLocator.sduiConversationsManager
) : ViewModel() {
    /**
     * Only this view model writes states; observers get the read-only states view.
     */
    private val profileData = MutableLiveData<UiState>()
    val states: LiveData<UiState> = profileData

    /**
     * Setting value directly works because viewModelScope runs on the main dispatcher.
     */
    fun getProfileDetail(): Job = viewModelScope.launch {
        profileData.value = UiState.InProgress

        val response = profileRepository.getDetail()
        if (response is DataResponse.Success) {
            // A Success with null data posts nothing more, so observers stay on InProgress.
            response.data?.let {
                val profile = it.toProfileModel()
                profileData.value = UiState.Success(profile, getAction(profile.plan))
                // The id is saved and sent to analytics only after Success has been posted.
                prefStore.setString(MEMBER_ID, profile.id.toString())
                analyticsManager.updateUserId(profile.id.toString())
            }
        } else if (response is DataResponse.Failure) {
            profileData.value = UiState.Failure("Unable to fetch the data")
        }
    }

    fun logoutUser(): Job = viewModelScope.launch {
        profileData.value = UiState.LoggingOut
        // Repository logout runs first, then the login status manager is logged out.
        profileRepository.logout()
        loginStatusManager.logOut()
    }

    fun shouldShowSDUIConversations(): Boolean {
        return sduiConversationsManager.shouldShowSDUIConversations()
    }

    /**
     * Pause takes priority: pauseAllowed gives PAUSE whatever currentlyPaused is, paused with
     * pause not allowed gives RESUME, and anything else, including Plan.Default or null, gives
     * NONE.
     */
    private fun getAction(plan: Plan?): PlanAction = if (plan is Plan.Data) {
        when {
            plan.pauseAllowed ->
                PlanAction.PAUSE
            plan.currentlyPaused && !plan.pauseAllowed ->
                PlanAction.RESUME
            else ->
                PlanAction.NONE
        }
    } else {
        PlanAction.NONE
    }
}
