/*
 * Walks, searches and edits a tree of component view models. Each node's container fields are
 * checked in a fixed order, and only the first non-null one is followed. Traversal and target
 * lookup recurse through that container's own extensions. Insert, sort and upsert are forwarded to
 * the stack or nav container. replace overwrites a node in place, so anything holding that node
 * sees the new content.
 */
package au.com.cytezo.flatmates.sdui.extensions.data

import enums.SortKindModel
import enums.VisibilityModel
import protobufs.ComponentViewModel
import protobufs.TargetModel

/**
 * Pre-order: the node is visited before anything under it. If several container fields were set,
 * only the first one in this chain is descended into.
 */
fun ComponentViewModel.eachComponentViewModel(iteratee: (viewModel: ComponentViewModel) -> Unit) {
    iteratee(this)
    if (this.buttonViewModel != null) {
        this.buttonViewModel?.eachComponentViewModel(iteratee)
    } else if (this.scrollViewModel != null) {
        this.scrollViewModel?.eachComponentViewModel(iteratee)
    } else if (this.xStackViewModel != null) {
        this.xStackViewModel?.eachComponentViewModel(iteratee)
    } else if (this.yStackViewModel != null) {
        this.yStackViewModel?.eachComponentViewModel(iteratee)
    } else if (this.linkViewModel != null) {
        this.linkViewModel?.eachComponentViewModel(iteratee)
    } else if (this.navViewModel != null) {
        this.navViewModel?.eachComponentViewModel(iteratee)
    } else if (this.navItemViewModel != null) {
        this.navItemViewModel?.eachComponentViewModel(iteratee)
    } else if (this.menuViewModel != null) {
        this.menuViewModel?.eachComponentViewModel(iteratee)
    } else if (this.toolbarViewModel != null) {
        this.toolbarViewModel?.eachComponentViewModel(iteratee)
    }
}

/**
 * True if the target matches this node itself, or failing that, anything inside its first non-null
 * container. Unlike the traversal above, menu and toolbar containers are not searched, so a target
 * inside them reports false.
 */
fun ComponentViewModel.targetExists(target: TargetModel): Boolean =
    when {
        target.targets(this) -> true
        this.scrollViewModel != null -> this.scrollViewModel!!.targetExists(target)
        this.xStackViewModel != null -> this.xStackViewModel!!.targetExists(target)
        this.yStackViewModel != null -> this.yStackViewModel!!.targetExists(target)
        this.buttonViewModel != null -> this.buttonViewModel!!.targetExists(target)
        this.linkViewModel != null -> this.linkViewModel!!.targetExists(target)
        this.navViewModel != null -> this.navViewModel!!.targetExists(target)
        this.navItemViewModel != null -> this.navItemViewModel!!.targetExists(target)
        else -> false
    }

/**
 * Assigns each listed field from content onto this object instead of swapping the object, so
 * existing references see the new content. The values are assigned, not deep-copied, so both nodes
 * then share the same child objects.
 */
fun ComponentViewModel.replace(content: ComponentViewModel) {
    this.id = content.id
    this.modifiers = content.modifiers
    this.actions = content.actions
    this.keys = content.keys
    this.sort = content.sort
    this.textViewModel = content.textViewModel
    this.avatarViewModel = content.avatarViewModel
    this.xStackViewModel = content.xStackViewModel
    this.yStackViewModel = content.yStackViewModel
    this.buttonViewModel = content.buttonViewModel
    this.scrollViewModel = content.scrollViewModel
    this.imageViewModel = content.imageViewModel
    this.navViewModel = content.navViewModel
    this.navItemViewModel = content.navItemViewModel
    this.linkViewModel = content.linkViewModel
    this.webViewModel = content.webViewModel
    this.menuViewModel = content.menuViewModel
    this.toolbarViewModel = content.toolbarViewModel
    this.fieldViewModel = content.fieldViewModel
}

/**
 * The default position 0 puts the new item first. A scroll container is reached through its inner
 * stack. A node without one of these containers, or a scroll without a stack, ignores the call.
 */
fun ComponentViewModel.insertItem(componentViewModel: ComponentViewModel, position: Int = 0) {
    if (this.xStackViewModel != null) {
        this.xStackViewModel?.insertItem(componentViewModel, position)
    } else if (this.yStackViewModel != null) {
        this.yStackViewModel?.insertItem(componentViewModel, position)
    } else if (this.navViewModel != null) {
        this.navViewModel?.insertItem(componentViewModel, position)
    } else if (this.scrollViewModel != null) {
        this.scrollViewModel?.stack?.insertItem(componentViewModel, position)
    }
}

/**
 * Only x stack, y stack and nav containers can be sorted; any other node is left unchanged.
 */
fun ComponentViewModel.sortItems(sortKey: String, sortKind: SortKindModel) {
    if (this.xStackViewModel != null) {
        this.xStackViewModel?.sortItems(sortKey, sortKind)
    } else if (this.yStackViewModel != null) {
        this.yStackViewModel?.sortItems(sortKey, sortKind)
    } else if (this.navViewModel != null) {
        this.navViewModel?.sortItems(sortKey, sortKind)
    }
}

/**
 * As with sorting, only x stack, y stack and nav containers take the upsert; other nodes ignore
 * it.
 */
fun ComponentViewModel.upsertItem(
    itemTarget: TargetModel,
    position: Int,
    content: ComponentViewModel
) {
    if (this.xStackViewModel != null) {
        this.xStackViewModel?.upsertItem(itemTarget, position, content)
    } else if (this.yStackViewModel != null) {
        this.yStackViewModel?.upsertItem(itemTarget, position, content)
    } else if (this.navViewModel != null) {
        this.navViewModel?.upsertItem(itemTarget, position, content)
    }
}

// Helper extension to make working with modifiers easier
fun ComponentViewModel.isVisible(): Boolean {
    // A missing modifiers object and a missing visibility both count as visible. The when has no
    // else branch, so adding a new visibility value makes this stop compiling until it is handled.
    return when (modifiers?.visibility) {
        null, VisibilityModel.VISIBLE -> true
        VisibilityModel.HIDDEN -> false
    }
}

/**
 * Exact inverse of isVisible, again treating null as visible.
 */
fun ComponentViewModel.isHidden(): Boolean {
    return when (modifiers?.visibility) {
        null, VisibilityModel.VISIBLE -> false
        VisibilityModel.HIDDEN -> true
    }
}


/**
 * Position comes first here, the reverse of the node-level insertItem.
 */
fun MutableList<ComponentViewModel>.insertItem(
    position: Int,
    componentViewModel: ComponentViewModel,
) {
    // Any negative position appends: -1 on a list of 3 adds at index 3. A position greater than
    // the size makes add throw IndexOutOfBoundsException.
    if (position >= 0) {
        this.add(position, componentViewModel)
    } else {
        this.add(componentViewModel)
    }
}
