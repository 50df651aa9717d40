/*
 * Stand-in for the app server's route side: route books (create/edit v1 and v2, details, lists with
 * filters, collect, praise, copy, delete, auxiliary points, share links), route files made from the
 * stored track (FIT course for the device, GPX export), routes from GPX uploads, OSS objects and rides,
 * Strava routes of a linked account, segments (made from a ride, efforts, rankings, collect) and
 * workouts (recommended and custom, with the FIT workout file the device takes).
 */
package com.melnevel.stubs.server

import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.FileIdMesg
import com.garmin.fit.Intensity
import com.garmin.fit.Manufacturer
import com.garmin.fit.Sport
import com.garmin.fit.WktStepDuration
import com.garmin.fit.WktStepTarget
import com.garmin.fit.WorkoutMesg
import com.garmin.fit.WorkoutStepMesg
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.ServerState.Companion.page
import java.time.Instant

object RouteApi {
    private const val API = "/service/mobile/api"

    fun register(s: StandInServer) {
        val st = s.state
        val routes = st.table("routes")
        val segments = st.table("segments")
        val efforts = st.table("segmentEfforts")
        val workouts = st.table("workouts")

        fun route(r: Req, key: String = "routeId"): JsonObject =
            routes[(r.str(key) ?: r.str("RouteId") ?: r.str("roadBookId") ?: r.str("id"))?.toDoubleOrNull()?.toInt()] ?: throw Refused(403, "no such route", 4000)
        fun mineRoute(r: Req, key: String = "routeId") = route(r, key).also { if (it.i("_owner") != r.me.id) throw Refused(403, "not your route") }
        fun set(row: JsonObject, name: String): JsonArray = row.getAsJsonArray(name) ?: JsonArray().also { row.add(name, it) }
        fun has(row: JsonObject, name: String, id: Int) = set(row, name).any { it.asInt == id }
        fun toggle(row: JsonObject, name: String, id: Int, on: Boolean) {
            val a = set(row, name)
            a.removeAll { it.asInt == id }.also { if (on) a.add(id) }
        }

        /** Stores a route from a request in the v1/v2 shape (summary fields plus routeInfo). */
        fun save(row: JsonObject, b: JsonObject) {
            row.merge(b, "id", "routeId", "roadId", "memberId", "routeInfo")
            b.getAsJsonObject("routeInfo")?.let { info ->
                fun pt(e: JsonElement?) = e?.takeIf { it.isJsonObject }?.asJsonObject?.let { p ->
                    obj("latitude" to p.d("latitude"), "longitute" to (p.get("longitute") ?: p.get("longitude"))?.asDouble, "descr" to (p.s("descr") ?: ""))
                }
                val tracks = info.getAsJsonArray("tracks")?.map { it.asJsonObject }?.map { p ->
                    obj("alt" to p.d("alt"), "latitude" to p.d("latitude"), "longitute" to (p.get("longitute") ?: p.get("longitude"))?.asDouble)
                }.orEmpty()
                row.add("routeInfo", obj("startPoint" to pt(info.get("startPoint")), "endPoint" to pt(info.get("endPoint")),
                    "points" to list(info.getAsJsonArray("points")?.mapNotNull { pt(it) }.orEmpty()), "tracks" to list(tracks)))
                val t = tracks.map { Triple(it.d("latitude"), it.d("longitute"), it.d("alt")) }
                if (row.d("distance") <= 0 && t.size > 1) row.put("distance", t.zipWithNext().sumOf { (a, c) -> RideFiles.distance(a.first, a.second, c.first, c.second) })
                row.put("totalAscent", t.zipWithNext().sumOf { (a, c) -> (c.third - a.third).coerceAtLeast(0.0) }.toInt())
                    .put("totalDecline", t.zipWithNext().sumOf { (a, c) -> (a.third - c.third).coerceAtLeast(0.0) }.toInt())
                t.firstOrNull()?.let { row.put("startPosLat", it.first).put("startPosLon", it.second) }
                t.lastOrNull()?.let { row.put("endPosLat", it.first).put("endPosLon", it.second) }
            }
        }
        fun newRoute(r: Req, b: JsonObject, sourceType: Int = b.i("sourceType")): JsonObject {
            val now = System.currentTimeMillis()
            val row = routes.insert(obj("_owner" to r.me.id, "createTimestamp" to now, "createTime" to RideFiles.time(now), "sourceType" to sourceType,
                "status" to 0, "exerciseType" to 0, "roadBookType" to 0, "roadSurfaceStatusType" to 0, "hotNum" to 0, "descr" to ""), "roadId")
            save(row, b)
            return row
        }
        fun track(row: JsonObject) = row.getAsJsonObject("routeInfo")?.getAsJsonArray("tracks")?.map { it.asJsonObject }
            ?.map { Triple(it.d("latitude"), it.d("longitute"), it.d("alt")) }.orEmpty()
        fun routeFromPoints(r: Req, title: String, descr: String, pts: List<Triple<Double, Double, Double>>, sourceType: Int): JsonObject {
            if (pts.size < 2) throw Refused(403, "the file holds no track", 4002)
            fun p(t: Triple<Double, Double, Double>) = obj("latitude" to t.first, "longitute" to t.second, "descr" to "")
            return newRoute(r, obj("title" to title, "descr" to descr, "routeInfo" to obj("startPoint" to p(pts.first()), "endPoint" to p(pts.last()),
                "points" to JsonArray(), "tracks" to list(pts.map { obj("alt" to it.third, "latitude" to it.first, "longitute" to it.second) }))), sourceType)
        }
        fun item(row: JsonObject, me: Int) = obj("roadId" to row.i("roadId"), "title" to row.s("title"), "createTimestamp" to row.get("createTimestamp").asLong,
            "createTime" to row.s("createTime"), "distance" to row.d("distance"), "thumbnail" to row.s("thumbnail"), "rectangleThumbnail" to row.s("thumbnail"),
            "sourceType" to row.i("sourceType"), "isCollect" to if (has(row, "_collectors", me)) 1 else 0, "region" to row.s("region"),
            "hotNum" to row.i("hotNum"), "totalAscent" to row.i("totalAscent"), "totalDecline" to row.i("totalDecline"),
            "isPraise" to if (has(row, "_praisers", me)) 1 else 0, "totalPraise" to set(row, "_praisers").size(),
            "newMemberAvatar" to list(set(row, "_collectors").mapNotNull { st.accounts[it.asInt]?.profile?.s("avatar") }.take(3)), "officialAuthentication" to false)
        fun summary(row: JsonObject, me: Int) = JsonObject().merge(row.public(), "routeInfo", "roadBookAuxiliaryPoint").put("memberId", row.i("_owner"))
            .put("isCollect", if (has(row, "_collectors", me)) 1 else 0)
            .put("nickName", st.accounts[row.i("_owner")]?.profile?.s("nickName")).put("avatar", st.accounts[row.i("_owner")]?.profile?.s("avatar"))
        /** The filters the list endpoints share. */
        fun filtered(r: Req, rows: List<JsonObject>): List<JsonObject> {
            var l = rows
            r.str("Key")?.takeIf { it.isNotEmpty() }?.let { k -> l = l.filter { it.s("title")?.contains(k, true) == true } }
            r.str("MinDistance")?.toDoubleOrNull()?.let { v -> l = l.filter { it.d("distance") >= v * 1000 } }
            r.str("MaxDistance")?.toDoubleOrNull()?.let { v -> l = l.filter { it.d("distance") <= v * 1000 } }
            r.str("MinAscent")?.toDoubleOrNull()?.let { v -> l = l.filter { it.d("totalAscent") >= v } }
            r.str("MaxAscent")?.toDoubleOrNull()?.let { v -> l = l.filter { it.d("totalAscent") <= v } }
            r.str("ExerciseType")?.toIntOrNull()?.let { v -> l = l.filter { it.i("exerciseType") == v } }
            r.str("RoadBookType")?.toIntOrNull()?.let { v -> l = l.filter { it.i("roadBookType") == v } }
            return when (r.int("SortType")) {
                1 -> l.sortedByDescending { it.d("distance") }
                2 -> l.sortedByDescending { it.i("hotNum") }
                else -> l.sortedWith(compareByDescending<JsonObject> { it.get("createTimestamp").asLong }.thenByDescending { it.i("roadId") })
            }
        }
        fun paged(r: Req, rows: List<JsonObject>) = page(filtered(r, rows).map { item(it, r.me.id) }, r.int("PageIndex", 1), r.int("PageSize", 10))

        // ---- create, edit, read ----
        val create: Handler = { r -> val row = newRoute(r, r.json); obj("routeId" to row.i("roadId"), "title" to row.s("title")) }
        // the older editors' request: Title, Descr, Distance and Tracks [{Latitude, Longitute, Alt}]
        s.on("$API/Routes/CreateRoutes") { r ->
            val b = r.json
            val pts = b.getAsJsonArray("Tracks")?.map { it.asJsonObject }.orEmpty().map { Triple(it.d("Latitude"), it.d("Longitute"), it.d("Alt")) }
            val row = routeFromPoints(r, b.s("Title") ?: "", b.s("Descr") ?: "", pts, 0).also { if (b.d("Distance") > 0) it.put("distance", b.d("Distance")) }
            obj("routeId" to row.i("roadId"), "title" to row.s("title"))
        }
        s.on("$API/v2/Routes/CreateRoutes", create)
        val edit: Handler = { r -> save(mineRoute(r, "id"), r.json); true }
        s.on("$API/Routes/EditRoutes", edit)
        s.on("$API/v2/Routes/EditRoutes", edit)
        s.on("$API/v2/Routes/DetailsRoutes") { r ->
            val row = route(r)
            row.put("hotNum", row.i("hotNum") + 1)
            obj("routeInfo" to (row.get("routeInfo") ?: obj("tracks" to JsonArray())), "summary" to summary(row, r.me.id),
                "roadBookAuxiliaryPoint" to (row.get("roadBookAuxiliaryPoint") ?: JsonArray()),
                "isPraise" to has(row, "_praisers", r.me.id), "isCollect" to has(row, "_collectors", r.me.id))
        }
        s.on("$API/Routes/DetailsRoutes") { r -> val row = route(r); obj("summary" to summary(row, r.me.id), "routeInfo" to row.get("routeInfo")) }
        s.on("$API/Routes/EditRoutesAuxiliaryPoint") { r ->
            val row = mineRoute(r, "roadBookId")
            row.add("roadBookAuxiliaryPoint", r.element("editRoutesAuxiliaryPointRequestDtos") ?: JsonArray()); true
        }
        s.on("$API/Routes/DeleteRoutes") { r ->
            r.element("routeIds")?.asJsonArray?.mapNotNull { routes[it.asInt] }?.forEach { row ->
                if (row.i("_owner") == r.me.id) routes.remove(row.i("roadId")) else toggle(row, "_collectors", r.me.id, false)
            }
            true
        }
        s.on("$API/Routes/CopyRoutes") { r ->
            val src = route(r)
            val copy = newRoute(r, JsonObject().merge(src.public(), "sourceType").put("title", src.s("title")), 2)
            copy.add("routeInfo", src.get("routeInfo")?.deepCopy()); copy.add("roadBookAuxiliaryPoint", src.get("roadBookAuxiliaryPoint")?.deepCopy() ?: JsonArray())
            obj("routeId" to copy.i("roadId"), "title" to copy.s("title"))
        }
        val collect: Handler = { r ->
            val row = route(r)
            toggle(row, "_collectors", r.me.id, r.str("isCollect")?.let { r.int("isCollect") == 1 } ?: !has(row, "_collectors", r.me.id)); true
        }
        s.on("$API/Routes/CollectRoutes", collect)
        s.on("$API/Routes/CollectShareRoutes", collect)
        s.on("$API/Routes/RoadBookMemberActionOperation") { r ->
            // actionType 0: browse, 1: collect, 2: like, 4: uncollect, 5: unlike
            val row = route(r, "roadBookId")
            val action = r.int("actionType")
            val fresh = action == 1 && !has(row, "_collectors", r.me.id) || action == 2 && !has(row, "_praisers", r.me.id)
            when (r.int("actionType")) {
                0 -> row.put("hotNum", row.i("hotNum") + 1)
                1, 4 -> toggle(row, "_collectors", r.me.id, r.int("actionType") == 1)
                2, 5 -> toggle(row, "_praisers", r.me.id, r.int("actionType") == 2)
                else -> throw Refused(403, "unknown action", 4000)
            }
            // a new like (message type 5) or collect (6) tells the route's owner; the message links the action, which names rider and route
            if (fresh && row.i("_owner") != r.me.id) {
                val done = st.table("routeActions").insert(obj("_owner" to r.me.id, "roadId" to row.i("roadId"), "actionType" to action))
                SocialApi.notify(st, row.i("_owner"), if (action == 2) 5 else 6, r.me.profile.s("nickName") ?: "",
                    if (action == 2) "liked your road book" else "bookmarked your road book", "${done.i("_id")}")
            }
            true
        }
        s.on("$API/Routes/CheckExistRoutes") { r -> routes[r.int("routeId")] != null }
        s.on("$API/Routes/ShareRoutes") { r -> "${s.baseUrl}/share/route/${route(r).i("roadId")}" }
        s.on("$API/Routes/GetInteractionInfo") { r ->
            // the like or collect a message links: the rider who did it and the route
            val done = st.table("routeActions")[r.int("id")] ?: throw Refused(403, "no such interaction")
            val row = routes[done.i("roadId")] ?: throw Refused(403, "no such route")
            obj("distance" to row.d("distance"), "totalAscent" to row.i("totalAscent"), "memberId" to done.i("_owner"),
                "nickName" to (st.accounts[done.i("_owner")]?.profile?.s("nickName") ?: ""), "roadBookId" to row.i("roadId"),
                "roadBookTitle" to (row.s("title") ?: ""), "thumbnail" to (row.s("thumbnail") ?: ""))
        }

        // ---- lists ----
        s.on("$API/Routes/GetRoutesFindList") { r -> paged(r, routes.where { it.i("_owner") == r.me.id }) }
        s.on("$API/Routes/GetRoutesCollectList") { r -> paged(r, routes.where { has(it, "_collectors", r.me.id) }) }
        s.on("$API/Routes/GetRoutesSearchList") { r ->
            // public routes of others (status 0), nearest first when a position is given
            val lat = r.str("Latitude")?.toDoubleOrNull()
            val lon = r.str("Longitude")?.toDoubleOrNull()
            var l = filtered(r, routes.where { it.i("status") == 0 && (it.i("_owner") != r.me.id || !r.bool("IsRecommendSearch")) })
            if (lat != null && lon != null && r.str("SortType") == null) l = l.sortedBy { RideFiles.distance(lat, lon, it.d("startPosLat"), it.d("startPosLon")) }
            page(l.map { item(it, r.me.id) }, r.int("PageIndex", 1), r.int("PageSize", 10))
        }

        // ---- route files ----
        s.on("$API/Routes/DownloadRoutes") { r -> val row = route(r, "RouteId"); RideFiles.course(row.s("title") ?: "route", track(row)) }
        s.on("$API/Routes/ExportRoutes") { r ->
            val row = route(r, "RouteId")
            val pts = track(row).map { RideFiles.Point(it.first, it.second, it.third, 0, null, null, null) }
            if (r.int("FileType") == 1) RideFiles.gpx(row.s("title") ?: "", pts) else RideFiles.course(row.s("title") ?: "route", track(row))
        }
        s.on("$API/Routes/GpxFileGenerateRoutes") { r ->
            val file = r.parts.firstOrNull { it.fileName != null } ?: throw Refused(403, "no file", 4000)
            routeFromPoints(r, r.str("Title") ?: file.fileName!!.substringBeforeLast('.'), r.str("Remark") ?: "", readTrack(file.data), 1)
            true
        }
        s.on("$API/Routes/UploadOssGenerateRoutes") { r ->
            val data = st.files[r.need("fileId")] ?: throw Refused(403, "no uploaded object", 4000)
            routeFromPoints(r, r.str("title")?.takeIf { it.isNotEmpty() } ?: r.str("fileName")?.substringBeforeLast('.') ?: "route", r.str("description") ?: "", readTrack(data), 1)
            true
        }
        s.on("$API/v2/ActivitySingle/SaveMyRoutes") { r ->
            val ride = st.table("rides")[r.str("rideId")?.toDoubleOrNull()?.toInt()] ?: throw Refused(403, "no such ride")
            val pts = RideFiles.decode(st.files[ride.s("_file")] ?: throw Refused(404, "ride file gone")).points.map { Triple(it.lat, it.lon, it.alt) }
            val row = routeFromPoints(r, r.str("title") ?: ride.s("title") ?: "route", r.str("descr") ?: "", pts, 3)
            obj("routeId" to row.i("roadId"), "title" to row.s("title"))
        }

        // ---- Strava routes of a linked account ----
        s.on("$API/ThirdPartyRoutes/GetStravaRoutesList") { r ->
            if (!r.me.linked.containsKey("strava")) throw Refused(403, "Strava is not linked")
            val all = st.table("stravaRoutes").where { it.s("athlete") == r.me.linked["strava"] }
            val from = (r.int("PageIndex", 1).coerceAtLeast(1) - 1) * r.int("PageSize", 5)
            all.drop(from).take(r.int("PageSize", 5)).map { sr ->
                obj("title" to sr.s("name"), "distance" to sr.d("distance"), "roadId" to sr.i("_id"), "totalAscent" to sr.i("elevation_gain"),
                    "totalDecline" to sr.getAsJsonArray("points").map { it.asJsonArray[2].asDouble }.zipWithNext().sumOf { (a, b) -> (a - b).coerceAtLeast(0.0) }.toInt(),
                    "isTransition" to routes.where { it.i("_owner") == r.me.id && it.i("_strava") == sr.i("_id") }.isNotEmpty(), "selectStatus" to "UNSELECTED")
            }
        }
        s.on("$API/ThirdPartyRoutes/StravaRouteTransition") { r ->
            r.element("ids")?.asJsonArray?.mapNotNull { st.table("stravaRoutes")[it.asInt] }?.forEach { sr ->
                val pts = sr.getAsJsonArray("points").map { p -> p.asJsonArray.let { Triple(it[0].asDouble, it[1].asDouble, it[2].asDouble) } }
                routeFromPoints(r, sr.s("name") ?: "Strava", "", pts, 4).put("_strava", sr.i("_id"))
            }
            true
        }

        // ---- segments ----
        fun seg(r: Req) = segments[r.str("Id")?.toIntOrNull() ?: r.str("id")?.toIntOrNull()] ?: throw Refused(403, "no such segment")
        fun record(e: JsonObject, index: Int) = st.accounts[e.i("_owner")].let { a ->
            obj("avatar" to (a?.profile?.s("avatar") ?: ""), "createTime" to e.s("startTime"), "id" to "${e.i("_id")}", "index" to index, "memberId" to e.i("_owner"),
                "nickName" to (a?.profile?.s("nickName") ?: ""), "rideId" to e.i("rideId"), "rideTotalTime" to e.i("time"), "timestamp" to e.get("_start").asLong)
        }
        fun ranking(segId: Int, gender: Int?) = efforts.where { it.i("segmentId") == segId }
            .filter { gender == null || st.accounts[it.i("_owner")]?.profile?.i("sex") == gender }
            .groupBy { it.i("_owner") }.values.map { l -> l.minByOrNull { it.i("time") }!! }.sortedBy { it.i("time") }
        fun segItem(g: JsonObject, me: Int) = obj("id" to "${g.i("_id")}", "title" to g.s("title"), "isCollect" to if (has(g, "_collectors", me)) 1 else 0,
            "distance" to g.d("distance"), "totalAscent" to g.i("totalAscent"), "totalDecline" to g.i("totalDecline"), "avgSlope" to g.d("avgSlope"),
            "joinTimeIndex" to null, "segmentsNum" to ranking(g.i("_id"), null).size)
        /** Finds the efforts of every stored ride on a segment: the fastest pass from near its start to near its end. */
        fun matchRide(g: JsonObject, ride: JsonObject) {
            val pts = runCatching { RideFiles.decode(st.files[ride.s("_file")]!!).points }.getOrNull() ?: return
            val starts = pts.indices.filter { RideFiles.distance(pts[it].lat, pts[it].lon, g.d("startPosLat"), g.d("startPosLon")) < 30 }
            val best = starts.mapNotNull { i ->
                (i + 1 until pts.size).firstOrNull { RideFiles.distance(pts[it].lat, pts[it].lon, g.d("endPosLat"), g.d("endPosLon")) < 30 }?.let { j -> i to j }
            }.minByOrNull { (i, j) -> pts[j].time - pts[i].time } ?: return
            efforts.insert(obj("_owner" to ride.i("_owner"), "segmentId" to g.i("_id"), "rideId" to ride.i("rideId"), "_start" to pts[best.first].time,
                "startTime" to ride.s("startTime"), "time" to ((pts[best.second].time - pts[best.first].time) / 1000).toInt()))
        }
        s.on("$API/Segment/SegmentAdd") { r ->
            val b = r.json
            val near = segments.where { RideFiles.distance(it.d("startPosLat"), it.d("startPosLon"), b.d("startPosLat"), b.d("startPosLon")) < 30 &&
                RideFiles.distance(it.d("endPosLat"), it.d("endPosLon"), b.d("endPosLat"), b.d("endPosLon")) < 30 }
            if (near.isNotEmpty() && !r.bool("force"))
                return@on obj("isSucceed" to false, "id" to "", "repetitionSegments" to list(near.map { obj("title" to it.s("title"), "num" to "${ranking(it.i("_id"), null).size}", "id" to "${it.i("_id")}") }))
            val g = segments.insert(JsonObject().merge(b, "segmentInfo").put("_owner", r.me.id).put("_info", b.get("segmentInfo")))
            st.table("rides").all().forEach { matchRide(g, it) }
            obj("isSucceed" to true, "id" to "${g.i("_id")}", "repetitionSegments" to JsonArray())
        }
        s.on("$API/Segment/SegmentDelete") { r ->
            val g = seg(r).also { if (it.i("_owner") != r.me.id) throw Refused(403, "not your segment") }
            segments.remove(g.i("_id")); efforts.where { it.i("segmentId") == g.i("_id") }.forEach { efforts.remove(it.i("_id")) }; true
        }
        s.on("$API/Segment/SegmentDetails") { r ->
            val g = seg(r)
            val rank = ranking(g.i("_id"), null)
            val mine = rank.indexOfFirst { it.i("_owner") == r.me.id }
            val best = rank.firstOrNull()
            val myRides = efforts.where { it.i("segmentId") == g.i("_id") && it.i("_owner") == r.me.id }
            fun score(e: JsonObject?) = e?.let { obj("rideId" to it.i("rideId"), "timestamp" to it.get("_start").asLong, "rideTotalTime" to it.i("time"), "memberId" to it.i("_owner")) }
            JsonObject().merge(g.public()).put("filePath", "${s.baseUrl}/segments/${g.i("_id")}.json").put("isCollect", if (has(g, "_collectors", r.me.id)) 1 else 0)
                .put("myComparisonScore", list(myRides.sortedBy { it.i("time") }.take(2).map { score(it) }))
                .put("segmentGroupMemberNum", list(listOf(0, 1).map { sex -> obj("gender" to sex, "num" to ranking(g.i("_id"), sex).size) }))
                .put("segmentsFinishCount", efforts.where { it.i("segmentId") == g.i("_id") }.size).put("segmentsNum", rank.size)
                .put("topThreeScore", list(rank.take(3).mapIndexed { i, e -> record(e, i + 1) }))
                .put("myRankingScore", if (mine >= 0) record(rank[mine], mine + 1) else null).put("segmentsBestScore", score(best))
        }
        s.onPrefix("/segments/") { r ->
            val g = segments[r.path.substringAfterLast('/').substringBefore('.').toIntOrNull()] ?: throw Refused(404, "no such segment")
            // the track the app sent with the segment, as {Coords:[[lat,lon,alt]]}
            val coords = g.getAsJsonObject("_info")?.get("coords")?.takeIf { it.isJsonArray }
                ?: list(listOf(listOf(g.d("startPosLat"), g.d("startPosLon"), 0.0), listOf(g.d("endPosLat"), g.d("endPosLon"), 0.0)))
            Reply(200, obj("Coords" to coords).toString().toByteArray())
        }
        s.on("$API/Segment/GetSegmentRankingList") { r ->
            val rank = ranking(seg(r).i("_id"), r.str("Gender")?.toIntOrNull())
            val size = r.int("PageSize", 20)
            val from = (r.int("PageIndex", 1).coerceAtLeast(1) - 1) * size
            obj("total" to rank.size, "items" to list(rank.drop(from).take(size).mapIndexed { i, e -> record(e, from + i + 1) }))
        }
        s.on("$API/Segment/GetSegmentMyRanking") { r ->
            val rank = ranking(seg(r).i("_id"), r.str("Gender")?.toIntOrNull())
            val i = rank.indexOfFirst { it.i("_owner") == r.me.id }
            if (i < 0) null else record(rank[i], i + 1)
        }
        s.on("$API/Segment/GetSegmentMemberAllScore") { r ->
            val l = efforts.where { it.i("segmentId") == seg(r).i("_id") && it.i("_owner") == r.me.id }.sortedByDescending { it.get("_start").asLong }
            val size = r.int("PageSize", 20)
            obj("total" to l.size, "items" to list(l.drop((r.int("PageIndex", 1).coerceAtLeast(1) - 1) * size).take(size).map { obj("rideId" to it.i("rideId"), "rideStartTime" to it.s("startTime"), "rideTotalTime" to it.i("time")) }))
        }
        s.on("$API/Segment/GetMemberRideAllSegment") { r ->
            val passes = efforts.where { it.i("rideId") == r.int("RideId") }.groupBy { it.i("segmentId") }
            // joinTimeIndex: the ride's place on each segment's leaderboard (riders with a faster best, plus one)
            page(passes.mapNotNull { (id, e) -> segments[id]?.let { g -> segItem(g, r.me.id).put("joinTimeIndex", ranking(id, null).count { it.i("time") < e.minOf { x -> x.i("time") } } + 1) } },
                r.int("PageIndex", 1), r.int("PageSize", 10))
        }
        s.on("$API/Segment/SegmentMemberActionOperation") { r -> toggle(seg(r), "_collectors", r.me.id, r.int("actionType") == 1); true }
        s.on("$API/Segment/SegmentFindList") { r ->
            // FindType 1: mine, 2: collected, otherwise all
            val l = when (r.int("FindType")) { 1 -> segments.where { it.i("_owner") == r.me.id }; 2 -> segments.where { has(it, "_collectors", r.me.id) }; else -> segments.all() }
            page(l.filter { g -> r.str("Key")?.let { g.s("title")?.contains(it, true) == true } ?: true }.map { segItem(it, r.me.id) }, r.int("PageIndex", 1), r.int("PageSize", 10))
        }
        s.on("$API/Segment/SegmentRecommendList") { r ->
            val lat = r.str("Latitude")?.toDoubleOrNull()
            val lon = r.str("Longitude")?.toDoubleOrNull()
            val l = if (lat != null && lon != null) segments.all().sortedBy { RideFiles.distance(lat, lon, it.d("startPosLat"), it.d("startPosLon")) } else segments.all()
            page(l.map { segItem(it, r.me.id) }, r.int("PageIndex", 1), r.int("PageSize", 10))
        }

        // ---- workouts ----
        s.on("$API/WorkOut/GetWorkOutList") { workouts.where { it.i("_owner") == 0 }.map { obj("grade" to it.i("grade"), "id" to it.i("id"), "img" to (it.s("img") ?: ""), "title" to it.s("title")) } }
        s.on("$API/WorkOut/CustomWorkout") { r ->
            val l = workouts.where { it.i("_owner") == r.me.id }.sortedByDescending { it.get("createTimestamp").asLong }
                .map { obj("id" to it.i("id"), "title" to it.s("title"), "totalTime" to it.i("totalTime"), "workoutType" to it.s("workoutType"), "createTimestamp" to it.get("createTimestamp").asLong) }
            page(l, r.int("PageIndex", 1), r.int("PageSize", 10))
        }
        fun workout(r: Req, key: String) = workouts[r.str(key)?.toDoubleOrNull()?.toInt()]?.takeIf { it.i("_owner") == 0 || it.i("_owner") == r.me.id } ?: throw Refused(403, "no such workout")
        s.on("$API/WorkOut/GetWorkOutDetail") { r -> workout(r, "Id").public().put("allowDeletion", workout(r, "Id").i("_owner") == r.me.id) }
        s.on("$API/WorkOut/EditCustomWorkOut") { r ->
            val data = r.json.getAsJsonObject("data") ?: throw Refused(403, "data is required", 400)
            val id = data.s("id")?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 }
            val row = id?.let { workouts[it] }?.also { if (it.i("_owner") != r.me.id) throw Refused(403, "not your workout") }
                ?: workouts.insert(obj("_owner" to r.me.id, "createTimestamp" to System.currentTimeMillis()))
            row.merge(data, "id", "allowDeletion")
            obj("workoutId" to row.i("id"))
        }
        s.on("$API/WorkOut/CustomWorkoutDel") { r -> workouts.remove(workout(r, "id").also { if (it.i("_owner") != r.me.id) throw Refused(403, "not your workout") }.i("id")); true }
        s.on("$API/WorkOut/DownloadWorkOut") { r ->
            val w = workout(r, "Data")
            st.table("trainingUses").insert(obj("_owner" to r.me.id, "workoutId" to w.i("id"), "t" to System.currentTimeMillis()))
            workoutFit(w, r.me)
        }
        s.on("$API/Training/GetRecentTraining") { r ->
            // the workouts this rider took to the device lately, newest first
            st.table("trainingUses").where { it.i("_owner") == r.me.id }.sortedByDescending { it.get("t").asLong }.map { it.i("workoutId") }.distinct()
                .mapNotNull { workouts[it] }.take(5).map { obj("id" to it.i("id"), "title" to it.s("title"), "totalTime" to it.i("totalTime"),
                    "type" to it.i("type"), "createTimestamp" to (it.get("createTimestamp")?.asLong ?: 0L), "thumbnail" to it.s("img")) }
        }
        s.on("$API/v2/WorkOut/UploadChartImage") { r -> workouts[r.int("workoutId").takeIf { it > 0 } ?: r.int("id")]?.put("img", r.str("imageUrl") ?: r.str("ossName")); true }
    }

    /** Track points of an uploaded route file: GPX/TCX text, or a FIT file (course or activity). */
    fun readTrack(data: ByteArray): List<Triple<Double, Double, Double>> {
        if (data.size > 12 && String(data, 8, 4, Charsets.ISO_8859_1) == ".FIT") {
            val pts = ArrayList<Triple<Double, Double, Double>>()
            com.garmin.fit.Decode().read(java.io.ByteArrayInputStream(data), com.garmin.fit.MesgListener { m ->
                if (m.num == com.garmin.fit.MesgNum.RECORD) com.garmin.fit.RecordMesg(m).let { rec ->
                    if (rec.positionLat != null && rec.positionLong != null) pts += Triple(rec.positionLat * 180.0 / 2147483648.0, rec.positionLong * 180.0 / 2147483648.0, (rec.altitude ?: 0f).toDouble())
                }
            })
            return pts
        }
        val text = String(data)
        val gpx = Regex("<(?:trkpt|rtept|wpt)[^>]*lat=\"([-0-9.]+)\"[^>]*lon=\"([-0-9.]+)\"[^>]*>(.*?)</(?:trkpt|rtept|wpt)>|<(?:trkpt|rtept)[^>]*lat=\"([-0-9.]+)\"[^>]*lon=\"([-0-9.]+)\"[^>]*/>", RegexOption.DOT_MATCHES_ALL)
        val pts = gpx.findAll(text).map { m ->
            val g = m.groupValues
            val ele = Regex("<ele>([-0-9.]+)</ele>").find(g[3])?.groupValues?.get(1)?.toDouble() ?: 0.0
            if (g[1].isNotEmpty()) Triple(g[1].toDouble(), g[2].toDouble(), ele) else Triple(g[4].toDouble(), g[5].toDouble(), 0.0)
        }.toList()
        if (pts.isNotEmpty()) return pts
        return Regex("<LatitudeDegrees>([-0-9.]+)</LatitudeDegrees>\\s*<LongitudeDegrees>([-0-9.]+)</LongitudeDegrees>").findAll(text)
            .map { Triple(it.groupValues[1].toDouble(), it.groupValues[2].toDouble(), 0.0) }.toList()
    }

    /** The FIT workout file for a stored workout: one step per phase, repeats as repeat steps. */
    private fun workoutFit(w: JsonObject, a: ServerState.Account): ByteArray {
        val ftp = a.zones.get("ftp")?.asInt ?: 200
        val steps = ArrayList<WorkoutStepMesg>()
        fun step(p: JsonObject) {
            val m = WorkoutStepMesg()
            m.messageIndex = steps.size
            m.wktStepName = (p.s("name") ?: "").take(15)
            m.intensity = when (p.s("intensityClass")?.lowercase()) { "warmup" -> Intensity.WARMUP; "cooldown" -> Intensity.COOLDOWN; "rest" -> Intensity.REST; else -> Intensity.ACTIVE }
            val len = p.getAsJsonObject("length")
            when {
                p.b("openDuration") || len == null -> m.durationType = WktStepDuration.OPEN
                len.s("unit")?.lowercase()?.startsWith("meter") == true -> { m.durationType = WktStepDuration.DISTANCE; m.durationDistance = len.d("value").toFloat() }
                else -> { m.durationType = WktStepDuration.TIME; m.durationTime = len.d("value").toFloat() }
            }
            val t = p.getAsJsonObject("intensityTarget")
            if (t == null) m.targetType = WktStepTarget.OPEN else {
                val lo = t.get("minValue")?.takeUnless { it.isJsonNull }?.asInt ?: t.i("value")
                val hi = t.get("maxValue")?.takeUnless { it.isJsonNull }?.asInt ?: t.i("value")
                if (t.s("unit")?.contains("hr", true) == true || t.s("unit")?.contains("heart", true) == true) {
                    m.targetType = WktStepTarget.HEART_RATE; m.customTargetHeartRateLow = lo.toLong(); m.customTargetHeartRateHigh = hi.toLong()
                } else {
                    val pct = t.s("unit")?.contains("percent", true) == true || t.s("unit")?.contains("ftp", true) == true
                    m.targetType = WktStepTarget.POWER
                    m.customTargetPowerLow = (if (pct) lo * ftp / 100 else lo).toLong() + 1000
                    m.customTargetPowerHigh = (if (pct) hi * ftp / 100 else hi).toLong() + 1000
                }
            }
            steps += m
        }
        w.getAsJsonArray("structure")?.map { it.asJsonObject }?.forEach { phase ->
            val inner = phase.getAsJsonArray("steps")
            if (inner == null || inner.size() == 0) step(phase) else {
                val first = steps.size
                inner.forEach { step(it.asJsonObject) }
                steps += WorkoutStepMesg().apply {
                    messageIndex = steps.size; durationType = WktStepDuration.REPEAT_UNTIL_STEPS_CMPLT
                    durationStep = first.toLong(); repeatSteps = phase.getAsJsonObject("length")?.i("value")?.toLong() ?: 1L
                }
            }
        }
        val enc = BufferEncoder()
        enc.write(FileIdMesg().apply { type = com.garmin.fit.File.WORKOUT; manufacturer = Manufacturer.DEVELOPMENT; timeCreated = DateTime(java.util.Date()); serialNumber = w.i("id").toLong() })
        enc.write(WorkoutMesg().apply { sport = Sport.CYCLING; numValidSteps = steps.size; wktName = (w.s("title") ?: "").take(15) })
        steps.forEach { enc.write(it) }
        return enc.close()
    }
}
