/*
 * Stand-in for the carrier's web services (stubs/backend): the servers behind AppConfig.baseUrl are
 * outside and can't be had, so runs and tests start this small HTTP server on a free port of this
 * machine and point the app at it. It holds the data of data.json beside it (read at every start)
 * and computes each answer from that data and the request; writes change the data, so a later call
 * sees them. Each feature's endpoints are in a file of their own (*Handlers.kt), listed below.
 */
package backend

import app.support.AppConfig
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** One request as a handler sees it: the path without the base address, and its path parameters. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val params: Map<String, String> = emptyMap(),
) {
    /** The body read as JSON (NullNode when empty). */
    val json: JsonNode by lazy { if (body.isBlank()) NullNode.instance else Backend.mapper.readTree(body) }

    /** The body read as a form (`a=1&b=2`). */
    val form: Map<String, String> by lazy { parseQuery(body) }

    fun header(name: String): String? = headers[name.lowercase()]

    /** The signed-in user that the call's token names (Bearer, AuthenticationToken or id_token), or null. */
    val user: ObjectNode?
        get() = listOfNotNull(header("Authorization")?.removePrefix("Bearer ")?.trim(), header("AuthenticationToken"), header("id_token"))
            .firstNotNullOfOrNull { Backend.userForToken(it) }
}

/** An answer: a status and a body that is written as JSON (a String goes out as it is). */
class Reply(val status: Int, val body: Any? = null, val contentType: String = "application/json", val headers: Map<String, String> = emptyMap())

fun ok(body: Any? = null) = Reply(200, body)

fun fail(status: Int, message: String) = Reply(status, mapOf("message" to message, "errorMessage" to message))

/** A feature's endpoints. Patterns are paths under the base address; `{name}` takes one segment. */
abstract class Handlers {
    internal class Route(val method: String, val segments: List<String>, val handle: (Call) -> Reply)

    internal val routes = mutableListOf<Route>()

    protected val data: ObjectNode get() = Backend.data

    /** The data's array [name], created empty when the data has none. */
    protected fun list(name: String): ArrayNode = data.withArray(name)

    protected fun get(pattern: String, handle: (Call) -> Reply) = route("GET", pattern, handle)
    protected fun post(pattern: String, handle: (Call) -> Reply) = route("POST", pattern, handle)
    protected fun put(pattern: String, handle: (Call) -> Reply) = route("PUT", pattern, handle)
    protected fun delete(pattern: String, handle: (Call) -> Reply) = route("DELETE", pattern, handle)
    protected fun patch(pattern: String, handle: (Call) -> Reply) = route("PATCH", pattern, handle)

    private fun route(method: String, pattern: String, handle: (Call) -> Reply) {
        routes += Route(method, pattern.trim('/').split('/'), handle)
    }
}

object Backend {
    val mapper: ObjectMapper = ObjectMapper()
    private const val PREFIX = "ws"

    /** Every feature's endpoints. */
    private val handlers: List<Handlers> by lazy {
        listOf(
            SignInHandlers(),
            AddressBookHandlers(),
            LoginHandlers(),
            SignUpHandlers(),
            StartupHandlers(),
            ProfileHandlers(),
            ClaimsHandlers(),
            ClaimCreateHandlers(),
            HomeHandlers(),
            NotificationHandlers(),
            TrackingHandlers(),
            ChangeDeliveryHandlers(),
            TrackingSubflowHandlers(),
            BackgroundHandlers(),
            AdlHandlers(),
            SoapTrackHandlers(),
            SoapDcoHandlers(),
            SoapDcrHandlers(),
            RegistrationHandlers(),
            SoapLoginHandlers(),
            SoapProfileHandlers(),
            SoapEnrollmentHandlers(),
            SoapLocatorHandlers(),
            LocatorHandlers(),
            IdentityHandlers(),
            MembershipHandlers(),
            PreferencesHandlers(),
            PaymentHandlers(),
            ShipHandlers(),
            ShipCreateHandlers(),
            PickupHandlers(),
            RewardsHandlers(),
            PremiumHandlers(),
            StorePassHandlers(),
            QuoteHandlers(),
            LocatorPageHandlers(),
            HoldHandlers(),
            UpgradeHandlers(),
            ChargeInfoHandlers(),
            SharedSessionHandlers(),
        )
    }

    @Volatile lateinit var data: ObjectNode
        private set
    private val tokens = HashMap<String, String>()
    private var server: HttpServer? = null
    private val inFlight = AtomicInteger()
    @Volatile private var lastCall = 0L

    /** "METHOD path status" of every call since the last start, in order. */
    val calls: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The address the app is pointed at, ending with a slash. */
    var baseUrl: String = ""
        private set

    /**
     * Starts the server once a process (on a free local port) and points AppConfig.baseUrl and the
     * `app.baseUrl` property at it; every call reloads the data, forgets the tokens and the call log.
     */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            s.createContext("/") { exchange -> serve(exchange) }
            s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend").apply { isDaemon = true } }
            s.start()
            server = s
            // The base address has a first segment of its own: code that appends "/api/..." to it then sends
            // ".../ws//api/...", which the server reads as it is, where a path starting with "//" would not be.
            baseUrl = "http://127.0.0.1:${s.address.port}/$PREFIX/"
        }
        data = mapper.readTree(dataFile()) as ObjectNode
        tokens.clear()
        calls.clear()
        System.setProperty("app.baseUrl", baseUrl)
        AppConfig.baseUrl = baseUrl
        // The Auth0 client's tenant (SignInHandlers' oauth/token and userinfo) is this server too.
        AppConfig.domain = baseUrl
        // The older screens' SOAP and JSON services (AppValues.wsDomain + "Track", "DCO", ...) too.
        com.galberio.mobile.constants.AppValues.wsDomain = baseUrl + "rest/"
        return baseUrl
    }

    private fun dataFile(): File {
        System.getProperty("backend.data")?.let { return File(it) }
        var dir: File? = File("").absoluteFile
        while (dir != null) {
            val f = File(dir, "stubs/backend/data.json")
            if (f.isFile) return f
            dir = dir.parentFile
        }
        error("stubs/backend/data.json not found")
    }

    /** True when no call is being answered and none came in the last [quietMillis]. */
    fun idle(quietMillis: Long = 200): Boolean = inFlight.get() == 0 && System.currentTimeMillis() - lastCall > quietMillis

    /** The users of the data. */
    fun users(): List<ObjectNode> = data.withArray("users").map { it as ObjectNode }

    fun user(userId: String): ObjectNode? = users().firstOrNull { it.path("userId").asText().equals(userId, ignoreCase = true) }

    /** A new token for [userId], accepted on later calls until the next start. */
    @Synchronized
    fun issueToken(userId: String): String = UUID.randomUUID().toString().also { tokens[it] = userId }

    @Synchronized
    fun userForToken(token: String?): ObjectNode? = token?.let { tokens[it] }?.let { user(it) }

    private fun serve(exchange: HttpExchange) {
        inFlight.incrementAndGet()
        lastCall = System.currentTimeMillis()
        try {
            val uri = exchange.requestURI
            val path = uri.rawPath.trim('/').split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
                .let { if (it.firstOrNull() == PREFIX) it.drop(1) else it }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val reply = try {
                synchronized(this) { dispatch(exchange.requestMethod, path, parseQuery(uri.rawQuery ?: ""), headers, body) }
            } catch (e: Exception) {
                fail(500, e.toString())
            }
            calls += "${exchange.requestMethod} /${path.joinToString("/")} ${reply.status}"
            val bytes = when (val b = reply.body) {
                null -> ByteArray(0)
                is String -> b.toByteArray()
                else -> mapper.writeValueAsBytes(b)
            }
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        } finally {
            exchange.close()
            lastCall = System.currentTimeMillis()
            inFlight.decrementAndGet()
        }
    }

    private fun dispatch(method: String, path: List<String>, query: Map<String, String>, headers: Map<String, String>, body: String): Reply {
        for (h in handlers) for (r in h.routes) {
            if (r.method != method || r.segments.size != path.size) continue
            val params = HashMap<String, String>()
            val matches = r.segments.indices.all { i ->
                val s = r.segments[i]
                if (s.startsWith("{") && s.endsWith("}")) { params[s.substring(1, s.length - 1)] = path[i]; true } else s == path[i]
            }
            if (matches) return r.handle(Call(method, path.joinToString("/"), query, headers, body, params))
        }
        return fail(404, "No endpoint $method /${path.joinToString("/")}")
    }
}

internal fun parseQuery(raw: String): Map<String, String> =
    raw.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
