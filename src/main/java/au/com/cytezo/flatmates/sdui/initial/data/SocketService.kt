/*
 * Contract for joining a named channel and receiving string messages.
 */
package au.com.cytezo.flatmates.sdui.initial.data

interface SocketService {

    fun connect(channelName: String)

    fun subscribeToPusher(onReceived: (String) -> Unit)

    fun disconnect()
}
