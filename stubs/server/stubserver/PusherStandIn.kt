package stubserver

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

/**
 * Stand-in for the hosted Pusher service, which can't be had here: a WebSocket server on a loopback
 * port speaking the part of the Pusher protocol the app's client uses. It establishes connections,
 * answers subscriptions and pings, and sends events published on a channel to its subscribers.
 */
class PusherStandIn(port: Int = 0) : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), port)) {

    private val started = CountDownLatch(1)
    private val channels = mutableMapOf<WebSocket, MutableSet<String>>()

    /** The setting that points the app's client here: host and port, without TLS. */
    val hostAndPort: String get() = "127.0.0.1:$port"

    /** The channels someone is subscribed to. */
    val subscribedChannels: Set<String> get() = synchronized(channels) { channels.values.flatten().toSet() }

    fun startAndWait(): PusherStandIn = apply {
        isReuseAddr = true
        start()
        started.await()
    }

    /** Sends [data] as [event] to every connection subscribed to [channel]. */
    fun publish(channel: String, event: String, data: String) = synchronized(channels) {
        channels.filterValues { channel in it }.keys.forEach { send(it, event, channel, data) }
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        synchronized(channels) { channels[conn] = mutableSetOf() }
        send(conn, "pusher:connection_established", null, json.toJson(mapOf("socket_id" to "${conn.hashCode()}.1", "activity_timeout" to 120)))
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val frame = json.fromJson(message) ?: return
        @Suppress("UNCHECKED_CAST")
        val data = frame["data"] as? Map<String, Any?>
        when (frame["event"]) {
            "pusher:ping" -> send(conn, "pusher:pong", null, "{}")
            "pusher:subscribe" -> {
                val channel = data?.get("channel") as String
                synchronized(channels) { channels[conn]?.add(channel) }
                send(conn, "pusher_internal:subscription_succeeded", channel, "{}")
            }
            "pusher:unsubscribe" -> synchronized(channels) { channels[conn]?.remove(data?.get("channel")) }
        }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        synchronized(channels) { channels.remove(conn) }
    }

    override fun onError(conn: WebSocket?, ex: Exception) = Unit

    private fun send(conn: WebSocket, event: String, channel: String?, data: String) =
        conn.send(json.toJson(mapOf("event" to event, "channel" to channel, "data" to data).filterValues { it != null }))
}
