/*
 * Renders a server-driven component tree by turning each ComponentViewModel into one composable.
 * ViewDispatcher skips hidden components and builds a Modifier from the model's modifiers and
 * click actions. It then hands off to DispatchView, which picks a view from the first non-null
 * sub-model. Container views render their children through the render lambda, which calls
 * ViewDispatcher again with the same navController and onEvent, so click and on-appear effects
 * from every depth reach the one onEvent callback.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import au.com.cytezo.flatmates.sdui.extensions.data.applyOnAppearActions
import au.com.cytezo.flatmates.sdui.extensions.data.isHidden
import au.com.cytezo.flatmates.sdui.extensions.presentation.applyClickActions
import au.com.cytezo.flatmates.sdui.extensions.presentation.applyModifiers
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent

import protobufs.ActionModel
import protobufs.ComponentViewModel

@Composable
fun ComponentViewModel.ViewDispatcher(
    navController: NavHostController,
    onEvent: (SDUIEvent) -> Unit,
) {
    if (isHidden()) return

    // Apply modifiers
    val baseModifier = Modifier.applyModifiers(modifiers)

    // Apply click actions
    val modifier = baseModifier.applyClickActions(actions) {
        // Click effects are wrapped as SDUIEvent.OnEffects so callers handle them the same way as
        // on-appear effects.
        onEvent(SDUIEvent.OnEffects(it))
    }

    // The onAppeared lambda captures this component's own actions, so each item runs only its own
    // on-appear actions even when it is deep in the tree.
    DispatchView(
        modifier,
        navController,
        { hasAppeared ->
            handleOnAppearActions(hasAppeared, this.actions, onEvent)
        },
        { it.ViewDispatcher(navController, onEvent) },
        onEvent,
    )
}

@Composable
private fun ComponentViewModel.DispatchView(
    modifier: Modifier,
    navController: NavHostController,
    onAppeared: (MutableState<Boolean>) -> Unit,
    render: @Composable (ComponentViewModel) -> Unit,
    onEvent: (SDUIEvent) -> Unit,
) {
    // Branch order is a priority: if a model sets several sub-models, only the earliest listed one
    // renders, and a model with none renders nothing. The menu, toolbar and nav item branches
    // receive neither the built modifier nor onAppeared.
    when {
        buttonViewModel != null -> ButtonViewItem(this, modifier, onAppeared, render)
        scrollViewModel != null -> ScrollViewItem(this, modifier, onAppeared, render)
        xStackViewModel != null -> XStackViewItem(this, modifier, onAppeared, render)
        yStackViewModel != null -> YStackViewItem(this, modifier, onAppeared, render)
        linkViewModel != null -> LinkViewItem(this, modifier, onAppeared, render, navController, onEvent)
        menuViewModel != null -> BottomSheetViewItem(this, render, onEvent)
        toolbarViewModel != null -> ToolbarViewItem(this, render, navController)
        // From here down, branches pass only the sub-model, so these leaf views get no render
        // lambda and cannot show children.
        textViewModel != null -> TextViewItem(textViewModel!!, modifier, onAppeared)
        imageViewModel != null -> ImageViewItem(imageViewModel!!, modifier, onAppeared)
        avatarViewModel != null -> AvatarViewItem(avatarViewModel!!, modifier, onAppeared)
        webViewModel != null -> WebViewItem(webViewModel!!, onAppeared)
        navItemViewModel != null -> NavContentItem(this, navController, onEvent)
    }
}

private fun handleOnAppearActions(
    hasAppeared: MutableState<Boolean>,
    actions: List<ActionModel>,
    onEvent: (SDUIEvent) -> Unit,
) {
    // The flag is set only inside the callback, so once effects are delivered later calls skip
    // them; if the callback is never invoked, the next call tries again.
    if (!hasAppeared.value) {
        actions.applyOnAppearActions { effects ->
            hasAppeared.value = true
            onEvent(SDUIEvent.OnEffects(effects))
        }
    }
}
