/*
 * Stand-in for the app's own server (NEW_API_HOST, API_HOST, WIFI_AUTO_UPLOAD_APIHOST), the Aliyun OSS
 * bucket it hands out, the file downloads, and the outside web services that jobs call by URL
 * (TrainingPeaks, u-blox AssistNow, Tianditu, Mapbox Search, Google Maps Services, Strava). It listens on
 * 127.0.0.1 on an ephemeral port and keeps all state in memory (see ServerState). This file holds the
 * HTTP plumbing, the sign-in tokens, OSS puts and downloads; the *Api files register the endpoints.
 */
package com.melnevel.stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** A reply that is not the JSON envelope: a status with a body (file, error payload, OAuth answer). */
class Reply(
    val status: Int,
    val body: ByteArray,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
)

/** Thrown by a handler to answer with an HTTP error carrying the app's {code, message} payload. */
class Refused(val status: Int, message: String, val code: Int = -1) : Exception(message)

class Req(
    val method: String,
    val path: String,
    private val query: Map<String, String>,
    val headers: Map<String, String>,
    val bytes: ByteArray,
    val server: StandInServer,
) {
    var user: ServerState.Account? = null

    val me: ServerState.Account get() = user ?: throw Refused(401, "unauthorized")

    private val contentType = headers["content-type"] ?: ""

    /** The body as JSON (or the form fields of a url-encoded body), an empty object if none. */
    val json: JsonObject by lazy {
        when {
            contentType.startsWith("application/x-www-form-urlencoded") ->
                JsonObject().also { o -> parseForm(String(bytes)).forEach { (k, v) -> o.addProperty(k, v) } }
            contentType.startsWith("multipart/") -> JsonObject().also { o ->
                parts.filter { it.fileName == null }.forEach { o.addProperty(it.name, String(it.data)) }
            }
            bytes.isEmpty() -> JsonObject()
            else -> runCatching { JsonParser.parseString(String(bytes)) }.getOrNull()
                ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        }
    }

    /** The body as a JSON list (some endpoints post an array). */
    val jsonArray get() = runCatching { JsonParser.parseString(String(bytes)).asJsonArray }.getOrNull()

    class Part(val name: String, val fileName: String?, val data: ByteArray)

    val parts: List<Part> by lazy { Multipart.parse(contentType, bytes) }

    /** A query parameter or body field, names matched without case. */
    fun str(name: String): String? {
        query.entries.firstOrNull { it.key.equals(name, true) }?.let { return it.value }
        return json.entrySet().firstOrNull { it.key.equals(name, true) }?.value
            ?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    }

    fun int(name: String, default: Int = 0) = str(name)?.toDoubleOrNull()?.toInt() ?: default
    fun long(name: String, default: Long = 0) = str(name)?.toDoubleOrNull()?.toLong() ?: default
    fun bool(name: String) = str(name).let { it == "true" || it == "1" }
    fun has(name: String) = str(name) != null
    fun need(name: String) = str(name)?.takeIf { it.isNotEmpty() } ?: throw Refused(403, "$name is required", 400)

    /** A body field alone (form or JSON), for what the app keeps out of the URL (passwords). */
    fun field(name: String): String? = element(name)?.takeUnless { it.isJsonNull }?.asString
    fun needField(name: String) = field(name)?.takeIf { it.isNotEmpty() } ?: throw Refused(403, "$name is required", 400)

    fun element(name: String): JsonElement? =
        json.entrySet().firstOrNull { it.key.equals(name, true) }?.value

    companion object {
        fun parseForm(s: String): List<Pair<String, String>> = s.split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }
}

typealias Handler = (Req) -> Any?

class StandInServer private constructor(private val http: HttpServer) {

    val state = ServerState(this)
    private val routes = HashMap<String, Handler>()
    private val prefixRoutes = ArrayList<Pair<String, Handler>>()

    /** Base URL of this server, e.g. http://127.0.0.1:41234 (no trailing slash). */
    val baseUrl: String = "http://127.0.0.1:${http.address.port}"

    /**
     * The settings the app reads its hosts from, by the name of the constant they replace: every
     * host of the app's server is this server; the outside web services sit under their own prefix.
     */
    val hosts: Map<String, String> = linkedMapOf(
        "melnevel.new.api.host" to baseUrl,
        "melnevel.api.host" to baseUrl,
        "melnevel.wifi.upload.host" to baseUrl,
        "TRAININGPEAKS_HOST" to "$baseUrl/trainingpeaks",
        "TIANDITU_HOST" to "$baseUrl/tianditu",
        "UBLOX_HOST" to "$baseUrl/ublox",
        "GOOGLE_MAPS_HOST" to "$baseUrl/googlemaps",
        "MAPBOX_SEARCH_HOST" to "$baseUrl/mapbox",
        "STRAVA_HOST" to "$baseUrl/strava",
    )

    /** Sets each of [hosts] as a system property of the same name (what the app's Constants read). */
    fun applyHostSettings(): StandInServer {
        hosts.forEach { (k, v) -> System.setProperty(k, v) }
        return this
    }

    fun on(path: String, handler: Handler) {
        routes[path.lowercase()] = handler
    }

    fun onPrefix(prefix: String, handler: Handler) {
        prefixRoutes += prefix.lowercase() to handler
    }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val uri = ex.requestURI
            val query = Req.parseForm(uri.rawQuery ?: "").toMap()
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            // a body the app compressed (Content-Encoding: gzip) is read unpacked
            val body = ex.requestBody.readBytes().let { if (headers["content-encoding"] == "gzip") java.util.zip.GZIPInputStream(it.inputStream()).readBytes() else it }
            val req = Req(ex.requestMethod, uri.path, query, headers, body, this)
            val key = uri.path.lowercase().trimEnd('/')
            val handler = routes[key] ?: prefixRoutes.firstOrNull { key.startsWith(it.first) }?.second
            when {
                handler != null -> {
                    req.user = state.accountForToken(headers["authorization"])
                    if (key.startsWith("/service/mobile/api/") && req.user == null) throw Refused(401, "unauthorized")
                    toReply(handler(req))
                }
                ex.requestMethod == "PUT" -> toReply(state.ossPut(req))
                else -> throw Refused(404, "no such endpoint: ${uri.path}")
            }
        } catch (r: Refused) {
            Reply(r.status, gson.toJson(envelope(r.code, r.message ?: "", null)).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, gson.toJson(envelope(500, e.toString(), null)).toByteArray())
        }
        ex.responseHeaders.add("Content-Type", reply.contentType)
        ex.responseHeaders.add("x-oss-request-id", "standin")
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) ex.responseBody.use { it.write(reply.body) }
        ex.close()
    }

    private fun toReply(result: Any?): Reply = when (result) {
        is Reply -> result
        is ByteArray -> Reply(200, result, "application/octet-stream")
        else -> Reply(200, gson.toJson(envelope(0, "success", result)).toByteArray())
    }

    companion object {
        val gson = GsonBuilder().serializeNulls().create()

        /** The envelope: the new beans read code/message/data, the older ones status/msg/data. */
        fun envelope(code: Int, message: String, data: Any?): JsonObject = JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
            addProperty("status", code)
            addProperty("msg", message)
            add("data", if (data == null) JsonNull.INSTANCE else gson.toJsonTree(data))
        }

        fun json(status: Int, body: Any) = Reply(status, gson.toJson(body).toByteArray())

        /**
         * The server the app reaches without any setting: on the port of the app's default host
         * (common.Constants, `melnevel.server`, http://127.0.0.1:18080), started on first use.
         */
        @JvmStatic
        val shared: StandInServer by lazy {
            start(java.net.URI(System.getProperty("melnevel.server", "http://127.0.0.1:18080")).port)
        }

        /** Starts a server on 127.0.0.1 with an ephemeral port, or on [port]. */
        @JvmStatic
        fun start(port: Int = 0): StandInServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = StandInServer(http)
            AccountApi.register(server)
            RideApi.register(server)
            RouteApi.register(server)
            SocialApi.register(server)
            OutsideApi.register(server)
            OldApi.register(server)
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
            http.start()
            return server
        }

        /** Start command: runs the server until killed and prints its host settings. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start()
            server.hosts.forEach { (k, v) -> println("$k=$v") }
            Thread.currentThread().join()
        }
    }
}

/** Just enough multipart/form-data parsing for the upload endpoints. */
object Multipart {
    fun parse(contentType: String, body: ByteArray): List<Req.Part> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyList()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val head = chunk.substring(0, headerEnd)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val data = chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            Req.Part(name, fileName, data)
        }
    }
}
