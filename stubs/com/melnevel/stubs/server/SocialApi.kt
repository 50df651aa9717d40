/*
 * Stand-in for the app server's social and system side: follows, user search and profiles, private
 * letters, the message centre, monthly ranking, competitions, group ride tracking, live tracking,
 * device page layouts, feedback, and the catalogs the server keeps (app versions, FAQ, manuals, maps,
 * weather observations, global switches, banners), each answered from what is stored here.
 */
package com.melnevel.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.ServerState.Companion.page
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

/**
 * Registers handlers on the given server for social and system endpoints. Each handler reads
 * request fields, queries or changes the in-memory tables of ServerState (follows, letters,
 * messages, rides, competitions, teams, liveTracks, pageLayouts, and catalog tables such as faq,
 * maps, weather and switches filled from outside), and returns a value or throws Refused.
 * Following someone, sending a letter and sending feedback also add a row to the message centre
 * through notify. Distances are summed from ride rows and divided by 100. Notices with _owner 0
 * are shared by all members, and each member's read state for them is kept in the notice's
 * _readers array.
 */
object SocialApi {
    private const val API = "/service/mobile/api"

    fun register(s: StandInServer) {
        val st = s.state
        val follows = st.table("follows")
        val letters = st.table("letters")
        val messages = st.table("messages")
        val rides = st.table("rides")

        fun ridesOf(id: Int) = rides.where { it.i("_owner") == id }
        fun start(row: JsonObject) = Instant.ofEpochMilli(row.get("_start").asLong).atZone(ZoneId.systemDefault()).toLocalDate()
        fun following(a: Int, b: Int) = follows.where { it.i("from") == a && it.i("to") == b }.isNotEmpty()
        fun other(r: Req, key: String) = (st.account(r.str(key)) ?: st.accounts[r.int(key)]) ?: throw Refused(403, "no such member")
        fun brief(a: ServerState.Account) = obj("memberId" to a.id, "nickName" to (a.profile.s("nickName") ?: ""), "avatar" to (a.profile.s("avatar") ?: ""),
            "gender" to a.profile.i("sex"))
        fun rideTotals(a: ServerState.Account) = ridesOf(a.id).let { l -> obj("totalRideDistance" to (l.sumOf { it.d("rideDistance") } / 100).toInt(), "totalRideNum" to l.size) }
        // status: 1 the two follow each other, 0 not
        fun followItem(a: ServerState.Account, me: Int) = brief(a).put("rideDistance", (ridesOf(a.id).sumOf { it.d("rideDistance") } / 100).toInt())
            .put("status", if (following(me, a.id) && following(a.id, me)) 1 else 0)
            .put("following", follows.where { it.i("from") == a.id }.size).put("follower", follows.where { it.i("to") == a.id }.size)
        // a notice to everyone (_owner 0) is read by each member apart
        fun readBy(m: JsonObject, id: Int) = m.getAsJsonArray("_readers")?.any { it.asInt == id } == true

        // ---- follows ----
        s.on("$API/Buddy/AddFollowing") { r ->
            val to = other(r, "followUserId").takeIf { it.id != r.me.id } ?: throw Refused(403, "cannot follow yourself")
            if (!following(r.me.id, to.id)) {
                follows.insert(obj("from" to r.me.id, "to" to to.id, "new" to true))
                notify(st, to.id, 3, r.me.profile.s("nickName") ?: "", "followed you", r.me.strId)
            }
            obj("isAttention" to following(to.id, r.me.id))
        }
        s.on("$API/Buddy/DelFollowing") { r ->
            val to = other(r, "followUserId")
            follows.where { it.i("from") == r.me.id && it.i("to") == to.id }.forEach { follows.remove(it.i("_id")) }; true
        }
        s.on("$API/Buddy/IsAttention") { r -> if (following(r.me.id, other(r, "UserId").id)) 1 else 0 }
        s.on("$API/Buddy/FollowerStatus") { r ->
            // reads whether new followers came in; a "clear" request marks them seen and answers the cleared flag
            val clear = r.int("type") == 1 || r.bool("isClear")
            val fresh = follows.where { it.i("to") == r.me.id && it.b("new") }
            if (clear) fresh.forEach { it.put("new", false) }
            obj("follower" to if (fresh.isEmpty() || clear) 0 else 1)
        }
        fun followList(r: Req, mine: (JsonObject) -> Boolean, pick: (JsonObject) -> Int): JsonObject {
            val whose = st.account(r.str("MemberId")) ?: r.me
            val l = follows.where { mine(it) && (it.i("from") == whose.id || it.i("to") == whose.id) }.mapNotNull { st.accounts[pick(it)] }
                .filter { a -> r.str("Key")?.let { a.profile.s("nickName")?.contains(it, true) == true } ?: true }
            return page(l.map { followItem(it, r.me.id) }, r.int("PageIndex", 1), r.int("PageSize", 10))
        }
        s.on("$API/Buddy/Following") { r -> val w = (st.account(r.str("MemberId")) ?: r.me).id; followList(r, { it.i("from") == w }, { it.i("to") }) }
        s.on("$API/Buddy/Follower") { r -> val w = (st.account(r.str("MemberId")) ?: r.me).id; followList(r, { it.i("to") == w }, { it.i("from") }) }
        s.on("$API/Buddy/GetSearchUsers") { r ->
            val key = r.str("Key") ?: ""
            val l = st.accounts.values.filter { it.id != r.me.id && (it.profile.s("nickName")?.contains(key, true) == true || it.phone == key || it.email == key || "${it.id}" == key) }
                .sortedBy { it.id }.map { brief(it).merge(rideTotals(it)).put("isAttention", if (following(r.me.id, it.id)) 1 else 0) }
            page(l, r.int("PageIndex", 1), r.int("PageSize", 10))
        }
        val recommend: Handler = { r ->
            // riders this one does not follow yet, the most active first
            st.accounts.values.filter { it.id != r.me.id && !following(r.me.id, it.id) }.sortedByDescending { ridesOf(it.id).sumOf { x -> x.d("rideDistance") } }
                .take(10).map { brief(it).merge(rideTotals(it)) }
        }
        s.on("$API/Buddy/RecommendUsers", recommend)
        s.on("$API/Buddy/InterestUsers") { r ->
            // followed by the riders this one follows
            val mine = follows.where { it.i("from") == r.me.id }.map { it.i("to") }.toSet()
            follows.where { it.i("from") in mine && it.i("to") != r.me.id && it.i("to") !in mine }.map { it.i("to") }.distinct()
                .mapNotNull { st.accounts[it] }.map { brief(it).merge(rideTotals(it)) }
        }
        s.on("$API/Buddy/GetMemberMaterial") { r ->
            val a = other(r, "UserId")
            val now = YearMonth.now()
            val l = ridesOf(a.id).sortedByDescending { it.get("_start").asLong }
            brief(a).put("country", 0).put("countryName", a.profile.s("cityName") ?: "").put("provinceName", a.profile.s("provinceName") ?: "")
                .put("rideDistance", (l.sumOf { it.d("rideDistance") } / 100).toInt())
                .put("monthlyRideDistance", (l.filter { YearMonth.from(start(it)) == now }.sumOf { it.d("rideDistance") } / 100).toInt())
                .put("regDays", 1).put("attention", follows.where { it.i("from") == a.id }.size).put("fans", follows.where { it.i("to") == a.id }.size)
                .put("isAttention", if (following(r.me.id, a.id)) 1 else 0)
                .put("activityList", list(l.filter { a.id == r.me.id || it.i("openStatus") != 1 }.take(10).map {
                    obj("rideID" to it.i("rideId"), "title" to it.s("title"), "startTime" to it.s("startTime"), "rideDistance" to (it.d("rideDistance") / 100).toLong(),
                        "recordTime" to it.i("totalTime"), "avgSpeed" to it.d("avgSpeed"), "gpsCoords" to it.s("gpsCoords"), "status" to it.i("status"),
                        "openStatus" to it.i("openStatus"), "exerciseType" to it.i("exerciseType"), "thumbnail" to it.s("thumbnail"))
                }))
        }

        // the older API's search (AddFriendsSearchDataSource): the searcher names itself by memberid
        s.on("/v6.0/member/GetSearchUsers") { r ->
            val me = st.account(r.str("memberid")) ?: r.me
            val key = r.str("key") ?: ""
            val l = st.accounts.values.filter { it.id != me.id && (it.profile.s("nickName")?.contains(key, true) == true || it.phone == key || it.email == key) }.sortedBy { it.id }
            l.drop((r.int("page", 1).coerceAtLeast(1) - 1) * 10).take(10).map { a ->
                obj("Attention" to follows.where { it.i("from") == a.id }.size, "Avatar" to (a.profile.s("avatar") ?: ""), "Fan" to follows.where { it.i("to") == a.id }.size,
                    "MemberId" to a.id, "NickName" to (a.profile.s("nickName") ?: ""), "TotalRideDistance" to rideTotals(a).i("totalRideDistance"),
                    "isAttention" to if (following(me.id, a.id)) 1 else 0)
            }
        }

        // ---- letters ----
        s.on("$API/Buddy/GetLetter") { r ->
            val other = other(r, "UserId")
            val l = letters.where { (it.i("from") == r.me.id && it.i("to") == other.id) || (it.i("from") == other.id && it.i("to") == r.me.id) }
                .sortedWith(compareByDescending<JsonObject> { it.get("sendTimestamp").asLong }.thenByDescending { it.i("_id") })
            l.filter { it.i("to") == r.me.id }.forEach { it.put("read", true) }
            val size = r.int("PageSize", 20)
            val pageRows = l.drop((r.int("PageIndex", 1).coerceAtLeast(1) - 1) * size).take(size)
            obj("memberId" to r.me.id, "memberName" to (r.me.profile.s("nickName") ?: ""), "memberAvatar" to (r.me.profile.s("avatar") ?: ""),
                "userId" to other.id, "userName" to (other.profile.s("nickName") ?: ""), "userAvatar" to (other.profile.s("avatar") ?: ""),
                "letter" to list(pageRows.map { obj("id" to it.i("_id"), "sendMemberId" to it.i("from"), "type" to it.i("type"), "content" to it.s("content"),
                    "activityRouteContent" to it.get("activityRouteContent"), "sendTime" to it.s("sendTime"), "sendTimestamp" to it.get("sendTimestamp").asLong) }))
        }
        s.on("$API/v2/Buddy/AddLetter") { r ->
            val to = other(r, "userId")
            val now = System.currentTimeMillis()
            // type 0 text, 1 images, 2 ride, 3 route, 4 group ride, 5 segment (the id in strCon)
            val type = r.int("type")
            val urls = r.element("ossUrl")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.takeUnless { e -> e.isJsonNull }?.asString }.orEmpty()
                .map { if (it.startsWith("http")) it else st.fileUrl(it) }
            val content = if (type == 1) urls.joinToString(",") else r.str("strCon")
            val card = shareCard(st, type, r.str("strCon"))
            letters.insert(obj("from" to r.me.id, "to" to to.id, "type" to type, "content" to content, "activityRouteContent" to card,
                "sendTime" to RideFiles.time(now), "sendTimestamp" to now, "read" to false))
            notify(st, to.id, 2, r.me.profile.s("nickName") ?: "", content ?: "", r.me.strId)
            StandInServer.json(200, StandInServer.envelope(0, "success", true))
        }

        // ---- messages ----
        s.on("$API/Message/GetMessageList") { r ->
            // groupType 0: notices (official), otherwise messages to this member
            val official = r.int("groupType") == 0
            val l = messages.where { (it.i("_owner") == r.me.id && it.b("isOfficial") == official) || (official && it.i("_owner") == 0) }
                .sortedByDescending { it.get("sendTime").asLong }.map { it.public().put("id", it.i("_id")).apply { if (it.i("_owner") == 0) put("isRead", if (readBy(it, r.me.id)) 1 else 0) } }
            page(l, r.int("PageIndex", 1), r.int("PageSize", 10))
        }
        s.on("$API/Message/GetMessageNum") { r ->
            val unread = messages.where { it.i("_owner") == r.me.id && it.i("isRead") == 0 }
            obj("notice" to unread.count { it.b("isOfficial") } + messages.where { it.i("_owner") == 0 && !readBy(it, r.me.id) }.size, "message" to unread.count { !it.b("isOfficial") })
        }
        val read: Handler = { r ->
            val ids = (r.element("ids") ?: r.element("id") ?: r.element("messageId"))?.let { e -> if (e.isJsonArray) e.asJsonArray.map { it.asInt } else listOf(e.asInt) }
            messages.where { (it.i("_owner") == r.me.id || it.i("_owner") == 0) && (ids == null || it.i("_id") in ids) && (r.str("groupType") == null || it.b("isOfficial") == (r.int("groupType") == 0)) }
                .forEach { if (it.i("_owner") != 0) it.put("isRead", 1) else if (!readBy(it, r.me.id)) (it.getAsJsonArray("_readers") ?: JsonArray().also { a -> it.add("_readers", a) }).add(r.me.id) }
            true
        }
        s.on("$API/Message/UpdateMessageRead", read)
        s.on("$API/Message/UpdatePushMessageRead", read)
        s.on("$API/Message/DeleteMessage") { r ->
            val ids = (r.element("ids") ?: r.element("id"))?.let { e -> if (e.isJsonArray) e.asJsonArray.map { it.asInt } else listOf(e.asInt) }.orEmpty()
            messages.where { it.i("_owner") == r.me.id && it.i("_id") in ids }.forEach { messages.remove(it.i("_id")) }; true
        }

        // ---- monthly ranking ----
        s.on("$API/MonthMemberRanking/GetMonthMemberRanking") { r ->
            val month = YearMonth.of(r.int("Year"), r.int("Month"))
            // Type 0: everyone, 1: the riders of this rider's country
            val national = r.int("Type") == 1
            val rows = st.accounts.values.filter { !national || country(it) != null && country(it) == country(r.me) }.map { a -> a to ridesOf(a.id).filter { YearMonth.from(start(it)) == month } }.filter { it.second.isNotEmpty() }
                .sortedByDescending { (_, l) -> l.sumOf { it.d("rideDistance") } }
                .mapIndexed { i, (a, l) -> brief(a).put("index", i + 1).put("areaId", a.profile.i("cityId")).put("parentAreaId", a.profile.i("cityId") / 100)
                    .put("areaName", a.profile.s("cityName") ?: "").put("parentAreaName", a.profile.s("provinceName") ?: "")
                    .put("totalDistance", l.sumOf { it.d("rideDistance") } / 100).put("totalMovingTime", l.sumOf { it.i("movingTime") }) }
            val n = rows.size.coerceAtLeast(1)
            // the app reads the average time in seconds and the average speed in m/s
            obj("monthAvgDistance" to rows.sumOf { it.d("totalDistance") } / n, "monthAvgSpeed" to rows.sumOf { it.d("totalDistance") / it.i("totalMovingTime").coerceAtLeast(1) } / n,
                "monthAvgMin" to rows.sumOf { it.i("totalMovingTime") } / n, "monthMemberRankingList" to list(rows.take(100)),
                "monthMemberRankingInfo" to rows.firstOrNull { it.i("memberId") == r.me.id })
        }

        // ---- competitions (created by the operator: state.table("competitions")) ----
        val comps = st.table("competitions")
        fun comp(id: String?) = comps.where { it.s("competitionsActivityId") == id || "${it.i("_id")}" == id }.firstOrNull() ?: throw Refused(403, "no such competition")
        fun members(c: JsonObject) = c.getAsJsonObject("_members") ?: JsonObject().also { c.add("_members", it) }
        fun compDistance(c: JsonObject, a: Int) = ridesOf(a).filter { d -> start(d).toString() >= (c.s("startDate") ?: "0000") && start(d).toString() <= (c.s("endDate") ?: "9999") }
            .sumOf { it.d("rideDistance") } / 100
        /** 0 not started, 1 ongoing, 2 finished, by today's date. */
        fun status(c: JsonObject) = LocalDate.now().toString().let { today -> if (today < (c.s("startDate") ?: "")) 0 else if (today > (c.s("endDate") ?: "9999")) 2 else 1 }
        s.on("$API/CompetitionsActivity/GetCompetitionsActivityInfo") { r ->
            val c = comp(r.str("id"))
            val today = LocalDate.now().toString()
            val group = members(c).get("${r.me.id}")?.asString
            obj("competitionsActivityId" to c.s("competitionsActivityId"), "title" to c.s("title"), "imageUrl" to c.s("imageUrl"),
                "competitionsDetailsUrl" to c.s("detailsUrl"), "currentNumber" to members(c).size(),
                "status" to status(c),
                "isInApplyTime" to (today <= (c.s("endDate") ?: "9999")), "remainingDay" to (c.s("endDate")?.let { java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(it)).toInt().coerceAtLeast(0) } ?: 0),
                "competitionsActivityGroupMemberId" to group,
                "competitionsActivityUserInfo" to if (group != null) brief(r.me).put("totalDistance", compDistance(c, r.me.id)).put("isAttention", 0) else null,
                "competitionsActivityGroup" to (c.get("groups") ?: JsonArray()))
        }
        s.on("$API/CompetitionsActivity/AddCompetitionsActivityMember") { r ->
            val c = comp(r.need("competitionsActivityId"))
            val g = r.need("competitionsActivityGroupId")
            if (c.getAsJsonArray("groups")?.none { it.asJsonObject.s("competitionsActivityGroupId") == g } != false) throw Refused(403, "no such group")
            members(c).addProperty("${r.me.id}", g); true
        }
        s.on("$API/CompetitionsActivity/GetCompetitionsRankingTopHundred") { r ->
            val c = comp(r.need("competitionsActivityId"))
            val g = r.str("competitionsActivityGroupId")
            val rank = members(c).entrySet().filter { g.isNullOrEmpty() || it.value.asString == g }.mapNotNull { st.accounts[it.key.toInt()] }
                .sortedByDescending { compDistance(c, it.id) }
                .mapIndexed { i, a -> obj("index" to i + 1, "memberId" to a.id, "nickName" to a.profile.s("nickName"), "avater" to a.profile.s("avatar"),
                    "distance" to compDistance(c, a.id)) }
            // the rider's own place on top (the app marks it as theirs), then the first hundred
            obj("topRanking" to list(rank.filter { it.i("memberId") == r.me.id }), "topHundredRanking" to list(rank.take(100)))
        }
        s.on("$API/CompetitionsActivity/GetMyCompetitionsActivityList") { r ->
            comps.where { members(it).has("${r.me.id}") }.map { c ->
                obj("competitionsActivityId" to c.s("competitionsActivityId"), "title" to c.s("title"), "imageUrl" to c.s("imageUrl"),
                    "currentNumber" to "${members(c).size()}", "status" to status(c), "strCompetitionsStartTime" to c.s("startDate"), "strCompetitionsEndTime" to c.s("endDate"),
                    "newMemberAvatar" to list(members(c).keySet().mapNotNull { st.accounts[it.toInt()]?.profile?.s("avatar") }.take(3)))
            }
        }

        // ---- group ride tracking ----
        val teams = st.table("teams")
        fun team(id: String?) = teams.where { it.s("teamTraceId") == id }.firstOrNull() ?: throw Refused(403, "no such group", 5200)
        fun locate(t: JsonObject, r: Req) {
            val locs = t.getAsJsonObject("_loc")
            locs.add("${r.me.id}", obj("lat" to r.json.d("lat"), "lng" to r.json.d("lng"), "direction" to r.json.i("direction"), "t" to System.currentTimeMillis()))
        }
        s.on("$API/TeamTrace/CreateTeamTrace") { r ->
            val id = (10000 + teams.all().size + 1).toString() // five digits, as the join page takes
            val t = teams.insert(obj("teamTraceId" to id, "teamTraceName" to r.str("teamTraceName"), "_owner" to r.me.id, "_loc" to JsonObject()))
            locate(t, r); id
        }
        s.on("$API/TeamTrace/ShareTeamTrace") { r -> "${s.baseUrl}/share/team/${team(r.need("TeamTraceId")).s("teamTraceId")}" }
        s.on("$API/TeamTrace/AddTeamTracePoint") { r -> locate(team(r.need("teamTraceId")), r); true }
        s.on("$API/TeamTrace/QuitTeamTrace") { r -> team(r.str("teamTraceId")).getAsJsonObject("_loc").remove("${r.me.id}"); true }
        s.on("$API/TeamTrace/GetTeamTraceMemberLocation") { r ->
            val t = team(r.need("TeamTraceId"))
            obj("teamTraceId" to t.s("teamTraceId"), "teamTraceName" to t.s("teamTraceName"),
                "teamTraceMemberLocationList" to list(t.getAsJsonObject("_loc").entrySet().mapNotNull { (id, v) -> st.accounts[id.toInt()]?.let { a ->
                    val l = v.asJsonObject
                    brief(a).put("lat", l.d("lat")).put("lng", l.d("lng")).put("updateTime", RideFiles.time(l.get("t").asLong)).put("updateTimestamp", l.get("t").asLong)
                        .put("direction", l.i("direction")).put("isOneself", a.id == r.me.id)
                } }))
        }

        // ---- live tracking ----
        val live = st.table("liveTracks")
        s.on("$API/v2/Track/GetShareUrl") { r ->
            val t = live.where { it.i("_owner") == r.me.id && it.i("status") == 1 }.firstOrNull()
                ?: live.insert(obj("_owner" to r.me.id, "status" to 1, "fitId" to r.str("fitId"), "points" to JsonArray(), "images" to JsonArray()))
            "${s.baseUrl}/share/live/${t.i("_id")}"
        }
        s.on("$API/v2/Track/AddTrackData") { r ->
            val t = live.where { it.i("_owner") == r.me.id && it.i("status") == 1 }.firstOrNull() ?: throw Refused(403, "no live track started")
            t.getAsJsonArray("points").add(r.json.deepCopy()); "${t.i("_id")}"
        }
        s.on("$API/v2/Track/UpdateTrackStatus") { r -> live.where { it.i("_owner") == r.me.id && it.i("status") == 1 }.forEach { it.put("status", r.int("status", 0)) }; true }
        s.on("$API/v3/Track/AddImage") { r ->
            val urls = r.element("ossUrl")?.asJsonArray?.map { it.asString }?.map { if (it.startsWith("http")) it else st.fileUrl(it) }.orEmpty()
            live.where { it.i("_owner") == r.me.id && it.i("status") == 1 }.firstOrNull()?.getAsJsonArray("images")
                ?.add(obj("urls" to list(urls), "lat" to r.json.d("posLat"), "lon" to r.json.d("posLon")))
            urls
        }
        s.on("$API/System/UploadFile") { r ->
            val f = r.parts.firstOrNull { it.fileName != null } ?: throw Refused(403, "no file")
            st.storeFile(f.data, "." + f.fileName!!.substringAfterLast('.', "bin"))
        }
        s.on("$API/System/ShareUrlScheme") { r -> "${s.baseUrl}/share/${r.int("Type")}/${r.str("Id") ?: ""}" + (r.str("ExtraInfo")?.let { "?extra=$it" } ?: "") }

        // ---- device page layouts ----
        val layouts = st.table("pageLayouts")
        s.on("$API/DevicePageLayout/GetDevicePageLayoutList") { r ->
            layouts.where { it.i("_owner") == r.me.id && it.s("relatedDevice") == r.str("RelatedDevice") && it.i("classifyType") == r.int("ClassifyType") }
                .map { obj("id" to "${it.i("_id")}", "title" to it.s("title"), "content" to it.s("content")) }
        }
        s.on("$API/DevicePageLayout/AddOrEditDevicePageLayout") { r ->
            val id = r.str("id")?.toIntOrNull()?.takeIf { it > 0 }
            val row = id?.let { layouts[it] }?.takeIf { it.i("_owner") == r.me.id }
                ?: layouts.insert(obj("_owner" to r.me.id, "classifyType" to r.int("classifyType", 1))) // the app sends none: its plans are of type 1
            row.put("title", r.str("title")).put("content", r.str("content")).put("relatedDevice", r.str("relatedDevice") ?: row.s("relatedDevice"))
            "${row.i("_id")}"
        }
        s.on("$API/DevicePageLayout/DelDevicePageLayoutInfo") { r ->
            layouts[r.int("id")]?.takeIf { it.i("_owner") == r.me.id }?.let { layouts.remove(it.i("_id")) } != null
        }
        s.on("$API/Device/addPageConfig") { r -> st.table("pageConfigs").insert(r.json.deepCopy().put("_owner", r.me.id)); null }

        // ---- feedback and help ----
        s.on("$API/Feedback/GetFeedbackType") { r -> st.table("feedbackTypes").where { it.i("type") == r.int("Type") }.map { obj("issueType" to it.s("issueType"), "issueName" to it.s("issueName")) } }
        s.on("$API/v2/Feedback/AddFeedback") { r ->
            st.table("feedback").insert(r.json.deepCopy().put("_owner", r.me.id))
            // the ride the feedback is about (appInfo.id, "0" for none), which the reply's "to see" button opens
            val ride = r.str("appInfo")?.let { runCatching { JsonParser.parseString(it).asJsonObject.s("id") }.getOrNull() }?.takeIf { it != "0" }
            notify(st, r.me.id, 4, r.str("issueName") ?: "feedback", "received", ride); true
        }
        s.on("$API/More/GetHelpList") { r -> st.table("faq").where { q -> r.str("key").isNullOrEmpty() || q.s("title")?.contains(r.str("key")!!, true) == true }.map { it.public() } }
        s.on("$API/Support/GetManualList") { st.table("manuals").all().groupBy { it.s("category") ?: "" }.map { (cat, l) ->
            obj("name" to cat, "device" to list(l.map { obj("id" to it.i("_id"), "image" to (it.s("image") ?: ""), "name" to it.s("name")) })) } }
        s.on("$API/Support/GetManualInfoList") { r -> st.table("manuals")[r.int("id")]?.getAsJsonArray("languages") ?: JsonArray() }

        // ---- system catalog ----
        s.on("$API/System/AppVerInfo") { r ->
            val newest = st.table("appVersions").all().maxByOrNull { it.i("verCode") }
            val upgrade = newest != null && newest.i("verCode") > r.int("VerCode")
            obj("isAppUpgradeDialog" to upgrade, "appVerInfo" to if (upgrade) newest!!.public() else null)
        }
        s.on("$API/System/DownAppVerInfo") { r -> st.table("appDownloads").insert(obj("verCode" to r.int("Id"), "type" to r.int("Type"))); true }
        s.on("$API/Config/GetDefaultConfig") { r -> st.table("config").where { it.i("type") == r.int("type") }.firstOrNull()?.s("value") ?: "" }
        s.on("$API/Config/GetDefaultUrl") { r -> st.table("config").where { it.i("type") == r.int("type") }.firstOrNull()?.s("url") ?: "" }
        s.on("$API/Config/GetGlobalConfigList") { r ->
            r.element("types")?.asJsonArray?.map { it.asString }.orEmpty().map { t -> obj("type" to t, "value" to (st.table("switches").where { it.s("type") == t }.firstOrNull()?.b("value") ?: false)) }
        }
        s.on("$API/Config/GetGlobalConfig") { r -> st.table("switches").where { it.s("type") == r.str("type") }.firstOrNull()?.s("text") ?: "" }
        s.on("$API/System/GaoDeIsCanUse") { st.table("switches").where { it.s("type") == "GaoDe" }.firstOrNull()?.b("value") ?: false }
        s.on("$API/v2/System/IsShowIndexActivityContent") { obj("isShow" to st.table("banners").all().isNotEmpty(), "slideshow" to list(st.table("banners").all().map { it.public() })) }
        s.on("$API/System/IsShowIndexActivityContent") {
            obj("isShow" to st.table("banners").all().isNotEmpty(), "slideshow" to list(st.table("banners").all().map { obj("url" to it.s("content"), "image" to it.s("image")) }))
        }
        s.on("$API/More/DelAppAuth") { r ->
            // the platform in AccountBindingActivity.AccountType order
            val p = listOf("tel", "email", "strava", "trainingpeaks", "apple", "qq", "weibo", "wechat", "facebook", "google").getOrNull(r.int("type", -1))
            p != null && r.me.linked.remove(p) != null
        }
        s.on("$API/System/GetSystemDescriptionsUrl") { r -> obj("url" to "${s.baseUrl}/docs/${r.int("moduleType")}") }
        s.on("$API/System/GetSystemAppDescriptionsInfo") { r -> "${s.baseUrl}/docs/${r.int("moduleType")}" }

        // ---- weather (observations stored by the operator: state.table("weather"), nearest one answers) ----
        fun weather(r: Req, kind: String): Any {
            val lat = r.json.d("lat").takeIf { it != 0.0 } ?: r.json.d("latitude")
            val lon = r.json.d("lon").takeIf { it != 0.0 } ?: r.json.d("lng").takeIf { it != 0.0 } ?: r.json.d("longitude")
            val w = st.table("weather").all().minByOrNull { RideFiles.distance(lat, lon, it.d("lat"), it.d("lon")) } ?: throw Refused(403, "no weather for this place", 4000)
            return w.get(kind) ?: throw Refused(403, "no $kind weather", 4000)
        }
        s.on("$API/Weather/WeatherNow") { r -> weather(r, "now") }
        s.on("$API/Weather/WeatherForecast") { r -> weather(r, "forecast") }
        s.on("$API/Weather/WeatherHourly") { r -> weather(r, "hourly") }

        // ---- maps (published by the operator: state.table("maps")) ----
        val maps = st.table("maps")
        s.on("$API/MapInfo/GetMapInfoList") { r -> maps.where { it.s("continent") == r.str("Continent") && (it.s("deviceModel") ?: r.str("DeviceModel")) == r.str("DeviceModel") }.map { it.public() } }
        s.on("$API/Device/GetMapList") { maps.where { it.s("parent") == null }.map { it.public() } }
        s.on("$API/Device/GetMapSubList") { r -> maps.where { it.s("parent") == r.str("code") }.map { it.public() } }
        s.on("$API/Device/DowloadMap") { r -> val codes = r.str("codes")?.split(',').orEmpty(); maps.where { it.s("code") in codes }.map { it.public() } }

        // ---- downloads of stored files ----
        s.onPrefix("/files/") { r -> st.fileAt(r.path) ?: throw Refused(404, "no such file") }
    }

    /** A rider's country, from the profile's city: AccountApi's provinces 1-4 lie in China, 5 in Germany, 6 in the United States. */
    private fun country(a: ServerState.Account) = when (a.profile.i("cityId") / 100) { in 1..4 -> "CN"; 5 -> "DE"; 6 -> "US"; else -> null }

    /** The card of a shared ride (2), route (3) or segment (5). */
    private fun shareCard(st: ServerState, type: Int, id: String?): JsonObject? {
        val n = id?.toDoubleOrNull()?.toInt() ?: return null
        val row = when (type) { 2 -> st.table("rides")[n]; 3 -> st.table("routes")[n]; 5 -> st.table("segments")[n]; else -> null } ?: return null
        return obj("uuId" to id, "id" to n, "nickName" to st.accounts[row.i("_owner")]?.profile?.s("nickName"), "title" to (row.s("title") ?: ""),
            "thumbnail" to row.s("thumbnail"), "createTime" to (row.s("createTime") ?: row.s("startTime") ?: ""),
            "rideDistance" to (row.get("rideDistance")?.let { it.asDouble / 100 } ?: row.d("distance")).toInt()) // rides keep centimetres, the card metres
    }

    /** Puts a message in a member's message centre (type 2 letter, 3 follower, 4 feedback, 5 route liked, 6 route collected). */
    fun notify(st: ServerState, to: Int, type: Int, title: String, descr: String, linkId: String?) =
        st.table("messages").insert(obj("_owner" to to, "type" to type, "title" to title, "img" to "", "descr" to descr, "sendTime" to System.currentTimeMillis(),
            "isRead" to 0, "isOfficial" to false, "gender" to null, "num" to null, "linkId" to linkId, "webUrl" to null))
}
