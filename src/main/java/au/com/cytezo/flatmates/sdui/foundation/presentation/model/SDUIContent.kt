/*
 * Pairs a protobuf component tree with a reload flag defaulting to true.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation.model

import protobufs.ComponentViewModel

data class SDUIContent(
    val contents: ComponentViewModel,
    val reload: Boolean = true
)
