/*
 * Stand-in for the app server's storage: accounts, sign-in tokens, verification codes (the "sent" ones
 * wait in an outbox that a test reads), stored files (OSS objects and uploads) and one generic in-memory
 * table per resource family (rides, routes, devices, workouts, letters ...). Nothing is persisted.
 */
package com.melnevel.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class ServerState(private val server: StandInServer) {

    class Account(val id: Int, var phone: String?, var email: String?, var password: String?) {
        /** The user's profile, in the fields of the app's UserInformation. */
        val profile = JsonObject()
        /** App preferences, in the fields of SysSettingVer2. */
        val settings = JsonObject()
        /** Third-party links by platform name (strava, qq, weChat ...). */
        val linked = ConcurrentHashMap<String, String>()
        /** Training zones, max HR, FTP and the monthly aim (what UserIntervalInfo returns). */
        val zones = JsonObject()
        /** Collected basic info (push token ...) and personality settings. */
        val collected = JsonObject()
        var mergeOwner = 0
        val strId: String get() = "m$id"
    }

    /** One generic table: rows are JSON objects with an int id. */
    class Table {
        private val next = AtomicInteger(1)
        val rows = ConcurrentHashMap<Int, JsonObject>()
        fun insert(row: JsonObject, idField: String = "id"): JsonObject {
            val id = next.getAndIncrement()
            row.addProperty(idField, id)
            row.addProperty("_id", id)
            rows[id] = row
            return row
        }
        operator fun get(id: Int?) = id?.let { rows[it] }
        fun remove(id: Int?) = id?.let { rows.remove(it) }
        fun all(): List<JsonObject> = rows.keys.sorted().mapNotNull { rows[it] }
        fun where(pred: (JsonObject) -> Boolean) = all().filter(pred)
    }

    val accounts = ConcurrentHashMap<Int, Account>()
    private val nextAccount = AtomicInteger(10001)
    private val tokens = ConcurrentHashMap<String, Int>()
    private val refreshTokens = ConcurrentHashMap<String, Int>()

    /** Verification codes "sent" (to phone or e-mail), newest last: what a person would read. */
    val outbox = CopyOnWriteArrayList<Pair<String, String>>()
    private val pendingCodes = ConcurrentHashMap<String, String>()

    /** Stored files by key (OSS object names, uploaded images, generated files). */
    val files = ConcurrentHashMap<String, ByteArray>()

    /** Accounts just registered or signed in through a third-party entry: their next password grant needs no password. */
    val externalSignIns: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    private val tables = ConcurrentHashMap<String, Table>()
    fun table(name: String): Table = tables.getOrPut(name) { Table() }
    fun tables(): Collection<Table> = tables.values

    /** Adds a device model to the catalog the device jobs read (GetDeviceInfo, GetHotDeviceList ...). */
    fun addDeviceModel(name: String, generation: Int, remark: String? = null): JsonObject =
        table("deviceModels").insert(obj("name" to name, "generation" to generation, "remark" to remark))

    /** Publishes a firmware file for a model: part is "app", "mcu" or "boot". */
    fun publishFirmware(model: String, part: String, version: String, code: Int, data: ByteArray, info: String = "") {
        val m = table("deviceModels").where { it.s("name").equals(model, true) }.firstOrNull() ?: addDeviceModel(model, 4)
        m.put("${part}Ver", version).put("${part}Code", code).put("${part}Url", storeFile(data, ".bin")).put("${part}Info", info)
    }

    /** Publishes a language pack / font file for a model. */
    fun publishLanguagePack(model: String, version: Int, data: ByteArray) {
        val m = table("deviceModels").where { it.s("name").equals(model, true) }.firstOrNull() ?: addDeviceModel(model, 4)
        m.put("corpusUrl", storeFile(data, ".bin")).put("corpusVersion", version)
    }

    private val random = SecureRandom()

    // ---- accounts ----

    fun findAccount(name: String?): Account? {
        if (name.isNullOrEmpty()) return null
        return accounts.values.firstOrNull { it.phone == name || it.email.equals(name, true) || "${it.id}" == name }
    }

    /** An account named by its strMemberId or its numeric id. */
    fun account(ref: String?): Account? = ref?.let { r -> accounts.values.firstOrNull { it.strId == r || "${it.id}" == r } }

    fun createAccount(username: String, password: String?): Account {
        val id = nextAccount.getAndIncrement()
        val isMail = username.contains('@')
        val a = Account(id, if (isMail) null else username, if (isMail) username else null, password)
        accounts[id] = a
        return a
    }

    // ---- verification codes ----

    /** "Sends" a six-digit code to the phone or e-mail: it waits in [outbox] and is kept for checking. */
    fun sendCode(to: String): String {
        val code = String.format("%06d", random.nextInt(1_000_000))
        pendingCodes[to.lowercase()] = code
        outbox += to to code
        return code
    }

    /** The last code sent to [to], as a person reading the message would see it. */
    fun lastCodeFor(to: String): String? = outbox.lastOrNull { it.first.equals(to, true) }?.second

    fun checkCode(to: String?, code: String?): Boolean =
        to != null && code != null && pendingCodes[to.lowercase()] == code

    fun useCode(to: String?, code: String?): Boolean = checkCode(to, code).also { if (it) pendingCodes.remove(to!!.lowercase()) }

    // ---- tokens ----

    fun issueToken(a: Account): JsonObject {
        val access = UUID.randomUUID().toString().replace("-", "")
        val refresh = UUID.randomUUID().toString().replace("-", "")
        tokens[access] = a.id
        refreshTokens[refresh] = a.id
        return JsonObject().apply {
            addProperty("access_token", access)
            addProperty("expires_in", 3600)
            addProperty("token_type", "Bearer")
            addProperty("refresh_token", refresh)
            addProperty("scope", "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi")
        }
    }

    fun useRefreshToken(refresh: String?): Account? = refresh?.let { refreshTokens.remove(it) }?.let { accounts[it] }

    fun accountForToken(authorization: String?): Account? {
        val token = authorization?.trim()?.substringAfterLast(' ') ?: return null
        return tokens[token]?.let { accounts[it] }
    }

    fun dropTokens(a: Account) {
        tokens.values.removeIf { it == a.id }
        refreshTokens.values.removeIf { it == a.id }
    }

    // ---- files ----

    /** Keeps [data] under a new key and returns the URL that downloads it. */
    fun storeFile(data: ByteArray, ext: String): String {
        val key = UUID.randomUUID().toString() + ext
        files[key] = data
        return fileUrl(key)
    }

    fun fileUrl(key: String) = "${server.baseUrl}/files/$key"

    /** The stored file behind a URL (or a bare key) that this server handed out. */
    fun fileAt(url: String?): ByteArray? = url?.let { files[it.substringAfter("/files/")] ?: files[it.substringAfterLast('/')] }

    /** An OSS PutObject (path style /bucket/object or /object): the object is kept under its name. */
    fun ossPut(req: Req): Reply {
        val name = req.path.trimEnd('/').substringAfterLast('/')
        if (name.isEmpty()) throw Refused(400, "object name missing")
        files[name] = req.bytes
        val etag = java.security.MessageDigest.getInstance("MD5").digest(req.bytes).joinToString("") { "%02X".format(it) }
        return Reply(200, ByteArray(0), headers = mapOf("ETag" to "\"$etag\""))
    }

    companion object {
        /** One page (1-based index) of a list, with the total, as the app's paged beans read it. */
        fun page(items: List<Any?>, index: Int, size: Int): JsonObject {
            val from = ((index.coerceAtLeast(1) - 1) * size.coerceAtLeast(1)).coerceAtMost(items.size)
            return obj("total" to items.size, "items" to list(items.subList(from, (from + size.coerceAtLeast(1)).coerceAtMost(items.size))))
        }

        fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { (k, v) -> o.put(k, v) } }

        fun list(items: Iterable<Any?>): JsonArray = JsonArray().also { a -> items.forEach { a.add(StandInServer.gson.toJsonTree(it)) } }
    }
}

fun JsonObject.put(key: String, v: Any?): JsonObject {
    when (v) {
        null -> add(key, com.google.gson.JsonNull.INSTANCE)
        is JsonElement -> add(key, v)
        is Number -> addProperty(key, v)
        is Boolean -> addProperty(key, v)
        is String -> addProperty(key, v)
        else -> add(key, StandInServer.gson.toJsonTree(v))
    }
    return this
}

fun JsonObject.s(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
fun JsonObject.i(key: String): Int = get(key)?.takeUnless { it.isJsonNull }?.let { runCatching { it.asDouble.toInt() }.getOrNull() } ?: 0
fun JsonObject.d(key: String): Double = get(key)?.takeUnless { it.isJsonNull }?.let { runCatching { it.asDouble }.getOrNull() } ?: 0.0
fun JsonObject.b(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.let { runCatching { it.asBoolean }.getOrNull() ?: (it.asString == "1") } ?: false

/** Copies each field of [from] into this object (what an edit endpoint stores). */
fun JsonObject.merge(from: JsonObject, vararg skip: String): JsonObject {
    from.entrySet().forEach { (k, v) -> if (k !in skip) add(k, v) }
    return this
}

/** A copy without the bookkeeping fields (names starting with "_"). */
fun JsonObject.public(): JsonObject = JsonObject().also { o -> entrySet().forEach { (k, v) -> if (!k.startsWith("_")) o.add(k, v) } }
