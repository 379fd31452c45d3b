/*
 * Fills the profile section of a view from a successful UI state: the name and avatar, the plan
 * titles, the purchase call-to-action and a plan action button, each wired to web or in-app
 * navigation. Every method works through the presenter's nullable view with view?.run, so when
 * that view is null a call changes nothing and returns null. show fills every part before
 * revealing the content, and hide hides the content and the purchase button. The extension
 * properties look each widget up by id on every access and throw if the id is absent.
 */
package au.com.cytezo.flatmates.ui.components.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import au.com.cytezo.flatmates.R
import au.com.cytezo.flatmates.domain.Plan
import au.com.cytezo.flatmates.domain.Profile
import au.com.cytezo.flatmates.ui.BasePresenter
import au.com.cytezo.flatmates.ui.components.profile.PlanAction.NONE
import au.com.cytezo.flatmates.ui.components.profile.PlanAction.PAUSE
import au.com.cytezo.flatmates.ui.components.profile.PlanAction.RESUME
import au.com.cytezo.flatmates.utils.getString
import au.com.cytezo.flatmates.utils.hide
import au.com.cytezo.flatmates.utils.navigateToWebView
import au.com.cytezo.flatmates.utils.show
import com.squareup.picasso.Picasso

// View look-ups by id in place of the removed Kotlin synthetic view properties.
private val View.profile_content: View get() = findViewById<View>(R.id.profile_content)!!
private val View.purchase_cta: TextView get() = findViewById<TextView>(R.id.purchase_cta)!!
private val View.profile_name: TextView get() = findViewById<TextView>(R.id.profile_name)!!
private val View.avatar: ImageView get() = findViewById<ImageView>(R.id.avatar)!!
private val View.plan_title: TextView get() = findViewById<TextView>(R.id.plan_title)!!
private val View.plan_subtitle: TextView get() = findViewById<TextView>(R.id.plan_subtitle)!!
private val View.action_button: TextView get() = findViewById<TextView>(R.id.action_button)!!

class ProfileDataPresenter() : BasePresenter() {

    fun show(state: UiState.Success) =
        view?.run {
            // Filling happens before profile_content.show() so the section never appears with
            // stale or empty fields.
            displayProfile(state.data, state.planAction)
            profile_content.show()
        }

    fun hide() =
        view?.run {
            profile_content.hide()
            // The purchase button is hidden as well because displayPurchaseCTA may have shown it
            // in an earlier show call.
            purchase_cta.hide()
        }

    /**
     * The purchase button and the action button both depend on planAction, so one state sets both
     * of them consistently.
     */
    private fun displayProfile(data: Profile, planAction: PlanAction) {
        displayProfileDetails(data)
        displayPlanDetail(data.plan)
        displayPurchaseCTA(data.purchaseCta, planAction)
        displayPlanAction(planAction)
    }

    private fun displayProfileDetails(profile: Profile) =
        view?.run {
            profile_name.text = profile.name
            // Picasso loads the avatar asynchronously, and the image appears in the avatar view
            // once the download finishes.
            Picasso.with(context).load(profile.avatarUrl).into(avatar)
            avatar.setOnClickListener { navigateToWebView(path = "/me/settings") }
        }

    private fun displayPlanDetail(plan: Plan?) =
        view?.run {
            // A null plan or any other Plan subtype gets the same free-plan titles as
            // Plan.Default.
            when (plan) {
                is Plan.Default -> setDefaultTitles()
                is Plan.Data -> {
                    plan_title.text = plan.title
                    plan_subtitle.text = plan.subtitle
                }
                else -> setDefaultTitles()
            }
        }

    private fun setDefaultTitles() = view?.run {
        plan_title.text = getString(R.string.free_plan_title)
        plan_subtitle.text = getString(R.string.free_plan_description)
    }

    private fun displayPurchaseCTA(purchaseCta: String?, planAction: PlanAction) {
        // The button shows only when both conditions hold. For example, a text of "Upgrade" with
        // NONE shows "Upgrade", the same text with PAUSE hides it, and a null text hides it for
        // any action.
        val userCanPurchasePlan = purchaseCta != null
        val planDoesNotExist = planAction == NONE
        view?.run {
            if (userCanPurchasePlan && planDoesNotExist) {
                purchase_cta.run {
                    text = purchaseCta
                    show()
                    // Each call sets a new listener, replacing the one from the previous state.
                    setOnClickListener { navigateToWebView(path = "/plans?prompt_view=MyAccountBadge") }
                }
            } else purchase_cta.hide()
        }
    }

    private fun displayPlanAction(action: PlanAction) =
        view?.run {
            // The when covers all three PlanAction values, and every branch sets both the label
            // and the listener, so nothing from an earlier state remains.
            when (action) {
                PAUSE -> {
                    action_button.setText(R.string.profile_pause_plan)
                    action_button.setOnClickListener { navigateToWebView(path = "/pause-plan") }
                }
                RESUME -> {
                    action_button.setText(R.string.profile_resume_plan)
                    action_button.setOnClickListener { navigateToWebView(path = "/resume-plan") }
                }
                NONE -> {
                    action_button.setText(R.string.profile_creating_list)
                    // Unlike the other branches, this navigates in-app. View.findNavController
                    // throws IllegalStateException if the view has no NavController among its
                    // ancestors.
                    action_button.setOnClickListener { findNavController().navigate(R.id.createListingSheet) }
                }
            }
        }
}
