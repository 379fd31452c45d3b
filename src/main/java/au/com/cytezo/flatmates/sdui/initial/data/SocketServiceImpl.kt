package au.com.cytezo.flatmates.sdui.initial.data

import au.com.cytezo.flatmates.sdui.initial.data.model.Event

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PusherEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

const val PUSHER_HOST_SETTING = "flatmates.pusher_host"

class SocketServiceImpl : SocketService {

    private lateinit var pusher: Pusher
    private lateinit var channel: Channel

    /**
     * Must run before subscribeToPusher or disconnect, otherwise the lateinit fields throw
     * UninitializedPropertyAccessException.
     */
    override fun connect(channelName: String) {
        val options = PusherOptions().apply {
            setCluster("null")
            // The setting flatmates.pusher_host ("host:port") points the client at another Pusher
            // server, without TLS; without it the hosted cluster stays.
            System.getProperty(PUSHER_HOST_SETTING)?.let {
                setHost(it.substringBefore(':'))
                setWsPort(it.substringAfter(':').toInt())
                setUseTLS(false)
            }
        }
        pusher = Pusher("null", options)
        pusher.connect()
        channel = pusher.subscribe(channelName)
    }

    override fun subscribeToPusher(onReceived: (String) -> Unit) {
        channel.bind("event") { event: PusherEvent ->
            val moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<Event> =
                moshi.adapter(Event::class.java)

            // The adapter throws for a missing or null url; such events are dropped without
            // calling onReceived, as are events that parse to null.
            val newEvent = try { jsonAdapter.fromJson(event.data) } catch (e: JsonDataException) { null }
            if (newEvent != null && newEvent.url != null) onReceived(newEvent.url)
        }
    }

    override fun disconnect() {
        pusher.disconnect()
    }
}
