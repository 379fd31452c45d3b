/*
 * Represents a screen's state as success, failure or in progress; only Success requires content,
 * while the others may carry nullable content.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation.model

sealed class ViewState<Content> {

    abstract val content: Content?

    data class Success<Content>(override val content: Content) : ViewState<Content>()

    data class Failure<Content>(val message: String, override val content: Content? = null) :
        ViewState<Content>()

    data class InProgress<Content>(override val content: Content? = null) : ViewState<Content>()
}
