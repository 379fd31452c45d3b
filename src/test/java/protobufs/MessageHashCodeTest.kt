package protobufs

import org.junit.Assert.assertEquals
import org.junit.Test

/** The effect engine changes messages in place, so a message's hash must follow its fields. */
class MessageHashCodeTest {

    /** Hashes [message], applies [change], then compares its hash with that of an equal new copy. */
    private fun <M> assertHashFollowsAChange(message: M, copy: (M) -> M, change: (M) -> Unit) {
        message.hashCode()
        change(message)
        assertEquals(message.toString(), copy(message).hashCode(), message.hashCode())
    }

    @Test
    fun aMessageChangedAfterHashingHashesAsAnEqualNewOne() {
        val item = ComponentViewModel(id = "item")
        assertHashFollowsAChange(ButtonViewModel(), { it.copy() }) { it.child = item }
        assertHashFollowsAChange(DimensionModel(), { it.copy() }) { it.widthValue = 10 }
        assertHashFollowsAChange(FetchAndDispatchActionsEffectModel(), { it.copy() }) { it.url = "/actions" }
        assertHashFollowsAChange(IfElseEffectModel(), { it.copy() }) { it.ifEffects.add(EffectModel()) }
        assertHashFollowsAChange(NavItemViewModel(), { it.copy() }) { it.title = "Inbox" }
        assertHashFollowsAChange(SubmitFormEffectModel(), { it.copy() }) { it.fieldTargetKey = "field" }
        assertHashFollowsAChange(TrackEffectModel(), { it.copy() }) { it.metadata = mapOf("category" to "Conversations") }
        assertHashFollowsAChange(WebViewModel(), { it.copy() }) { it.url = "/page" }
        assertHashFollowsAChange(XStackViewModel(), { it.copy() }) { it.items.add(item) }
        assertHashFollowsAChange(UpsertItemEffectModel(), { it.copy() }) { it.position = 2 }
        assertHashFollowsAChange(ValidateFieldsEffectModel(), { it.copy() }) { it.validTargetKey = "valid" }
        assertHashFollowsAChange(YStackViewModel(), { it.copy() }) { it.items.add(item) }
    }
}
