/*
 * Wraps UserInput so that each submitted message is sent to onEvent as an OnSendMessage event. The
 * event carries a single effect that inserts the message's component into the conversation body
 * identified by id.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import androidx.compose.runtime.Composable
import au.com.cytezo.flatmates.sdui.foundation.domain.createMessage
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEvent
import enums.TargetKindModel
import protobufs.EffectModel
import protobufs.InsertItemEffectModel
import protobufs.TargetModel

@Composable
fun SendMessageFieldItem(
    id: String,
    onEvent: (SDUIEvent) -> Unit
) {
    // The target is matched by ID kind against conversation-detail-body- followed by this id, so
    // only a component with exactly that id receives the new item. The EffectModel starts empty
    // and only its insertItemEffect is set.
    UserInput(
        onMessage = { message ->
            val insertItemEffect = InsertItemEffectModel(
                target = TargetModel(
                    target = "conversation-detail-body-$id",
                    kind = TargetKindModel.ID
                ),
                content = message.createMessage(),
                position = -1
            )

            val effectModel = EffectModel()
            effectModel.insertItemEffect = insertItemEffect

            onEvent(
                SDUIEvent.OnSendMessage(
                    id,
                    message,
                    mutableListOf(
                        effectModel
                    )
                )
            )
        }
    )
}
