/*
 * Defines a sealed action type whose only case shows a protobuf-described alert.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation.model

import protobufs.AlertViewModel

sealed class SDUIAction {
    data class ShowAlertDialog(val dialog: AlertViewModel) : SDUIAction()
}
