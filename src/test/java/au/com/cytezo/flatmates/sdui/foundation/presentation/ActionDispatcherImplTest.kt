/*
 * Exercises ActionDispatcherImpl, which applies a list of effect models to an SDUIContent and
 * passes on to a callback, as SDUIEffect values, the effects it does not apply itself. Tree
 * effects edit the ComponentViewModel nodes of the shared tree in place. They reach nodes inside
 * scroll views, link content and link destinations. Load, fetch, alert, request and track effects
 * are forwarded in dispatch order. JUnit creates a new instance for each test, so the fixture tree
 * is built fresh every time and one test's in-place edits never reach another.
 */
package au.com.cytezo.flatmates.sdui.foundation.presentation

import au.com.cytezo.flatmates.sdui.extensions.data.isHidden
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIContent
import au.com.cytezo.flatmates.sdui.foundation.presentation.model.SDUIEffect
import enums.HttpRequestMethod
import enums.SortKindModel
import enums.TargetKindModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import protobufs.AlertViewModel
import protobufs.ComponentViewModel
import protobufs.ConditionModel
import protobufs.EffectModel
import protobufs.FetchAndDispatchActionsEffectModel
import protobufs.HideAlertEffectModel
import protobufs.IfElseEffectModel
import protobufs.InsertItemEffectModel
import protobufs.LinkViewModel
import protobufs.LoadEffectModel
import protobufs.MenuViewModel
import protobufs.NavItemViewModel
import protobufs.NavViewModel
import protobufs.ReplaceEffectModel
import protobufs.RequestEffectModel
import protobufs.ScrollViewModel
import protobufs.SetActiveStateEffectModel
import protobufs.SetNavItemSelectionEffectModel
import protobufs.SetSortValueEffectModel
import protobufs.ShowAlertEffectModel
import protobufs.SortItemsEffectModel
import protobufs.TargetExistsConditionModel
import protobufs.TargetModel
import protobufs.TextViewModel
import protobufs.ToggleVisibilityEffectModel
import protobufs.TrackEffectModel
import protobufs.UpsertItemEffectModel
import protobufs.YStackViewModel

/** The effect engine: ActionDispatcherImpl and the rules in sdui/extensions/data it runs. */
class ActionDispatcherImplTest {

    /**
     * Collects everything forwarded, across every dispatch call in one test.
     */
    private val forwarded = mutableListOf<SDUIEffect>()

    /**
     * Each call uses a new dispatcher, so nothing carries from one call to the next but the
     * mutated tree.
     */
    private fun dispatch(tree: ComponentViewModel, vararg effects: EffectModel): SDUIContent =
        ActionDispatcherImpl().dispatch(effects.toList(), SDUIContent(tree)) { forwarded += it }

    /**
     * ID targets match a node's id. A TargetModel without a kind, as in the visibility test,
     * matches a node through its keys instead.
     */
    private fun id(id: String) = TargetModel(target = id, kind = TargetKindModel.ID)

    /**
     * The optional at value becomes the node's only sort entry, under the key at that the sort
     * effects use. The text equals the id, so nodes can be told apart.
     */
    private fun text(id: String, at: String? = null, keys: List<String> = listOf()) =
        ComponentViewModel(id = id, keys = keys, sort = listOfNotNull(at?.let { "at" to it }).toMap(), textViewModel = TextViewModel(text = id))

    private fun stack(id: String, vararg items: ComponentViewModel) =
        ComponentViewModel(id = id, yStackViewModel = YStackViewModel(items = items.toMutableList()))

    /**
     * Throws a NullPointerException unless the node is a y-stack.
     */
    private fun ids(node: ComponentViewModel) = node.yStackViewModel!!.items.map { it.id }

    /** root > [scroll > list [a, b], link "row" > destination > body [m1]] */
    private val list = stack("list", text("a", "2"), text("b", "1"))
    private val body = stack("body", text("m1"))
    /**
     * The row's destination holds body, so body is reachable only through a link destination.
     */
    private val row = ComponentViewModel(id = "row", linkViewModel = LinkViewModel(content = text("label"), destination = stack("dest", body)))
    /**
     * The scroll wrapper has no id, so it cannot be targeted itself, and list sits only inside it.
     */
    private val tree = stack("root", ComponentViewModel(scrollViewModel = ScrollViewModel(stack = list)), row)

    @Test
    fun treeEffectsChangeTheirTargetsInPlaceAnywhereInTheTree() {
        val content = SDUIContent(tree)
        val next = ActionDispatcherImpl().dispatch(
            listOf(
                EffectModel(replaceEffect = ReplaceEffectModel(target = id("a"), content = text("a2"))),
                EffectModel(insertItemEffect = InsertItemEffectModel(target = id("list"), content = text("first"))),
                EffectModel(insertItemEffect = InsertItemEffectModel(target = id("body"), content = text("m2"), position = -1)),
                EffectModel(upsertItemEffect = UpsertItemEffectModel(listTarget = id("list"), itemTarget = id("b"), content = text("b2"))),
                EffectModel(upsertItemEffect = UpsertItemEffectModel(listTarget = id("list"), itemTarget = id("c"), content = text("c"), position = 1)),
                EffectModel(replaceEffect = ReplaceEffectModel(target = id("missing"), content = text("x")))
            ),
            content
        ) { forwarded += it }

        // Worked order for list. Replacing a gives [a2, b]. Inserting first with no position puts
        // it at the front: [first, a2, b]. Upserting the existing b replaces it in place: [first,
        // a2, b2]. Upserting the absent c inserts it at position 1: [first, c, a2, b2]. Position
        // -1 appends m2 to body. The missing target is skipped, with nothing thrown or forwarded.
        assertEquals(listOf("first", "c", "a2", "b2"), ids(list))
        assertEquals(listOf("m1", "m2"), ids(body))
        // The same tree, in a new content value, so observers see a change.
        assertSame(tree, next.contents)
        assertFalse(next == content)
        assertTrue(forwarded.isEmpty())
    }

    @Test
    fun sortValuesAndSortingReorderAList() {
        // Ascending on key at puts b (1) before a (2).
        dispatch(tree, EffectModel(sortItemsEffect = SortItemsEffectModel(target = id("list"), sortKey = "at", sortKind = SortKindModel.ASCENDING)))
        assertEquals(listOf("b", "a"), ids(list))

        // After a's at becomes 0, sorting descending keeps [b, a], because b's 1 now ranks above
        // a's 0.
        dispatch(
            tree,
            EffectModel(setSortValueEffect = SetSortValueEffectModel(target = id("a"), sortKey = "at", sortValue = "0")),
            EffectModel(sortItemsEffect = SortItemsEffectModel(target = id("list"), sortKey = "at", sortKind = SortKindModel.DESCENDING))
        )
        assertEquals(listOf("b", "a"), ids(list))
        // The set replaces a's entry under at rather than adding a second one.
        assertEquals(mapOf("at" to "0"), list.yStackViewModel!!.items[1].sort)
    }

    @Test
    fun visibilityActiveStateAndNavSelection() {
        val label = row.linkViewModel!!.content!!
        label.keys = listOf("k")
        // A toggle flips the hidden state, so a second toggle restores the label. The target has
        // no kind and matches through the keys set just above.
        dispatch(tree, EffectModel(toggleVisibilityEffect = ToggleVisibilityEffectModel(target = TargetModel(target = "k"))))
        assertTrue(label.isHidden())
        dispatch(tree, EffectModel(toggleVisibilityEffect = ToggleVisibilityEffectModel(target = TargetModel(target = "k"))))
        assertFalse(label.isHidden())

        // A link made active is opened, and the caller is told not to go back.
        dispatch(tree, EffectModel(setActiveStateEffect = SetActiveStateEffectModel(targetId = "row", isActive = true)))
        assertTrue(row.linkViewModel!!.destinationActive)
        assertEquals(listOf(SDUIEffect.OnSetActiveStateEffect(false)), forwarded)

        val menu = ComponentViewModel(id = "menu", menuViewModel = MenuViewModel(content = text("options")))
        // The menu sits in a nav item's content. Set-active state therefore also reaches nav
        // items, and it marks a menu active instead of a link destination.
        val nav = ComponentViewModel(navViewModel = NavViewModel(items = mutableListOf(ComponentViewModel(navItemViewModel = NavItemViewModel(title = "Inbox", content = menu)))))
        dispatch(
            nav,
            EffectModel(setActiveStateEffect = SetActiveStateEffectModel(targetId = "menu", isActive = true)),
            EffectModel(setNavItemSelectionEffect = SetNavItemSelectionEffectModel(selectionId = "Inbox"))
        )
        assertTrue(menu.menuViewModel!!.menuActive)
        // The selection is recorded by the item's title. forwarded still holds only the one effect
        // from the link, so making a menu active forwards nothing.
        assertEquals("Inbox", nav.navViewModel!!.selectedId)
        assertEquals(1, forwarded.size)
    }

    @Test
    fun ifElseRunsTheBranchItsConditionPicks() {
        // Builds an if-else whose branches insert yes or no at the front of list, depending on
        // whether the target exists.
        fun ifExists(target: String) = EffectModel(
            ifElseEffect = IfElseEffectModel(
                condition = ConditionModel(targetExistsCondition = TargetExistsConditionModel(target = id(target))),
                ifEffects = mutableListOf(EffectModel(insertItemEffect = InsertItemEffectModel(target = id("list"), content = text("yes")))),
                elseEffects = mutableListOf(EffectModel(insertItemEffect = InsertItemEffectModel(target = id("list"), content = text("no"))))
            )
        )

        // The condition sees through scroll views and links, destinations included.
        dispatch(tree, ifExists("m1"), ifExists("gone"))
        // m1 exists only inside the link destination, so the first effect inserts yes. gone exists
        // nowhere, so the second effect inserts no in front of it, giving [no, yes, a, b].
        assertEquals(listOf("no", "yes", "a", "b"), ids(list))
    }

    @Test
    fun effectsForTheScreenAreHandedToTheCaller() {
        val load = LoadEffectModel(url = "api/sdui/conversations/lite", target = id("root"))
        val fetch = FetchAndDispatchActionsEffectModel(url = "/api/sdui/conversations/501/live-update")
        val alert = AlertViewModel(title = "Marked as read")
        val request = RequestEffectModel(url = "/api/conversations/mark_all_read", method = HttpRequestMethod.POST)
        // The whole metadata map is forwarded; category and action alone build the event name.
        val track = mapOf("category" to "Conversations page", "action" to "open-conversation", "conversation_id" to "501")

        dispatch(
            tree,
            EffectModel(loadEffect = load),
            EffectModel(fetchAndDispatchActionsEffect = fetch),
            EffectModel(showAlertEffect = ShowAlertEffectModel(alert = alert)),
            EffectModel(hideAlertEffect = HideAlertEffectModel()),
            EffectModel(requestEffect = request),
            EffectModel(trackEffect = TrackEffectModel(metadata = track)),
            // Without both a category and an action nothing is tracked.
            EffectModel(trackEffect = TrackEffectModel(metadata = mapOf("category" to "Conversations")))
        )

        // The event name joins category and action with an underscore, and spaces and hyphens
        // within each also become underscores: "Conversations page" and "open-conversation" give
        // Conversations_page_open_conversation. The incomplete track effect adds no entry at all.
        assertEquals(
            listOf(
                SDUIEffect.OnLoadEffect(load),
                SDUIEffect.OnFetchAndDispatchActionsEffect(fetch),
                SDUIEffect.OnShowAlertDialogEffect(alert),
                SDUIEffect.OnHideAlertDialogEffect,
                SDUIEffect.OnRequestEffect(request),
                SDUIEffect.OnTrackEffect("Conversations_page_open_conversation", track)
            ),
            forwarded
        )
    }
}
