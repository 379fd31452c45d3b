package stubserver

import com.sun.net.httpserver.HttpExchange
import enums.ColorTokenModel
import enums.DimensionTokenModel
import enums.FontWeightModel
import enums.HttpRequestMethod
import enums.MenuItemKindModel
import enums.ScrollPositionModel
import enums.SizeModel
import enums.SortKindModel
import enums.TargetKindModel
import enums.TriggerModel
import enums.crossAxisAlignment.CrossAxisAlignmentModel
import enums.mainAxisAlignment.MainAxisAlignmentModel
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import protobufs.ActionModel
import protobufs.AlertButtonViewModel
import protobufs.AlertViewModel
import protobufs.AvatarViewModel
import protobufs.ComponentViewModel
import protobufs.ConditionModel
import protobufs.DimensionModel
import protobufs.EffectModel
import protobufs.FrameModel
import protobufs.HideAlertEffectModel
import protobufs.IfElseEffectModel
import protobufs.LinkViewModel
import protobufs.LoadEffectModel
import protobufs.MenuItemViewModel
import protobufs.MenuViewModel
import protobufs.ModifierModel
import protobufs.ReplaceEffectModel
import protobufs.RequestEffectModel
import protobufs.ScrollViewModel
import protobufs.SetActiveStateEffectModel
import protobufs.SetSortValueEffectModel
import protobufs.ShowAlertEffectModel
import protobufs.SortItemsEffectModel
import protobufs.TargetExistsConditionModel
import protobufs.TargetModel
import protobufs.TextViewModel
import protobufs.ToolbarViewModel
import protobufs.TrackEffectModel
import protobufs.XStackViewModel
import protobufs.YStackViewModel

/**
 * The stand-in's server-driven conversations and its remote config. The screens are built with the
 * app's own protobuf classes from the conversations in data.json (keys `conversations`, `contacts`,
 * `remote_config`) as requests change them, and sent as protobuf bodies; the JSON calls around them
 * (sending a message, marking conversations read, tracking) change that state.
 */
class SduiRoutes(private val members: Map<Int, StubServer.Member>, private val pusher: PusherStandIn) {

    class Person(val id: Int, val name: String, val avatarUrl: String)

    class Message(val memberId: Int, val text: String, val sentAt: String)

    class Conversation(val id: Int, val memberIds: List<Int>, val messages: MutableList<Message>, val unreadBy: MutableSet<Int>)

    private val data: Map<String, Any?> = seedData()

    /** The remote config values `GET /remote_config` answers with, by key. */
    @Suppress("UNCHECKED_CAST")
    val remoteConfig: MutableMap<String, Any?> = (data["remote_config"] as Map<String, Any?>).toMutableMap()

    /** People who write to members without being members of the stand-in, by id. */
    @Suppress("UNCHECKED_CAST")
    private val contacts: Map<Int, Person> = (data["contacts"] as List<Map<String, Any?>>).associate {
        val id = (it["id"] as Double).toInt()
        id to Person(id, it["name"] as String, it["avatar_url"] as String)
    }

    /** The conversations, by id, as data.json seeds them; messages sent to the server are added. */
    @Suppress("UNCHECKED_CAST")
    val conversations: Map<Int, Conversation> = (data["conversations"] as List<Map<String, Any?>>).associate { c ->
        val id = (c["id"] as Double).toInt()
        id to Conversation(
            id = id,
            memberIds = (c["member_ids"] as List<Double>).map { it.toInt() },
            messages = (c["messages"] as List<Map<String, Any?>>).map {
                Message((it["member_id"] as Double).toInt(), it["text"] as String, it["sent_at"] as String)
            }.toMutableList(),
            unreadBy = (c["unread_by"] as List<Double>).map { it.toInt() }.toMutableSet()
        )
    }

    /** Every event posted to `/api/sdui/track`, with the id of the member who sent it, in order. */
    val trackedEvents: MutableList<Pair<Int, Map<String, Any?>>> = mutableListOf()

    /**
     * Answers the request if it is one of the SDUI calls or of the conversation calls around them,
     * for the signed-in [member]; false leaves it to the caller.
     */
    @Synchronized
    fun answer(exchange: HttpExchange, member: StubServer.Member, body: Map<String, Any?>?): Boolean {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        val id = ID.find(path)?.groupValues?.get(1)?.toInt()
        val conversation = id?.let { conversations[it] }
        val forbidden = conversation != null && member.id !in conversation.memberIds
        when {
            method == "GET" && path == "/api/sdui/conversations/lite" -> sendProto(exchange, conversationsScreen(member, null).encode())
            method == "GET" && path == "/api/sdui/actions/deeplinks" -> sendProto(exchange, deepLink(member, query(exchange)["link_path"]).encode())
            method == "POST" && path == "/api/sdui/track" -> {
                trackedEvents += member.id to body.orEmpty()
                sendJson(exchange, 200, mapOf("tracked" to true))
            }
            method == "POST" && path == "/api/conversations/mark_all_read" -> {
                conversations.values.forEach { it.unreadBy -= member.id }
                sendJson(exchange, 200, mapOf("unread" to 0))
            }
            id == null || !(path.startsWith("/api/sdui/conversations/") || path.startsWith("/api/conversations/")) -> return false
            conversation == null -> sendJson(exchange, 404, mapOf("error" to "No conversation $id"))
            forbidden -> sendJson(exchange, 403, mapOf("error" to "Not a member of conversation $id"))
            method == "GET" && path == "/api/sdui/conversations/$id" -> sendProto(exchange, conversationScreen(member, conversation).encode())
            method == "GET" && path == "/api/sdui/conversations/$id/live-update" -> sendProto(exchange, liveUpdate(member, conversation).encode())
            method == "PATCH" && path == "/api/conversations/$id" -> {
                val message = Message(member.id, body?.get("message").toString(), Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
                conversation.messages += message
                conversation.unreadBy += conversation.memberIds - member.id
                // The others in the conversation are told, on their channels, where its update is.
                (conversation.memberIds - member.id).forEach {
                    pusher.publish("member-$it", "event", json.toJson(mapOf("url" to "/api/sdui/conversations/$id/live-update")))
                }
                sendJson(exchange, 200, mapOf("message" to mapOf("text" to message.text, "sent_at" to message.sentAt)))
            }
            else -> return false
        }
        return true
    }

    private fun person(id: Int): Person =
        members[id]?.let { Person(it.id, it.name, it.avatarUrl) } ?: contacts.getValue(id)

    private fun other(member: StubServer.Member, conversation: Conversation) =
        person(conversation.memberIds.first { it != member.id })

    /**
     * The member's conversations, latest first: a toolbar with the menu, and a scrolling list of
     * rows, each a link to its conversation. [activeId] names a conversation whose link is already
     * active, so the list opens it as soon as it is shown.
     */
    private fun conversationsScreen(member: StubServer.Member, activeId: Int?): ComponentViewModel {
        val mine = conversations.values.filter { member.id in it.memberIds }.sortedByDescending { it.messages.last().sentAt }
        return ComponentViewModel(
            id = "conversations",
            modifiers = ModifierModel(dimension = DimensionModel(widthToken = DimensionTokenModel.FILL_AVAILABLE, heightToken = DimensionTokenModel.FILL_AVAILABLE)),
            yStackViewModel = YStackViewModel(
                items = mutableListOf(
                    ComponentViewModel(
                        toolbarViewModel = ToolbarViewModel(
                            leftContent = text("Messages", size = SizeModel.LARGE, weight = FontWeightModel.BOLD),
                            rightContent = menu(member, mine)
                        )
                    ),
                    ComponentViewModel(
                        scrollViewModel = ScrollViewModel(
                            stack = ComponentViewModel(
                                id = LIST,
                                yStackViewModel = YStackViewModel(
                                    items = mine.map { row(member, it, it.id == activeId) }.toMutableList(),
                                    crossAxisAlignment = CrossAxisAlignmentModel.START
                                )
                            )
                        )
                    )
                ),
                mainAxisAlignment = MainAxisAlignmentModel.START
            )
        )
    }

    /** A row of the list: a link whose content is the avatar, name and last message, and whose destination is the conversation. */
    private fun row(member: StubServer.Member, conversation: Conversation, active: Boolean): ComponentViewModel {
        val other = other(member, conversation)
        return ComponentViewModel(
            id = link(conversation.id),
            sort = mapOf(SORT_KEY to conversation.messages.last().sentAt),
            actions = listOf(
                ActionModel(
                    trigger = TriggerModel.ON_PRESS,
                    effects = mutableListOf(
                        EffectModel(setActiveStateEffect = SetActiveStateEffectModel(targetId = link(conversation.id), isActive = true)),
                        EffectModel(
                            trackEffect = TrackEffectModel(
                                metadata = mapOf("category" to "Conversations", "action" to "open conversation", "conversation_id" to "${conversation.id}")
                            )
                        )
                    )
                )
            ),
            linkViewModel = LinkViewModel(
                content = ComponentViewModel(
                    modifiers = ModifierModel(padding = FrameModel(all = SizeModel.MEDIUM)),
                    xStackViewModel = XStackViewModel(
                        items = mutableListOf(
                            ComponentViewModel(avatarViewModel = AvatarViewModel(url = other.avatarUrl, size = SizeModel.LARGE)),
                            ComponentViewModel(
                                modifiers = ModifierModel(margin = FrameModel(left = SizeModel.MEDIUM)),
                                yStackViewModel = YStackViewModel(
                                    items = mutableListOf(
                                        text(other.name, weight = if (member.id in conversation.unreadBy) FontWeightModel.BOLD else FontWeightModel.REGULAR),
                                        lastMessage(conversation)
                                    ),
                                    crossAxisAlignment = CrossAxisAlignmentModel.START
                                )
                            )
                        ),
                        mainAxisAlignment = MainAxisAlignmentModel.START
                    )
                ),
                destination = conversationScreen(member, conversation),
                destinationActive = active
            )
        )
    }

    private fun lastMessage(conversation: Conversation) =
        text(conversation.messages.last().text, color = ColorTokenModel.TEXT_2).apply {
            id = "conversation-last-message-${conversation.id}"
            textViewModel!!.maxLines = 1
        }

    /**
     * The menu in the list's toolbar: tapping it activates it, which opens it as a sheet. "Mark all
     * as read" asks the server to mark them and shows an alert with the outcome; "Refresh" loads the
     * list again.
     */
    private fun menu(member: StubServer.Member, mine: List<Conversation>): ComponentViewModel {
        val unread = mine.count { member.id in it.unreadBy }
        return ComponentViewModel(
            id = MENU,
            actions = listOf(
                ActionModel(
                    trigger = TriggerModel.ON_PRESS,
                    effects = mutableListOf(EffectModel(setActiveStateEffect = SetActiveStateEffectModel(targetId = MENU, isActive = true)))
                )
            ),
            menuViewModel = MenuViewModel(
                content = text("Options"),
                title = "Conversations",
                message = "$unread unread",
                items = mutableListOf(
                    MenuItemViewModel(
                        title = "Mark all as read",
                        effects = mutableListOf(
                            EffectModel(
                                requestEffect = RequestEffectModel(
                                    url = "/api/conversations/mark_all_read",
                                    method = HttpRequestMethod.POST,
                                    onSuccess = mutableListOf(alert("Marked as read", "All your conversations are marked as read.")),
                                    onFailure = mutableListOf(alert("Not marked", "Your conversations could not be marked as read."))
                                )
                            ),
                            EffectModel(trackEffect = TrackEffectModel(metadata = mapOf("category" to "Conversations", "action" to "mark all read")))
                        )
                    ),
                    MenuItemViewModel(
                        title = "Refresh",
                        effects = mutableListOf(
                            EffectModel(loadEffect = LoadEffectModel(url = "api/sdui/conversations/lite", target = TargetModel(target = "conversations", kind = TargetKindModel.ID)))
                        )
                    )
                )
            )
        )
    }

    private fun alert(title: String, message: String) = EffectModel(
        showAlertEffect = ShowAlertEffectModel(
            alert = AlertViewModel(
                id = "conversations-alert",
                title = title,
                message = message,
                primaryButton = AlertButtonViewModel(title = "OK", effects = mutableListOf(EffectModel(hideAlertEffect = HideAlertEffectModel())))
            )
        )
    )

    /**
     * One conversation as the member sees it: a toolbar with back, the other member's avatar and
     * name, and its messages in `conversation-detail-body-<id>`, scrolled to the end. Its key
     * `android-message-input` gives it the message field.
     */
    private fun conversationScreen(member: StubServer.Member, conversation: Conversation): ComponentViewModel {
        val other = other(member, conversation)
        return ComponentViewModel(
            id = "conversation-${conversation.id}",
            keys = listOf("android-message-input"),
            modifiers = ModifierModel(dimension = DimensionModel(widthToken = DimensionTokenModel.FILL_AVAILABLE, heightToken = DimensionTokenModel.FILL_AVAILABLE)),
            yStackViewModel = YStackViewModel(
                items = mutableListOf(
                    ComponentViewModel(
                        toolbarViewModel = ToolbarViewModel(
                            showBackButton = true,
                            leftContent = ComponentViewModel(avatarViewModel = AvatarViewModel(url = other.avatarUrl, size = SizeModel.MEDIUM)),
                            centerContent = text(other.name, weight = FontWeightModel.BOLD)
                        )
                    ),
                    ComponentViewModel(
                        scrollViewModel = ScrollViewModel(stack = body(member, conversation), position = ScrollPositionModel.END)
                    )
                ),
                mainAxisAlignment = MainAxisAlignmentModel.START
            )
        )
    }

    private fun body(member: StubServer.Member, conversation: Conversation) = ComponentViewModel(
        id = "conversation-detail-body-${conversation.id}",
        yStackViewModel = YStackViewModel(
            items = conversation.messages.mapIndexed { index, message ->
                val mine = message.memberId == member.id
                val from = if (mine) "You" else person(message.memberId).name.substringBefore(' ')
                ComponentViewModel(
                    id = "message-${conversation.id}-$index",
                    sort = mapOf("sent_at" to message.sentAt),
                    modifiers = ModifierModel(margin = FrameModel(leftRight = SizeModel.MEDIUM, topBottom = SizeModel.EXTRA_SMALL)),
                    yStackViewModel = YStackViewModel(
                        items = mutableListOf(
                            text(message.text).apply {
                                modifiers = ModifierModel(
                                    padding = FrameModel(all = SizeModel.SMALL),
                                    backgroundColor = if (mine) ColorTokenModel.BACKGROUND_3 else ColorTokenModel.BACKGROUND_2
                                )
                            },
                            text("$from · ${message.sentAt.substring(11, 16)}", size = SizeModel.SMALL, color = ColorTokenModel.TEXT_2)
                        ),
                        crossAxisAlignment = if (mine) CrossAxisAlignmentModel.END else CrossAxisAlignmentModel.START
                    )
                )
            }.toMutableList()
        )
    )

    /**
     * What follows a sent message: the body shows the server's copy of the messages, the row the
     * last message, and the list is sorted again, latest first.
     */
    private fun liveUpdate(member: StubServer.Member, conversation: Conversation) = ActionModel(
        effects = mutableListOf(
            EffectModel(replaceEffect = ReplaceEffectModel(target = byId("conversation-detail-body-${conversation.id}"), content = body(member, conversation))),
            EffectModel(replaceEffect = ReplaceEffectModel(target = byId("conversation-last-message-${conversation.id}"), content = lastMessage(conversation))),
            EffectModel(setSortValueEffect = SetSortValueEffectModel(target = byId(link(conversation.id)), sortKey = SORT_KEY, sortValue = conversation.messages.last().sentAt)),
            EffectModel(sortItemsEffect = SortItemsEffectModel(target = byId(LIST), sortKey = SORT_KEY, sortKind = SortKindModel.DESCENDING))
        )
    )

    /**
     * A link `/conversations/with/<id>` to one of the member's conversations opens it: its row is
     * activated if the list is shown, else the list is put in place with that row active. Any other
     * link has no effects.
     */
    private fun deepLink(member: StubServer.Member, linkPath: String?): ActionModel {
        val conversation = linkPath?.let { CONVERSATION_LINK.matchEntire(it) }?.let { conversations[it.groupValues[1].toInt()] }
        if (conversation == null || member.id !in conversation.memberIds) return ActionModel()
        val activate = EffectModel(setActiveStateEffect = SetActiveStateEffectModel(targetId = link(conversation.id), isActive = true))
        val showList = EffectModel(replaceEffect = ReplaceEffectModel(target = byId("root"), content = conversationsScreen(member, conversation.id)))
        return ActionModel(
            effects = mutableListOf(
                EffectModel(
                    ifElseEffect = IfElseEffectModel(
                        condition = ConditionModel(targetExistsCondition = TargetExistsConditionModel(target = byId(link(conversation.id)))),
                        ifEffects = mutableListOf(activate),
                        elseEffects = mutableListOf(showList)
                    )
                )
            )
        )
    }

    private fun text(
        text: String,
        size: SizeModel = SizeModel.MEDIUM,
        weight: FontWeightModel = FontWeightModel.REGULAR,
        color: ColorTokenModel = ColorTokenModel.TEXT_1
    ) = ComponentViewModel(textViewModel = TextViewModel(text = text, fontSize = size, fontWeight = weight, color = color))

    private fun byId(id: String) = TargetModel(target = id, kind = TargetKindModel.ID)

    private fun link(id: Int) = "conversation-link-$id"

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").map { it.split("=", limit = 2) }.filter { it.size == 2 }
            .associate { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it[1], "UTF-8") }

    private fun sendProto(exchange: HttpExchange, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
        exchange.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun sendJson(exchange: HttpExchange, status: Int, body: Map<String, Any?>) {
        val bytes = json.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun ComponentViewModel.encode(): ByteArray = ComponentViewModel.ADAPTER.encode(this)

    private fun ActionModel.encode(): ByteArray = ActionModel.ADAPTER.encode(this)

    private companion object {
        val ID = "^/api/(?:sdui/)?conversations/(\\d+)(?:/live-update)?$".toRegex()
        val CONVERSATION_LINK = "^/conversations/with/(\\d+)$".toRegex()
        const val LIST = "conversation-list"
        const val MENU = "conversations-menu"
        const val SORT_KEY = "last_message_at"
    }
}
