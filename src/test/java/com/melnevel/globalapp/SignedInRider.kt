package com.melnevel.globalapp

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Leaves the app signed in as its log-in screen does: a rider registered on the server stand-in, the
 * token pair and the rider's information (from user/userinfo) in UserIdentity, legal consent given, the app
 * started through its splash screen.
 * The app starts afresh for the test first ([AppStart]).
 */
object SignedInRider {
    fun signIn(server: StandInServer, name: String = "rider@example.org"): UserInformation {
        AppStart.fresh()
        val token = server.state.issueToken(server.state.createAccount(name, "Secret-123"))
        val identity = UserIdentity()
        identity.accessToken = authorization(token)
        identity.refreshToken = token["refresh_token"].asString
        val connection = URL("${server.baseUrl}/service/mobile/api/user/userinfo").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", identity.accessToken)
        val body = connection.inputStream.reader().use { it.readText() }
        val info = Gson().fromJson(JsonParser.parseString(body).asJsonObject["data"], UserInformation::class.java)
        identity.userId = info.memberId
        identity.userIdEncrypted = info.strMemberId
        identity.userInformation = info
        identity.legalInformationStatus = 1
        return info
    }

    /** Another rider registered on the server stand-in (an address of its own each call), named [nickName]; its account. */
    fun another(server: StandInServer, nickName: String) =
        server.state.createAccount("rider-${System.nanoTime()}@example.org", "Secret-123").also { it.profile.addProperty("nickName", nickName) }

    /** The Authorization header of a token the server stand-in issued. */
    fun authorization(token: JsonObject) = "${token["token_type"].asString} ${token["access_token"].asString}"

    /** POSTs [body] (JSON) to the server stand-in's [path], as the signed-in rider unless [authorization] names another; its answer. */
    fun post(server: StandInServer, path: String, body: String, authorization: String = UserIdentity().accessToken): JsonObject {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", authorization)
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().use { it.readText() }).asJsonObject
    }
}
