/*
 * Renders a server-described alert as a Material AlertDialog and hands each button's effect list
 * back to the caller through onDismiss. The button style depends on its kind: DEFAULT and
 * DESTRUCTIVE share a filled button, CANCEL gets an outlined one, and any other kind draws
 * nothing. Dismissing the dialog from outside its buttons reports the alert's cancelEffects
 * instead.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import au.com.cytezo.flatmates.sdui.extensions.data.cancelEffects
import enums.MenuItemKindModel
import protobufs.AlertButtonViewModel
import protobufs.AlertViewModel
import protobufs.EffectModel
import protobufs.HideAlertEffectModel

@Composable
fun AlertDialogItem(
    alert: AlertViewModel,
    onDismiss: (List<EffectModel>) -> Unit
) {
    AlertDialog(
        onDismissRequest = {
            onDismiss(alert.cancelEffects())
        },
        confirmButton = {
            alert.primaryButton?.let { AlertButtonViewItem(it, onDismiss) }
                ?: AlertButtonViewItem(createAlertButton(), onDismiss)
        },
        dismissButton = {
            alert.secondaryButton?.let { AlertButtonViewItem(it, onDismiss) }
        },
        title = {
            Text(text = alert.title, color = MaterialTheme.colors.primary)
        },
        text = {
            alert.message?.let {
                // The body text is drawn only when message is non-null; otherwise the dialog shows
                // just a title and buttons.
                Text(text = it, color = MaterialTheme.colors.primary)
            }
        }
    )
}

@Composable
private fun AlertButtonViewItem(alertButton: AlertButtonViewModel, onDismiss: (List<EffectModel>) -> Unit) {
    when (alertButton.kind) {
        MenuItemKindModel.DEFAULT -> {
            CreateDialogButton(alertButton, onDismiss)
        }
        // DESTRUCTIVE goes through the same filled button as DEFAULT, so the two kinds look
        // identical here.
        MenuItemKindModel.DESTRUCTIVE -> {
            CreateDialogButton(alertButton, onDismiss)
        }
        MenuItemKindModel.CANCEL -> {
            OutlinedButton(onClick = { onDismiss(alertButton.effects) }) {
                Text(text = alertButton.title)
            }
        }
        else -> {
        }
    }
}

/**
 * The fallback button is titled "Ok" and carries a single EffectModel with only hideAlertEffect
 * set, so tapping it dispatches just a hide.
 */
private fun createAlertButton(): AlertButtonViewModel {
    return AlertButtonViewModel(
        "Ok",
        mutableListOf(EffectModel().apply {
            hideAlertEffect = HideAlertEffectModel()
        })
    )
}

@Composable
private fun CreateDialogButton(alertButton: AlertButtonViewModel, onDismiss: (List<EffectModel>) -> Unit) {
    Button(onClick = { onDismiss(alertButton.effects) }) {
        Text(text = alertButton.title)
    }
}
