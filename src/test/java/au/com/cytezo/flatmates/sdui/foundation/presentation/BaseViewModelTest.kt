/*
 * Checks that BaseViewModel keeps updateContent calls made before any content is set, and applies
 * them in call order once loadContent sets the first value. idle() lets posted work run before the
 * content is read, so [1] plus 2 then 3 gives [1, 2, 3].
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import au.com.cytezo.flatmates.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /** Content is a list of numbers; each event asks to add one to it. */
    private class Numbers : BaseViewModel<List<Int>, Int, Unit>() {
        override fun loadContent() = setContent(listOf(1))
        override fun onViewEvent(event: Int) = updateContent { it + event }
    }

    @Test
    fun updatesAskedForBeforeTheContentLoadsApplyToItInOrder() {
        val numbers = Numbers()
        numbers.onViewEvent(2)
        numbers.onViewEvent(3)
        numbers.loadContent()
        idle()
        assertEquals(listOf(1, 2, 3), numbers.getContent())
    }
}
