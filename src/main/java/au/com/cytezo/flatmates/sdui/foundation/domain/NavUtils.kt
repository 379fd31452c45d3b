/*
 * Sets the selected id of the tree's nav view model to title, and does nothing when none is found.
 */
package au.com.cytezo.flatmates.sdui.foundation.domain

import au.com.cytezo.flatmates.sdui.extensions.data.findNavViewModel

import protobufs.ComponentViewModel

fun updateStateTree(
    title: String,
    content: ComponentViewModel,
) {
    content.findNavViewModel()?.navViewModel?.selectedId = title
}
