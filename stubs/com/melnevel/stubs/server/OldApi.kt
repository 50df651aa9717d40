/*
 * Stand-in for the app server's older API under API_HOST (what common.NetSynchronizationHelper,
 * core.ApiHelper and core.ApiService call): form posts naming the member by its encrypted memberid
 * (common.AESUtils' cipher), answering {errcode, errmsg} or {status: 200, msg, data}. It works on the
 * same accounts, profiles, areas and feedback as the newer API.
 */
package com.melnevel.stubs.server

import com.melnevel.stubs.server.ServerState.Companion.obj
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object OldApi {

    /** The member-id cipher the app uses (common.AESUtils). */
    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec("MelnevelMemberId".toByteArray(), "AES"), IvParameterSpec("0102030405060708".toByteArray()))
    }

    fun encryptId(id: Int): String = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal("$id".toByteArray()))

    private fun decryptId(s: String): String? =
        runCatching { String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(s))) }.getOrNull()

    private fun errcode(code: Int, msg: String, vararg more: Pair<String, Any?>) =
        StandInServer.json(200, obj("errcode" to code, "errmsg" to msg, *more))

    private fun status(code: Int, msg: String, data: Any? = null) =
        StandInServer.json(200, obj("status" to code, "msg" to msg, "data" to data))

    fun register(s: StandInServer) {
        val st = s.state
        fun member(r: Req): ServerState.Account? = r.str("memberid")?.let { st.account(decryptId(it)) ?: st.account(it) }
        /** E-mail addresses whose reset code was checked: the next ResetPassword of each may go through. */
        val verified = ConcurrentHashMap.newKeySet<String>()

        s.on("/v6.0/member/GetAllArea") { status(200, "success", AccountApi.areaList()) }

        s.on("/member/GetMemberInfo") { r ->
            val a = member(r) ?: return@on errcode(20001, "invalid memberid")
            val p = a.profile
            val info = obj("MemberId" to encryptId(a.id), "NickName" to p.s("nickName"), "Avatar" to p.s("avatar"),
                "Sex" to p.i("sex"), "Height" to p.d("height"), "Weight" to p.d("weight"), "BirthDate" to p.s("birthDate"),
                "CityID" to p.i("cityId"), "MHR" to a.zones.i("mhr"), "LTHR" to a.zones.i("lthr"), "BikeWeight" to p.d("bikeWeight"),
                "BikeWheelSize" to p.i("bikeWheelSize"), "TimeZone" to p.i("timeZone"), "Ftp" to a.zones.i("ftp"), "VO2max" to a.zones.i("vo2max"))
            // ver=2 wraps the profile in data; the first version answered it bare
            if (r.str("ver") == "2") status(200, "success", info) else StandInServer.json(200, info)
        }

        s.on("/v6.0/member/GetAccountInfo") { r ->
            val a = member(r) ?: return@on status(20001, "invalid memberid")
            fun bound(b: Boolean) = if (b) 1 else 0
            status(200, "success", obj("email" to bound(a.email != null), "QQ" to bound(a.linked.containsKey("qq")), "weibo" to bound(a.linked.containsKey("weibo"))))
        }
        s.on("/v6.0/member/EditAvatars") { r ->
            val a = member(r) ?: return@on status(20001, "invalid memberid")
            val part = r.parts.firstOrNull { it.fileName != null } ?: return@on status(20002, "file is required")
            val url = st.storeFile(part.data, "." + part.fileName!!.substringAfterLast('.', "jpg"))
            a.profile.put("avatar", url)
            status(200, "success", obj("avatar" to url))
        }

        // ---- password reset by e-mail code ----
        s.on("/account/SendCodeByEmail") { r ->
            val email = r.str("email") ?: ""
            if (st.findAccount(email)?.email == null) return@on errcode(20002, "user does not exist")
            st.sendCode(email)
            errcode(0, "success")
        }
        s.on("/account/CheckCode") { r ->
            val email = r.str("email") ?: ""
            if (!st.useCode(email, r.str("code"))) return@on errcode(20001, "wrong verification code")
            verified += email.lowercase()
            errcode(0, "success")
        }
        s.on("/account/ResetPassword") { r ->
            val email = r.str("email") ?: ""
            val pwd = r.str("pwd") ?: ""
            val a = st.findAccount(email)?.takeIf { it.email != null } ?: return@on errcode(20002, "user does not exist")
            if (pwd.length !in 6..12) return@on errcode(20003, "password must be 6-12 characters")
            if (!verified.remove(email.lowercase())) return@on errcode(20001, "verification code not checked")
            a.password = pwd
            st.dropTokens(a)
            errcode(0, "success")
        }

        // ---- QQ sign-in and the cn flavor's account bindings (plain stand-in: no provider is asked) ----
        s.on("/v2/member/QQLogin") { r ->
            val unionid = r.str("unionid")?.takeIf { it.isNotEmpty() } ?: return@on errcode(20001, "unionid is required")
            errcode(0, "success", "memberid" to encryptId(AccountApi.externalSign(st, "qq", unionid)))
        }
        s.on("/v2/member/QQBinding") { r ->
            val a = member(r) ?: return@on errcode(20001, "invalid memberid")
            val unionid = r.str("unionid")?.takeIf { it.isNotEmpty() } ?: return@on errcode(20004, "unionid is required")
            if (st.accounts.values.any { it.id != a.id && it.linked["qq"] == unionid }) return@on errcode(20002, "QQ is bound to another account")
            if (a.linked.containsKey("qq")) return@on errcode(20003, "this account is bound to QQ")
            a.linked["qq"] = unionid
            errcode(0, "success")
        }
        s.on("/v2/member/EmailBinding") { r ->
            val a = member(r) ?: return@on errcode(20001, "invalid memberid")
            val email = r.str("email")?.takeIf { it.isNotEmpty() } ?: return@on errcode(20002, "email is required")
            if (st.findAccount(email)?.let { it.id != a.id } == true) return@on errcode(20003, "email is bound to another account")
            if (a.email != null) return@on errcode(20004, "this account has an email")
            val pwd = r.str("pwd")?.takeIf { it.isNotEmpty() } ?: return@on errcode(20005, "password is required")
            a.email = email
            if (a.password.isNullOrEmpty()) a.password = pwd
            errcode(0, "success")
        }
        s.on("/v2/member/UnbindAccount") { r ->
            val a = member(r) ?: return@on errcode(20001, "invalid memberid")
            val type = r.str("type")?.lowercase()?.takeIf { it.isNotEmpty() } ?: return@on errcode(20003, "type is required")
            val bound = if (type == "email") a.email != null else a.linked.containsKey(type)
            if (!bound) return@on errcode(20004, "not bound")
            // one way to sign in must stay: the phone, the e-mail or another linked account
            val logins = listOfNotNull(a.phone?.let { "tel" }, a.email?.let { "email" }) + a.linked.keys
            if (logins.size <= 1) return@on errcode(20002, "one sign-in must stay")
            if (type == "email") a.email = null else a.linked.remove(type)
            errcode(0, "success")
        }

        // ---- feedback (text and pictures), kept with the newer API's feedback ----
        s.on("/v6.0/more/AddProblemTxt") { r ->
            val a = member(r) ?: return@on status(20001, "invalid memberid")
            st.table("feedback").insert(obj("_owner" to a.id, "content" to r.need("strcon"), "msgType" to 0))
            status(200, "success")
        }
        s.on("/v6.0/more/AddProblemImg") { r ->
            val a = member(r) ?: return@on status(20001, "invalid memberid")
            val part = r.parts.firstOrNull { it.fileName != null } ?: return@on status(20002, "file is required")
            val key = UUID.randomUUID().toString() + "." + part.fileName!!.substringAfterLast('.', "jpg")
            st.files[key] = part.data
            st.table("feedback").insert(obj("_owner" to a.id, "content" to "files/$key", "msgType" to 1))
            status(200, "success", "files/$key")
        }
    }
}
