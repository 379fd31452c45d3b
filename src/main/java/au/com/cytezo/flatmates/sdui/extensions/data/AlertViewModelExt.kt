/*
 * Picks the effects to run when an alert is cancelled. The primary button wins if its kind is
 * CANCEL, then the secondary button. If neither button is a cancel button, the result is a single
 * hide-alert effect.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import enums.MenuItemKindModel
import protobufs.AlertViewModel
import protobufs.EffectModel
import protobufs.HideAlertEffectModel

fun AlertViewModel.cancelEffects(): List<EffectModel> = when {
    primaryButton?.kind == MenuItemKindModel.CANCEL -> primaryButton!!.effects
    secondaryButton?.kind == MenuItemKindModel.CANCEL -> secondaryButton!!.effects
    else -> mutableListOf(EffectModel().apply { hideAlertEffect = HideAlertEffectModel() })
}
