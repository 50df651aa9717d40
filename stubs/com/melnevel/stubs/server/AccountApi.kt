/*
 * Stand-in for the app server's account side: verification codes, register, the OAuth token endpoint
 * (password, phone code and refresh grants), password reset/change, account bindings and the
 * third-party sign-in entries (a plain stand-in: no provider is asked), profile, zones, app settings,
 * areas, avatars, account merge, and the device bindings and device catalog (models, firmware,
 * language packs, help documents) that the device jobs read.
 */
package com.melnevel.stubs.server

import com.google.gson.JsonObject
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import java.net.URLEncoder
import java.util.Base64

object AccountApi {
    private const val AUTH = "/service/auth"
    private const val API = "/service/mobile/api"

    /** AccountBindingActivity.AccountType order (the app sends the ordinal). */
    private val platforms = listOf("tel", "email", "strava", "trainingpeaks", "apple", "qq", "weibo", "wechat", "facebook", "google")

    fun register(s: StandInServer) {
        val st = s.state

        // ---- verification codes and registration ----
        s.on("$AUTH/account/SendVerificationCode") { r ->
            val to = userName(r)
            val type = r.int("type")
            val known = st.findAccount(to) != null
            // 0 register, 1 sign in, 2 password reset, 3 a new binding, 4 the binding being changed
            if (type == 0 && known) throw Refused(403, "account already registered")
            if ((type == 1 || type == 2 || type == 4) && !known) throw Refused(403, "account not registered")
            if (type == 3 && known) throw Refused(403, "already bound to another account")
            st.sendCode(to)
            true
        }
        s.on("$AUTH/account/CheckVerificationCode") { r -> st.checkCode(r.need("username"), r.str("code")) }
        s.on("$AUTH/account/register") { r ->
            val name = r.need("username")
            val password = r.need("password")
            if (st.findAccount(name) != null) throw Refused(403, "account already registered")
            if (!st.useCode(name, r.str("code"))) throw Refused(403, "wrong verification code")
            val a = st.createAccount(name, password)
            defaults(a)
            // The app signs in from the answer's member id alone (no password) for the profile steps that follow.
            st.externalSignIns += a.id
            userInfo(st, a)
        }
        s.on("$AUTH/account/ForgotPassword") { r ->
            val name = userName(r)
            val a = st.findAccount(name) ?: throw Refused(403, "account not registered")
            if (!st.useCode(name, r.str("code"))) throw Refused(403, "wrong verification code")
            a.password = r.need("password")
            st.dropTokens(a)
            true
        }
        s.on("$AUTH/account/ChangePassword") { r ->
            val a = r.me
            if (a.password != r.field("oldPassword")) throw Refused(403, "wrong password")
            a.password = r.needField("newPassword")
            true
        }
        s.on("$AUTH/account/SetPassword") { r ->
            val a = r.me
            if (!a.password.isNullOrEmpty()) throw Refused(403, "password already set")
            a.password = r.needField("password")
            true
        }
        s.on("$AUTH/account/Cancel") { r ->
            val a = r.me
            if (!a.password.isNullOrEmpty() && r.field("password") != null && r.field("password") != a.password) throw Refused(403, "wrong password")
            st.dropTokens(a)
            st.accounts.remove(a.id)
            true
        }

        // ---- the token endpoint ----
        s.on("$AUTH/connect/token") { r ->
            val a = when (r.str("grant_type")) {
                "password" -> {
                    val a = st.findAccount(r.str("username"))
                    when {
                        a == null -> null
                        r.str("password").isNullOrEmpty() -> a.takeIf { st.externalSignIns.remove(it.id) }
                        a.password == r.str("password") -> a
                        else -> null
                    }
                }
                "phone_code" -> st.findAccount(r.str("phone"))?.takeIf { st.useCode(r.str("phone"), r.str("code")) }
                "refresh_token" -> st.useRefreshToken(r.str("refresh_token"))
                else -> null
            } ?: return@on StandInServer.json(400, obj("error" to "invalid_grant", "error_description" to "wrong account, password or code"))
            Reply(200, StandInServer.gson.toJson(st.issueToken(a)).toByteArray())
        }

        // ---- bindings ----
        s.on("$AUTH/Account/BindInfo") { r ->
            val a = r.me
            obj("email" to (a.email ?: ""), "tel" to (a.phone ?: ""), "strava" to a.linked.containsKey("strava"),
                "qq" to a.linked.containsKey("qq"), "weibo" to a.linked.containsKey("weibo"),
                "trainingPeaks" to a.linked.containsKey("trainingpeaks"), "weChat" to a.linked.containsKey("wechat"),
                "facebook" to a.linked.containsKey("facebook"), "google" to a.linked.containsKey("google"))
        }
        s.on("$AUTH/account/bind") { r ->
            val a = r.me
            val name = r.need("username")
            if (st.findAccount(name) != null) throw Refused(403, "already bound to another account")
            if (!st.useCode(name, r.str("code"))) throw Refused(403, "wrong verification code")
            if (name.contains('@')) a.email = name else a.phone = name
            r.str("password")?.takeIf { it.isNotEmpty() && a.password.isNullOrEmpty() }?.let { a.password = it }
            true
        }
        s.on("$AUTH/Account/UnBind") { r ->
            val a = r.me
            when (val p = platforms.getOrNull(r.int("type", -1)) ?: throw Refused(403, "unknown type")) {
                "tel", "email" -> {
                    val current = if (p == "tel") a.phone else a.email
                    if (!st.useCode(current, r.str("code"))) throw Refused(403, "wrong verification code")
                    if (p == "tel") a.phone = null else a.email = null
                }
                else -> a.linked.remove(p) ?: throw Refused(403, "not bound")
            }
            true
        }
        s.on("$AUTH/Account/ChangePhone") { r -> change(r, st, "newPhone") }
        s.on("$AUTH/Account/ChangeEmail") { r -> change(r, st, "newEmail") }

        // ---- third-party entries (plain stand-in: the provider's user id comes in the request) ----
        s.on("$AUTH/External/SignQQ") { r -> externalSign(st, "qq", r.need("unionid")) }
        s.on("$AUTH/External/SignWeChat") { r -> externalSign(st, "wechat", r.need("unionid")) }
        s.on("$AUTH/External/BindQQ") { r -> externalBind(st, r, "qq", r.need("unionid")) }
        s.on("$AUTH/External/BindWeChat") { r -> externalBind(st, r, "wechat", r.need("unionid")) }
        // Browser entries Sign{X}/Bind{X}/ReBind{X}: answer by redirecting to the app's deep link.
        s.onPrefix("$AUTH/External/") { r ->
            val entry = r.path.substringAfterLast('/')
            val sign = entry.startsWith("Sign", true)
            val platform = entry.removePrefix("Sign").removePrefix("ReBind").removePrefix("Bind").lowercase()
            // a binding's state is "<memberId>,<type>_<name>": the label the app routes the answer by
            val state = r.str("state")
            val externalId = r.str("externalId") ?: state
            val (code, memberId) = try {
                if (externalId == null) "Fail" to null
                else if (sign) "Success" to externalSign(st, platform, externalId)
                else { externalBind(st, r, platform, externalId); "Success" to null }
            } catch (e: Refused) {
                (if (e.message?.startsWith("already") == true) "AlreadyBind" else "Fail") to null
            }
            val link = "melnevel.global://${if (sign) "sign" else "bind"}?code=$code" + (memberId?.let { "&memberId=$it" } ?: "") +
                (state?.takeIf { !sign && it.contains(',') }?.let { "&label=${URLEncoder.encode(it.substringAfter(','), "UTF-8")}" } ?: "")
            Reply(302, ByteArray(0), "text/plain", mapOf("Location" to link))
        }

        // ---- profile ----
        s.on("$API/user/userinfo") { r -> userInfo(st, r.me) }
        s.on("$API/User/UpdateUserInfo") { r ->
            r.me.profile.merge(r.json, "memberId", "strMemberId", "attention", "fans", "rideDistance", "email", "phone")
            syncSettingsFromProfile(r.me); true
        }
        s.on("$API/User/RegisterUserInfo") { r ->
            val p = r.me.profile
            r.json.entrySet().forEach { (k, v) -> if (!v.isJsonNull) when (k) {
                "city" -> { p.put("cityId", v); areaName(v.asInt)?.let { (prov, city) -> p.put("provinceName", prov); p.put("cityName", city) } }
                else -> p.add(k, v)
            } }
            syncSettingsFromProfile(r.me); true
        }
        s.on("$API/Member/GetMemberSystemAvatars") { r ->
            val mine = r.me.profile.s("avatar")
            st.table("systemAvatars").all().map { obj("systemAvatarUrl" to it.s("url"), "ossId" to it.s("ossId"), "isSelected" to (it.s("url") == mine)) }
        }
        s.on("$API/v2/Member/EditAvatars") { r ->
            // type 0: a system avatar URL; otherwise an OSS object name the app just uploaded
            val url = r.need("avatarUrl").let { if (r.int("type") == 0 || it.startsWith("http")) it else st.fileUrl(it) }
            r.me.profile.put("avatar", url)
            url
        }
        s.on("$API/Member/GetAllArea") { areaList() }
        s.on("$API/v2/User/UserIntervalInfo") { r -> zones(r.me) }
        s.on("$API/User/UpdateUserIntervalInfo") { r -> updateZones(r.me, r.json); true }
        s.on("$API/User/DeviceUpdateUserIntervalInfo") { r -> updateZones(r.me, r.json); true }
        s.on("$API/Member/GetMemberSetting") { r -> r.me.settings }
        s.on("$API/Member/UpdateMemberSetting") { r ->
            r.me.settings.merge(r.json)
            listOf("unitMetric", "unitTemperature", "unitWeight", "unitHeight", "unitLength").forEach { k -> r.me.settings.get(k)?.let { r.me.profile.add(k, it) } }
            true
        }
        s.on("$API/Member/MemberMessageSettings") { r ->
            // the request's notice and message are the settings' systemNotice and privateLetter
            mapOf("informationPush" to "informationPush", "notice" to "systemNotice", "message" to "privateLetter")
                .forEach { (from, to) -> r.json[from]?.let { r.me.settings.add(to, it) } }
            true
        }
        s.on("$API/Member/UpdateCollectBasicInfo") { r -> r.me.collected.merge(r.json); true }
        s.on("$API/Personality/GetPersonalitySetting") { r -> r.me.collected.getAsJsonObject("personality") ?: JsonObject() }
        s.on("$API/Personality/EditPersonalitySetting") { r ->
            val p = r.me.collected.getAsJsonObject("personality") ?: JsonObject().also { r.me.collected.add("personality", it) }
            // the request's names are those of the setting the app reads back (PersonalitySetting)
            mapOf("map" to "mapOrientation", "notice" to "intelligentNotice", "track" to "realtimeTracking", "email" to "emailShare",
                "friend" to "friendShare", "upload" to "wifiUpload", "wifi" to "wifi").forEach { (from, to) -> r.json[from]?.let { p.add(to, it) } }
            true
        }
        s.on("$API/User/MultipleList") { r ->
            // accounts sharing the phone or e-mail of this one (the person's other accounts); none when it has no other
            val me = r.me
            st.accounts.values.filter { it.id == me.id || (me.phone != null && it.phone == me.phone) || (me.email != null && it.email == me.email) || it.mergeOwner == me.id }
                .takeIf { it.size > 1 }.orEmpty()
                .map { a -> obj("memberId" to a.id, "nickName" to (a.profile.s("nickName") ?: ""), "avatar" to (a.profile.s("avatar") ?: ""),
                    "account" to (a.phone ?: a.email), "activityCount" to st.table("rides").where { it.i("_owner") == a.id }.size) }
        }
        s.on("$API/User/Merge") { r ->
            val main = st.accounts[r.int("mainMemberId")] ?: throw Refused(403, "no such account")
            r.element("subMemberIds")?.asJsonArray?.map { it.asInt }?.filter { it != main.id }?.forEach { sub ->
                st.tables().forEach { t -> t.all().filter { it.i("_owner") == sub }.forEach { it.addProperty("_owner", main.id) } }
                st.accounts[sub]?.let { st.dropTokens(it); st.accounts.remove(sub) }
            }
            true
        }

        // ---- device bindings ----
        s.on("$API/Device/EditDeviceBinding") { r ->
            val t = st.table("devices")
            val mine = t.where { it.i("_owner") == r.me.id && it.s("manufactureData") == r.str("ManufactureData") && it.s("name") == r.str("Name") }
            val row = mine.firstOrNull() ?: t.insert(obj("_owner" to r.me.id))
            row.put("name", r.str("Name")).put("manufactureData", r.str("ManufactureData")).put("macuuid", r.str("Macuuid"))
                .put("snCode", r.str("snCode")).put("deviceMcuVersion", r.str("deviceMcuVersion"))
                .put("deviceAppVersion", r.str("deviceAppVersion")).put("deviceBootVersion", r.str("deviceBootVersion"))
            true
        }
        s.on("$API/Device/DelDeviceBinding") { r ->
            val t = st.table("devices")
            val gone = t.where { it.i("_owner") == r.me.id && it.s("manufactureData") == (r.str("manufactureData") ?: "") && it.s("name") == r.str("name") }
            gone.forEach { t.remove(it.i("_id")) }
            gone.isNotEmpty()
        }
        s.on("$API/Device/EditDeviceNickName") { r ->
            st.table("devices").where { it.i("_owner") == r.me.id && (it.s("macuuid") == r.str("mac") || it.s("manufactureData") == r.str("manufactureData")) }
                .forEach { it.put("nickName", r.str("nickName")) }
            true
        }
        s.on("$API/Device/GetManufactureDataByMemberId") { r ->
            val owner = st.accounts.values.firstOrNull { it.strId == r.str("memberId") } ?: r.me
            st.table("devices").where { it.i("_owner") == owner.id }
                .map { obj("name" to it.s("name"), "manufactureData" to it.s("manufactureData"), "id" to "${it.i("_id")}") }
        }
        s.on("$API/Device/DeviceVerTracking") { r -> st.table("deviceVersions").insert(r.json.deepCopy().put("_owner", r.me.id)); null }

        // ---- device catalog ----
        s.on("$API/Device/GetHotDeviceList") { st.table("deviceModels").all().map { obj("deviceName" to it.s("name"), "remark" to it.s("remark"), "image" to it.s("image")) } }
        s.on("$API/Device/GetDeviceInfo") { r ->
            val m = model(st, r.need("Name"))
            obj("name" to m.s("name"), "nickName" to m.s("nickName"), "image" to (m.s("image") ?: ""), "dfuImage" to (m.s("dfuImage") ?: ""), "generation" to m.i("generation"))
        }
        s.on("$API/device/GetDeviceDetailsInfo") { r ->
            val m = model(st, r.need("DevName"))
            // the model's details, carrying the manufacturer data of the device asked about
            val details = m.s("details")?.let { d -> Base64.getEncoder().encodeToString(DeviceInformation.DeviceInfo.parseFrom(Base64.getMimeDecoder().decode(d))
                .toBuilder().setManufacturerSpecificData(r.str("ManufactureData") ?: "").build().toByteArray()) }
            obj("appVersion" to (m.s("appVer") ?: r.str("DevAppVer")), "data" to (details ?: ""))
        }
        s.on("$API/Device/GetFirmwareCheck") { r ->
            val m = model(st, r.need("Name"))
            fun part(p: String, current: String?) = listOf(
                "${p}Ver" to (m.s("${p}Ver") ?: ""), "${p}Code" to m.i("${p}Code"), "${p}Url" to (m.s("${p}Url") ?: ""),
                "${p}Info" to (m.s("${p}Info") ?: ""), "${p}AndroidVer" to (m.s("minAndroidVer") ?: ""), "${p}IosVer" to "",
                "${p}VersionUpgrade" to if (m.s("${p}Url") != null && m.s("${p}Ver") != current) 1 else 0)
            obj(*(part("mcu", r.str("McuVersion")) + part("app", r.str("AppVersion")) + part("boot", r.str("BootVersion"))).toTypedArray())
        }
        s.on("$API/Device/GetMinAppVerByFirmware") { r -> val m = model(st, r.need("Name")); obj("android" to (m.s("minAndroidVer") ?: "0"), "ios" to "0") }
        s.on("$API/Device/GetDeviceCorpus") { r -> val m = model(st, r.need("deviceName")); obj("url" to (m.s("corpusUrl") ?: ""), "versions" to m.i("corpusVersion")) }
        s.on("$API/Device/GetDeviceFunctionDemoPicture") { r -> model(st, r.need("deviceName")).s("demoPicture") ?: "" }
        s.on("$API/System/GetSystemHelpDocumentListUrl") { r -> model(st, r.need("DeviceName")).s("helpUrl") ?: "${s.baseUrl}/help/${r.str("DeviceName")}" }
        // the repair tool: the BLE firmware package (firmware type 1) of a model found in its bootloader
        s.on("$API/Device/UpdateRepairTool") { r ->
            val m = model(st, r.str("devName") ?: "iGS520")
            obj("deviceName" to m.s("name"), "dfuImage" to (m.s("dfuImage") ?: ""), "firmwareType" to 1, "firmwareUrl" to (m.s("appUrl") ?: ""))
        }
    }

    /** The account name in a code request: the one string field that is not the type. */
    private fun userName(r: Req): String =
        listOf("userName", "username", "key", "account", "phone", "email").firstNotNullOfOrNull { r.str(it)?.takeIf { v -> v.isNotEmpty() } }
            ?: r.json.entrySet().firstOrNull { !it.key.equals("type", true) && it.value.isJsonPrimitive && it.value.asJsonPrimitive.isString }?.value?.asString
            ?: throw Refused(403, "account is required", 400)

    private fun change(r: Req, st: ServerState, field: String): Boolean {
        val a = r.me
        val phone = field == "newPhone"
        val newName = r.need(field)
        if (st.findAccount(newName) != null) throw Refused(403, "already bound to another account")
        if (!st.useCode(if (phone) a.phone else a.email, r.str("oldCode"))) throw Refused(403, "wrong verification code")
        if (!st.useCode(newName, r.str("newCode"))) throw Refused(403, "wrong verification code")
        if (phone) a.phone = newName else a.email = newName
        return true
    }

    /** Signs in the account linked to a provider id (a new one on first use); its next password grant needs no password. */
    fun externalSign(st: ServerState, platform: String, externalId: String): Int {
        val a = st.accounts.values.firstOrNull { it.linked[platform] == externalId }
            ?: st.createAccount("$platform:$externalId", null).also { it.phone = null; it.linked[platform] = externalId; defaults(it) }
        st.externalSignIns += a.id
        return a.id
    }

    private fun externalBind(st: ServerState, r: Req, platform: String, externalId: String): Int {
        val a = r.user ?: st.findAccount(r.str("state")?.substringBefore(',')) ?: throw Refused(401, "unauthorized")
        if (st.accounts.values.any { it.id != a.id && it.linked[platform] == externalId }) throw Refused(403, "already bound to another account")
        a.linked[platform] = externalId
        return a.id
    }

    private fun model(st: ServerState, name: String): JsonObject =
        st.table("deviceModels").where { it.s("name").equals(name, true) }.firstOrNull() ?: throw Refused(403, "unknown device model $name")

    fun defaults(a: ServerState.Account) {
        a.profile.put("birthDate", "1990-01-01").put("sex", 0).put("weight", 65.0).put("height", 170).put("bikeWeight", 9.0f)
            .put("bikeWheelSize", 2096f).put("timeZone", 8).put("nickName", "Rider${a.id}")
            .put("unitMetric", 0).put("unitTemperature", 0).put("unitWeight", 0).put("unitHeight", 0).put("unitLength", 0)
        a.settings.put("activeyStatus", 0).put("informationPush", 1).put("systemBulletin", 1).put("systemNotice", 1)
            .put("privateLetter", 1).put("language", 1).put("unitMetric", 0).put("unitTemperature", 0).put("unitWeight", 0)
            .put("unitHeight", 0).put("unitLength", 0).put("preferredLanguage", 0)
    }

    private fun syncSettingsFromProfile(a: ServerState.Account) =
        listOf("unitMetric", "unitTemperature", "unitWeight", "unitHeight", "unitLength").forEach { k -> a.profile.get(k)?.let { a.settings.add(k, it) } }

    fun userInfo(st: ServerState, a: ServerState.Account): JsonObject {
        val p = a.profile
        val follows = st.table("follows")
        return JsonObject().merge(p).put("email", a.email).put("phone", a.phone).put("memberId", a.id).put("strMemberId", a.strId)
            .put("attention", follows.where { it.i("from") == a.id }.size).put("fans", follows.where { it.i("to") == a.id }.size)
            .put("rideDistance", st.table("rides").where { it.i("_owner") == a.id }.sumOf { it.d("rideDistance") / 100_000 }.toInt())
            .put("deviceName", st.table("devices").where { it.i("_owner") == a.id }.lastOrNull()?.s("name"))
            .put("hasPassword", !a.password.isNullOrEmpty())
    }

    // ---- training zones (heart rate from max HR, power from FTP, like the app's own defaults) ----
    private fun ranges(bounds: List<Int>) = bounds.zipWithNext().mapIndexed { i, (a, b) -> obj("id" to i + 1, "start" to a, "end" to b) }

    private fun zones(a: ServerState.Account): JsonObject {
        val z = a.zones
        val p = a.profile
        val age = (java.time.LocalDate.now().year - (p.s("birthDate")?.take(4)?.toIntOrNull() ?: 1990)).coerceAtLeast(10)
        val mhr = z.get("mhr")?.asInt ?: (220 - age)
        val ftp = z.get("ftp")?.asInt ?: 200
        val rest = z.get("quietHeartRate")?.asInt ?: 60
        fun pct(base: Int, vararg f: Double) = f.map { (base * it).toInt() }
        val member = obj("avatar" to (p.s("avatar") ?: ""), "areaName" to (p.s("cityName") ?: ""), "parentAreaName" to (p.s("provinceName") ?: ""),
            "nickName" to p.s("nickName"), "gender" to p.i("sex"), "areaId" to p.i("cityId"), "height" to p.i("height"), "weight" to p.d("weight"),
            "birthDate" to p.s("birthDate"), "heartRateComputeMode" to (z.get("heartRateComputeMode")?.asInt ?: 0), "quietHeartRate" to rest,
            "mhr" to mhr, "ftp" to ftp, "monthAims" to (z.get("monthAims")?.asDouble ?: 0.0))
        return obj("member" to member,
            "heartRate" to (z.get("heartRate") ?: list(ranges(pct(mhr, 0.0, 0.6, 0.7, 0.8, 0.9, 1.0)))),
            "heartRateReserve" to (z.get("heartRateReserve") ?: list(ranges(listOf(0.0, 0.6, 0.7, 0.8, 0.9, 1.0).map { rest + ((mhr - rest) * it).toInt() }))),
            "power" to (z.get("power") ?: list(ranges(pct(ftp, 0.0, 0.55, 0.75, 0.9, 1.05, 1.2, 1.5, 3.0)))),
            "speed" to (z.get("speed") ?: list(ranges(listOf(0, 18, 25, 30, 35, 999)))),
            "cad" to (z.get("cad") ?: list(ranges(listOf(0, 60, 70, 80, 90, 100, 200)))))
    }

    private fun updateZones(a: ServerState.Account, body: JsonObject) {
        body.entrySet().forEach { (k, v) ->
            if (k == "member" && v.isJsonObject) v.asJsonObject.entrySet().forEach { (mk, mv) ->
                when (mk) {
                    "mhr", "ftp", "quietHeartRate", "heartRateComputeMode", "monthAims" -> a.zones.add(mk, mv)
                    "gender" -> a.profile.add("sex", mv)
                    "height", "weight", "birthDate", "nickName" -> a.profile.add(mk, mv)
                }
            } else a.zones.add(k, v)
        }
    }

    /** The areas offered for the profile's city (province id, name, cities). */
    private val areas = listOf(
        Triple(1, "Beijing", listOf("Beijing")),
        Triple(2, "Shanghai", listOf("Shanghai")),
        Triple(3, "Guangdong", listOf("Guangzhou", "Shenzhen", "Dongguan")),
        Triple(4, "Zhejiang", listOf("Hangzhou", "Ningbo")),
        Triple(5, "Bavaria", listOf("Munich", "Nuremberg")),
        Triple(6, "California", listOf("San Francisco", "Los Angeles")),
    )

    fun areaList() = areas.map { (id, prov, cities) ->
        obj("provinceId" to id, "provinceName" to prov, "cities" to list(cities.mapIndexed { i, c -> obj("cityId" to id * 100 + i + 1, "cityName" to c) }))
    }

    fun areaName(cityId: Int): Pair<String, String>? =
        areas.firstOrNull { it.first == cityId / 100 }?.let { (_, prov, cities) -> cities.getOrNull(cityId % 100 - 1)?.let { prov to it } }
}
