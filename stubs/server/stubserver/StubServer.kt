package stubserver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Stand-in for the web app's server, which can't be had here: the part of its HTTP API that the app
 * calls, on a loopback port. Its state lives in memory, seeded from data.json beside this file, and
 * every answer is computed from that state and the request.
 *
 * A member is known by the session cookies `_session` and `_flatmates_session` the app sends; a
 * request without a signed-in member's cookies gets 401.
 *
 * It speaks HTTPS, as the real server does (the app stores its session cookies as secure), with a
 * certificate for 127.0.0.1 made by the JDK's keytool; a JVM that talks to it trusts that
 * certificate through [trustThisServer].
 */
class StubServer(port: Int = 0) {

    /** The members, by id, as data.json seeds them; the server changes them as requests come. */
    val members: Map<Int, Member> = seed()

    /** The purchase endpoints (verified purchases, reported failures, offers) and their state. */
    val payments = PurchaseRoutes()

    /** The Pusher stand-in on which stored messages are announced to the members they are for. */
    val pusher = PusherStandIn()

    /** The conversations and their server-driven screens, and the remote config (SduiRoutes.kt). */
    val sdui = SduiRoutes(members, pusher)

    private val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The base URL the app is pointed at. */
    val url: String get() = "https://127.0.0.1:${server.address.port}"

    init {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(KeyStore.getInstance("PKCS12").apply { load(KEY_STORE.inputStream(), PASSWORD) }, PASSWORD)
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
        server.createContext("/") { exchange ->
            exchange.use { answer(it) }
        }
    }

    fun start(): StubServer = apply {
        server.start()
        pusher.startAndWait()
    }

    fun stop() {
        server.stop(0)
        pusher.stop()
    }

    class Member(
        val id: Int,
        val name: String,
        val avatarUrl: String,
        val facebookToken: String,
        val session: String,
        val flatmatesSession: String,
        var signedIn: Boolean,
        var plan: Map<String, Any?>?,
        var purchaseCta: String?,
        var savedSearch: Map<String, Any?>?,
        var recentSearches: List<Map<String, Any?>>,
    )

    @Suppress("UNCHECKED_CAST")
    private fun seed(): Map<Int, Member> {
        val members = seedData()["members"] as List<Map<String, Any?>>
        return members.associate {
            val id = (it["id"] as Double).toInt()
            id to Member(
                id = id,
                name = it["name"] as String,
                avatarUrl = it["avatar_url"] as String,
                facebookToken = it["facebook_token"] as String,
                session = it["session"] as String,
                flatmatesSession = it["flatmates_session"] as String,
                signedIn = it["signed_in"] as Boolean,
                plan = it["plan"] as Map<String, Any?>?,
                purchaseCta = it["purchase_cta"] as String?,
                savedSearch = it["saved_search"] as Map<String, Any?>?,
                recentSearches = it["recent_searches"] as List<Map<String, Any?>>,
            )
        }
    }

    /** The signed-in member whose two session cookies the request carries. */
    private fun memberOf(exchange: HttpExchange): Member? {
        val cookies = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(";") }
            .map { it.trim().split("=", limit = 2) }
            .filter { it.size == 2 }
            .associate { it[0] to it[1] }
        return members.values.firstOrNull {
            it.signedIn && cookies["_session"] == it.session && cookies["_flatmates_session"] == it.flatmatesSession
        }
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }?.let { json.fromJson(it) }
        if (exchange.requestMethod == "POST" && path == "/auth/facebook/access_token") {
            val member = members.values.firstOrNull { it.facebookToken == body?.get("access_token") }
                ?: return send(exchange, 422, mapOf("error" to "Unknown access token"))
            member.signedIn = true
            return send(
                exchange, 200,
                mapOf("data" to mapOf("_session" to member.session, "_flatmates_session" to member.flatmatesSession))
            )
        }
        if (exchange.requestMethod == "GET" && path == "/remote_config") return send(exchange, 200, sdui.remoteConfig)
        val member = memberOf(exchange) ?: return send(exchange, 401, mapOf("error" to "Not signed in"))
        if (sdui.answer(exchange, member, body)) return
        when ("${exchange.requestMethod} $path") {
            "GET /logout" -> {
                member.signedIn = false
                send(exchange, 200, null)
            }
            "GET /my_account" -> send(
                exchange, 200,
                mapOf(
                    "member_meta" to mapOf(
                        "id" to member.id,
                        "name" to member.name,
                        "avatar_url" to member.avatarUrl,
                        "purchase_cta" to member.purchaseCta
                    ),
                    "plan" to member.plan
                )
            )
            "GET /api/user_searches" -> send(
                exchange, 200,
                mapOf("data" to mapOf("recent_searches" to member.recentSearches, "saved_search" to member.savedSearch))
            )
            "POST /verify_google_purchase", "POST /payments/failure", "GET /offer" ->
                payments.answer("${exchange.requestMethod} $path", member, body).let { send(exchange, it.first, it.second) }
            else -> send(exchange, 404, mapOf("error" to "No route for $path"))
        }
    }

    private fun send(exchange: HttpExchange, status: Int, body: Map<String, Any?>?) {
        val bytes = body?.let { json.serializeNulls().toJson(it).toByteArray() } ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}

/** The JSON objects the stand-ins read and write. */
internal val json: JsonAdapter<Map<String, Any?>> = Moshi.Builder().build().adapter(
    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
)

/** data.json beside this file, the state a new stand-in starts from. */
internal fun seedData(): Map<String, Any?> =
    json.fromJson(StubServer::class.java.getResourceAsStream("/stubserver/data.json")!!.reader().readText())!!

private val PASSWORD = "stubserver".toCharArray()

/** The server's key and self-signed certificate for 127.0.0.1, made once per machine. */
private val KEY_STORE: File by lazy {
    File(System.getProperty("java.io.tmpdir"), "flatmates-stubserver.p12").apply {
        if (!exists()) {
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            ProcessBuilder(
                keytool, "-genkeypair", "-alias", "stubserver", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", path, "-storepass", String(PASSWORD)
            ).inheritIO().start().waitFor()
        }
    }
}

/** Makes this JVM's default trust store the stand-in's, so HTTPS clients here accept its certificate. */
fun trustThisServer() {
    System.setProperty("javax.net.ssl.trustStore", KEY_STORE.path)
    System.setProperty("javax.net.ssl.trustStorePassword", String(PASSWORD))
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
}

/** Runs the stand-in on its own: `StubServerKt [port]`. */
fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 0).start()
    println("Stand-in server at ${server.url}, Pusher stand-in at ${server.pusher.hostAndPort}")
}
