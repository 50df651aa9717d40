/*
 * Stand-in for the app server's ride side: the OSS upload token, rides made from uploaded FIT files
 * (summary, laps and track decoded with the FIT SDK), ride lists by month, recent rides, calendar,
 * statistics and records, monthly goal, ride edit/delete/repetition, exports (FIT/GPX/TCX), equipment
 * and its link to rides, the logs and event collection the app posts.
 */
package com.melnevel.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.UUID

object RideApi {
    private const val API = "/service/mobile/api"

    fun register(s: StandInServer) {
        val st = s.state
        val rides = st.table("rides")
        val equipment = st.table("equipment")
        val follows = st.table("follows")

        // a ride shows to its owner; to others unless private (openStatus 1), a followers-only one (2) only to the owner's followers
        fun sees(me: Int, row: JsonObject) = row.i("_owner") == me || row.i("openStatus") != 1 &&
            (row.i("openStatus") != 2 || follows.where { it.i("from") == me && it.i("to") == row.i("_owner") }.isNotEmpty())
        fun ride(r: Req, key: String = "rideId"): JsonObject {
            val row = rides[r.str(key)?.toDoubleOrNull()?.toInt()] ?: throw Refused(403, "no such ride", 4000)
            if (!sees(r.me.id, row)) throw Refused(403, "private ride", 4002)
            return row
        }
        fun mine(r: Req, key: String = "rideId") = ride(r, key).also { if (it.i("_owner") != r.me.id) throw Refused(403, "not your ride") }
        fun ridesOf(id: Int) = rides.where { it.i("_owner") == id }.sortedByDescending { it.get("_start").asLong }
        fun owner(r: Req, key: String): Int =
            r.str(key)?.let { v -> v.toIntOrNull()?.takeIf { it > 0 } ?: st.accounts.values.firstOrNull { it.strId == v }?.id } ?: r.me.id
        fun date(row: JsonObject) = Instant.ofEpochMilli(row.get("_start").asLong).atZone(ZoneId.systemDefault()).toLocalDate()
        fun km(row: JsonObject) = row.d("rideDistance") / 100_000
        // the app reads distances in metres (a row keeps the FIT file's centimetres)
        fun m(row: JsonObject) = (row.d("rideDistance") / 100).toLong()
        // "N km rides: count", as the statistics and records screens list them
        fun distanceCounts(list: List<JsonObject>) = obj(*listOf(10, 50, 100, 200).map { k -> "$k" to "${list.count { km(it) >= k }}" }.toTypedArray())

        // ---- upload ----
        s.on("$API/AliyunService/GetOssTokenForApp") { r ->
            obj("requestId" to UUID.randomUUID().toString(), "arn" to "acs:ram::standin:role/app", "assumedRoleId" to "standin:${r.me.id}",
                "accessKeySecret" to UUID.randomUUID().toString(), "accessKeyId" to "STS.${r.me.id}", "securityToken" to UUID.randomUUID().toString(),
                "expiration" to Instant.now().plusSeconds(3600).toString(), "endpoint" to s.baseUrl, "bucketName" to "melnevel-files",
                "callBackUrl" to "")
        }
        s.on("$API/Activity/UploadActivityByOss") { r ->
            val ossName = r.need("ossName")
            if (st.files[ossName] == null) throw Refused(403, "no uploaded object $ossName", 4000)
            val row = addRide(st, r.me.id, ossName, r.str("fileName") ?: ossName, r.bool("isFix"))
            obj("rideId" to row.i("rideId"), "fileName" to row.s("fileName"))
        }
        // ---- Wi-Fi auto-upload (WIFI_AUTO_UPLOAD_APIHOST): the device names itself by its serial number ----
        fun deviceOwner(r: Req) = st.table("devices").where { d -> listOf("sn", "snCode", "serialNumber").any { r.str(it) != null && r.str(it) == d.s("snCode") } ||
            (r.str("manufactureData") != null && r.str("manufactureData") == d.s("manufactureData")) }.firstOrNull()?.i("_owner") ?: throw Refused(403, "device not bound")
        s.on("/v6.0/activity/CheckIfUpload") { r ->
            // true when this file still has to be uploaded
            val owner = deviceOwner(r)
            val name = r.need("fileName")
            rides.where { it.i("_owner") == owner && it.s("fileName") == name }.isEmpty()
        }
        s.on("/v6.0/activity/UploadFile") { r ->
            val owner = deviceOwner(r)
            val part = r.parts.firstOrNull { it.fileName != null }
            val data = part?.data ?: r.bytes.takeIf { part == null && r.parts.isEmpty() } ?: throw Refused(403, "no file")
            val key = UUID.randomUUID().toString() + ".fit"
            st.files[key] = data
            val row = addRide(st, owner, key, part?.fileName ?: r.str("fileName") ?: key, false)
            obj("rideId" to row.i("rideId"), "fileName" to row.s("fileName"))
        }
        s.on("$API/Activity/UploadFileInfo") { r ->
            val names = r.element("fileName")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
            rides.where { it.i("_owner") == r.me.id && it.s("fileName") in names }.map { obj("rideId" to it.i("rideId"), "fileName" to it.s("fileName")) }
        }
        s.on("$API/Collection/UploadActivityFailFile") { r -> st.table("failedFiles").insert(r.json.deepCopy().put("_owner", r.me.id)); true }

        // ---- one ride ----
        val summary: Handler = { r ->
            val row = ride(r)
            val a = st.accounts[row.i("_owner")]
            JsonObject().merge(row.public(), "laps").put("rideDistance", m(row)).put("memberId", row.i("_owner")).put("memberName", a?.profile?.s("nickName") ?: "")
                .put("memberImg", a?.profile?.s("avatar") ?: "").put("cityName", a?.profile?.s("cityName") ?: "")
                .put("provinceName", a?.profile?.s("provinceName") ?: "").put("isOfficial", false)
                .put("segmentCount", st.table("segmentEfforts").where { it.i("rideId") == row.i("rideId") }.size)
                .put("equipmentInfo", equipment[row.i("_equipment")]?.let { e -> obj("id" to e.s("id"), "equipmentName" to e.s("equipmentName"), "equipmentMileage" to e.i("equipmentMileage"), "imageUrl" to e.s("imageUrl")) })
                .put("shareUrl", "${s.baseUrl}/share/ride/${row.i("rideId")}")
        }
        s.on("$API/ActivitySingle/ActivitySummary", summary)
        s.on("$API/v2/ActivitySingle/ActivitySummary", summary)
        s.on("$API/v2/ActivitySingle/GetActivityLap") { r -> ride(r).get("laps") ?: JsonArray() }
        s.on("$API/ActivitySingle/EditActivity") { r ->
            val row = mine(r, "rideid")
            r.str("title")?.let { row.put("title", it) }; r.str("descr")?.let { row.put("descr", it) }
            r.str("status")?.let { row.put("openStatus", r.int("status")) }
            true
        }
        s.on("$API/ActivitySingle/DelActivity") { r ->
            // one ride id, or several joined by commas (a day's list deletes its selection at once)
            val rows = r.need("rideid").split(',').map { id ->
                val row = rides[id.trim().toDoubleOrNull()?.toInt()] ?: throw Refused(403, "no such ride", 4000)
                row.also { if (it.i("_owner") != r.me.id) throw Refused(403, "not your ride") }
            }
            rows.forEach { row ->
                equipment[row.i("_equipment")]?.let { unlinkEquipment(row, it) }
                rides.remove(row.i("rideId"))
            }
            true
        }
        s.on("$API/ActivitySingle/DebugDeleteRideActivity") { r -> ridesOf(r.me.id).forEach { rides.remove(it.i("rideId")) }; true }
        s.on("$API/ActivitySingle/GenerateActivityFile") { r ->
            val row = ride(r, "RideId")
            val fit = st.files[row.s("_file")] ?: throw Refused(404, "ride file gone")
            when (r.int("FileType")) {
                1 -> RideFiles.gpx(row.s("title") ?: "", RideFiles.decode(fit).points)
                2 -> RideFiles.decode(fit).let { RideFiles.tcx(it.summary, it.points) }
                else -> fit
            }
        }
        s.on("$API/ActivitySingle/GetActivityRepetitionList") { r ->
            // this ride and the rider's other rides overlapping its time span: the rider picks the one the statistics count
            (listOf(mine(r)) + overlapping(st, mine(r))).map { obj("isSelect" to false, "rideId" to "${it.i("rideId")}", "title" to it.s("title"), "rideDistance" to "${m(it)}",
                    "movingTime" to it.i("movingTime"), "totalTime" to "${it.i("totalTime")}", "startTime" to it.s("startTime"),
                    "status" to it.i("status"), "exerciseType" to "${it.i("exerciseType")}", "thumbnail" to (it.s("thumbnail") ?: ""), "avgSpeed" to it.d("avgSpeed")) }
        }
        s.on("$API/ActivitySingle/UpdateActivityRepetition") { r ->
            // the chosen ride counts (status 1); the rides overlapping it become repeats (status 4, error type 3)
            val row = mine(r)
            row.put("status", 1).put("errorType", 0)
            overlapping(st, row).forEach { it.put("status", 4).put("errorType", 3) }
            true
        }
        s.on("$API/ActivitySingle/GetWatermarkImageList") { r -> st.table("watermarks").all().map { it.public() } }
        s.on("$API/Activity/GetLastSyncStatus") { r -> if (r.me.linked.containsKey("strava")) 1 else 0 }

        // ---- lists and statistics ----
        fun item(it: JsonObject, type: Int = 1) = obj("rideId" to it.i("rideId"), "title" to it.s("title"), "rideDistance" to m(it),
            "movingTime" to it.i("movingTime"), "ascent" to it.i("totalAscent"), "gpsCoords" to it.s("gpsCoords"), "startTime" to it.s("startTime"),
            "openStatus" to it.i("openStatus"), "status" to it.i("status"), "exerciseType" to it.i("exerciseType"), "thumbnail" to it.s("thumbnail"),
            "avgSpeed" to it.d("avgSpeed"), "type" to type)
        // totals as the app reads them: distance in metres, average speed in m/s
        fun totals(list: List<JsonObject>) = obj("totalRideActivityCount" to list.size, "totalRideDistance" to list.sumOf { m(it) },
            "totalMovingTime" to list.sumOf { it.i("movingTime") },
            "avgSpeed" to list.sumOf { it.i("movingTime") }.let { t -> if (t == 0) 0.0 else list.sumOf { it.d("rideDistance") } / 100 / t })
        s.on("$API/Activity/GetActivityMonthList") { r ->
            val (y, m) = r.need("Anchor").split('.', '-').map { it.toInt() }
            val anchor = YearMonth.of(y, m)
            val visible = ridesOf(owner(r, "UserId")).filter { sees(r.me.id, it) }
            val months = visible.map { YearMonth.from(date(it)) }.distinct().filter { it <= anchor }
            val month = months.getOrNull(r.int("page")) ?: return@on emptyList<Any>()
            val inMonth = visible.filter { YearMonth.from(date(it)) == month }
            listOf(JsonObject().merge(totals(inMonth)).put("type", 0).put("dateTime", "${month.year}.${month.monthValue}")) + inMonth.map { item(it) }
        }
        s.on("$API/Activity/GetActivitySummaryAndMonth") { r ->
            val list = ridesOf(owner(r, "UserId"))
            totals(list).put("month", list(list.map { YearMonth.from(date(it)) }.distinct().map { obj("year" to "${it.year}", "month" to "${it.monthValue}", "isSelected" to false) }))
        }
        s.on("$API/Activity/GetRecentActivity") { r ->
            ridesOf(r.me.id).take(5).map { obj("rideID" to it.i("rideId"), "title" to it.s("title"), "startTime" to it.s("startTime"), "rideDistance" to m(it),
                "recordTime" to it.i("totalTime"), "avgSpeed" to it.d("avgSpeed"), "gpsCoords" to it.s("gpsCoords"), "status" to it.i("status"),
                "exerciseType" to it.i("exerciseType"), "thumbnail" to it.s("thumbnail"), "isOfficial" to false) }
        }
        s.on("$API/Activity/GetBestRecord") { r ->
            val list = ridesOf(r.me.id)
            listOf("rideDistance" to "distance", "maxSpeed" to "maxSpeed", "totalAscent" to "ascent", "maxPower" to "maxPower", "movingTime" to "movingTime")
                .mapNotNull { (f, type) -> list.maxByOrNull { it.d(f) }?.takeIf { it.d(f) > 0 }?.let { obj("rideId" to it.i("rideId"), "time" to it.s("startTime"), "type" to type, "value" to it.d(f)) } }
        }
        s.on("$API/Calendar/GetMonthlyActivity") { r ->
            val month = YearMonth.from(LocalDate.parse(r.need("Date").take(10).let { if (it.length == 7) "$it-01" else it }))
            ridesOf(owner(r, "MemberId")).map { date(it) }.filter { YearMonth.from(it) == month }.groupingBy { it }.eachCount()
                .map { (d, n) -> obj("dayTime" to "${d.dayOfMonth}", "num" to "$n") }
        }
        s.on("$API/Calendar/GetActivityByDay") { r ->
            val day = LocalDate.parse(r.need("Day").take(10))
            val list = ridesOf(owner(r, "MemberId"))
            // the app's week strip runs Sunday to Saturday; its arrows step a week at a time
            val sunday = day.minusDays(day.dayOfWeek.value % 7L)
            obj("previous" to day.minusWeeks(1).toString(), "next" to day.plusWeeks(1).toString(),
                "thisWeek" to list((0..6).map { sunday.plusDays(it.toLong()) }.map { d -> obj("day" to d.toString(), "num" to list.count { date(it) == d }) }),
                "activity" to list(list.filter { date(it) == day }.map { obj("rideId" to it.i("rideId"), "startTime" to it.s("startTime"), "rideDistance" to m(it),
                    "totalAscent" to it.i("totalAscent"), "recordTime" to it.i("totalTime"), "calorie" to it.i("calorie"), "gpsCoords" to it.s("gpsCoords"),
                    "fraction" to it.d("fraction"), "status" to it.i("status"), "exerciseType" to it.i("exerciseType"), "thumbnail" to (it.s("thumbnail") ?: "")) }))
        }
        fun aimKey(a: ServerState.Account, month: String) = "aim:${a.id}:${month.take(7).replace('.', '-')}"
        val progress: Handler = { r ->
            // the app names the month "yyyyMM" (or "yyyy.MM" / "yyyy-MM")
            val month = (r.str("MonthTime") ?: r.str("strTime"))?.let { v ->
                v.split('.', '-').takeIf { it.size >= 2 }?.let { YearMonth.of(it[0].toInt(), it[1].take(2).toInt()) } ?: YearMonth.of(v.take(4).toInt(), v.substring(4, 6).toInt())
            }?.toString() ?: YearMonth.now().toString()
            if (r.has("aims")) r.me.zones.put(aimKey(r.me, month), r.str("aims")!!.toDouble())
            // the goal comes in km and goes back, with the month's distance, in metres
            val done = ridesOf(r.me.id).filter { YearMonth.from(date(it)).toString() == month }.sumOf { m(it) }
            obj("targetDistance" to (r.me.zones.get(aimKey(r.me, month))?.asDouble ?: r.me.zones.get("monthAims")?.asDouble ?: 0.0) * 1000, "effectDistance" to done)
        }
        s.on("$API/Activity/MonthlyActivityTargetProgress", progress)
        s.on("$API/Calendar/EditAims", progress)
        s.on("$API/MemberRecord/GetMemberDataStatistics") { r ->
            // Type 0: the seven days up to Time (yyyy-MM-dd); 1: the days of Time's month; 2: the months of Time's year;
            // 3: every year ridden (Time empty). Each axis point is a day (yyyy-MM-dd), a month (yyyy-MM) or a year.
            val type = r.int("Type")
            val day = r.str("Time")?.takeIf { it.length >= 10 }?.let { LocalDate.parse(it.take(10).replace('.', '-')) } ?: LocalDate.now()
            val all = ridesOf(r.me.id)
            val points: List<Pair<String, (JsonObject) -> Boolean>> = when (type) {
                0 -> (6 downTo 0).map { day.minusDays(it.toLong()) }.map { d -> "$d" to { ride: JsonObject -> date(ride) == d } }
                1 -> (1..day.lengthOfMonth()).map { day.withDayOfMonth(it) }.map { d -> "$d" to { ride: JsonObject -> date(ride) == d } }
                2 -> (1..12).map { YearMonth.of(day.year, it) }.map { m -> "$m" to { ride: JsonObject -> YearMonth.from(date(ride)) == m } }
                else -> all.map { date(it).year }.plus(day.year).distinct().sorted().map { y -> "$y" to { ride: JsonObject -> date(ride).year == y } }
            }
            val list = all.filter { ride -> points.any { it.second(ride) } }
            val axis = points.map { (t, f) -> obj("time" to t, "alias" to t, "value" to list.filter(f).sumOf { km(it) }) }
            obj("axis" to list(axis), "totalMember" to totals(list), "memberRecordList" to distanceCounts(list), "type" to type)
        }
        s.on("$API/MemberRecord/GetMemberRecordList") { r ->
            val all = ridesOf(owner(r, "MemberId"))
            val list = if (r.bool("IsAll")) all else all.filter { "${date(it).year}" == r.str("Year") }
            fun best(label: String, f: String, fmt: (JsonObject) -> String) = list.maxByOrNull { it.d(f) }?.takeIf { it.d(f) > 0 }
                ?.let { obj("rideId" to it.i("rideId"), "keyLable" to label, "keyValue" to fmt(it), "keyTime" to it.s("startTime"), "isShareStatus" to false) }
            // the app's rows by position: farthest distance (m), longest time (s), fastest average speed (m/s), biggest climb (m)
            obj("personalBestList" to list(listOfNotNull(best("distance", "rideDistance") { "${m(it)}" },
                best("movingTime", "movingTime") { "${it.i("movingTime")}" }, best("avgSpeed", "avgSpeed") { "${it.d("avgSpeed")}" },
                best("ascent", "totalAscent") { "${it.i("totalAscent")}" })),
                "distanceCountList" to distanceCounts(list),
                "fastestTimeList" to JsonArray(), "yearList" to list(all.map { "${date(it).year}" }.distinct()))
        }
        s.on("$API/MemberRecord/GetYearMemberDataRetrospectiveUrl") { r ->
            val year = LocalDate.now().year
            obj("url" to "${s.baseUrl}/report/${r.me.id}/$year", "code" to if (ridesOf(r.me.id).any { date(it).year == year }) "$year" else "")
        }

        // ---- equipment ----
        s.on("$API/Equipment/GetMemberEquipmentList") { r ->
            val id = owner(r, "MemberId")
            val list = equipment.where { it.i("_owner") == id && it.i("equipmentType") == r.int("EquipmentType") && it.i("isRetired") == r.int("IsRetired") }
            obj("total" to list.size, "items" to list(list.map { it.public() }))
        }
        s.on("$API/v2/Equipment/EditMemberEquipment") { r ->
            val row = r.str("id")?.toIntOrNull()?.let { equipment[it] }?.also { if (it.i("_owner") != r.me.id) throw Refused(403, "not yours") }
                ?: equipment.insert(obj("_owner" to r.me.id, "connectedActivitiesNumber" to 0, "equipmentMileage" to 0, "isActivated" to 0, "isRetired" to 0))
            row.merge(r.json, "id", "connectedActivitiesNumber", "equipmentMileage", "isActivated", "isRetired").put("id", "${row.i("_id")}").put("memberId", r.me.strId)
            r.str("imageUrl")?.takeIf { it.isNotEmpty() && !it.startsWith("http") }?.let { row.put("imageUrl", st.fileUrl(it)) }
            true
        }
        fun myEquipment(r: Req) = equipment[r.str("id")?.toIntOrNull()]?.takeIf { it.i("_owner") == r.me.id } ?: throw Refused(403, "no such equipment")
        s.on("$API/Equipment/DelMemberEquipment") { r -> equipment.remove(myEquipment(r).i("_id")); true }
        s.on("$API/Equipment/RetiredMemberEquipment") { r -> myEquipment(r).let { it.put("isRetired", 1 - it.i("isRetired")).put("isActivated", 0) }; true }
        s.on("$API/Equipment/ActivatedMemberEquipment") { r ->
            val e = myEquipment(r)
            val on = 1 - e.i("isActivated")
            if (on == 1) equipment.where { it.i("_owner") == r.me.id && it.i("equipmentType") == e.i("equipmentType") }.forEach { it.put("isActivated", 0) }
            e.put("isActivated", on); true
        }
        s.on("$API/Equipment/ResetMemberEquipmentPeriodMileage") { r -> myEquipment(r).put("periodMileage", 0); true }
        s.on("$API/Equipment/GetActivityEquipmentList") { r ->
            equipment.where { it.i("_owner") == r.me.id && it.i("isRetired") == 0 }
                .map { obj("id" to it.s("id"), "equipmentName" to it.s("equipmentName"), "equipmentMileage" to it.i("equipmentMileage"), "isSelected" to false, "imageUrl" to it.s("imageUrl")) }
        }
        s.on("$API/Equipment/RideActivityRelationMemberEquipment") { r ->
            val row = mine(r)
            equipment[row.i("_equipment")]?.let { unlinkEquipment(row, it) }
            r.str("id")?.toIntOrNull()?.let { equipment[it] }?.takeIf { it.i("_owner") == r.me.id }?.let { linkEquipment(row, it) }
            true
        }

        // ---- logs and event collection: kept, nothing else to do with them ----
        listOf("System/AddExceptionLog", "System/AddTraceLog", "System/AddMobileExceptionLog", "Collection/BannerAppOperation", "Collection/ActivityDetails",
            "Collection/RouteOperation", "Collection/TrainingOperation", "User/AddMemberOperation", "DebugLog/InsertDebugLog", "Member/EditMemberInfoLatAndLng").forEach { p ->
            s.on("$API/$p") { r -> st.table("log:$p").insert((r.json.takeIf { it.size() > 0 } ?: obj("items" to r.jsonArray)).deepCopy().put("_owner", r.me.id)); true }
        }
        s.on("$API/User/IsPraiseDialogs") { r ->
            // ask for a rating once the rider has a few rides and has not been asked in this scene
            val key = "praise:${r.str("Scene") ?: ""}"
            val ask = ridesOf(r.me.id).size >= 3 && !r.me.collected.has(key)
            if (ask) r.me.collected.put(key, true)
            ask
        }
    }

    /** A ride from a stored FIT file (a re-upload of the same file name only replaces it when fixed). */
    fun addRide(st: ServerState, owner: Int, fileKey: String, fileName: String, isFix: Boolean): JsonObject {
        val rides = st.table("rides")
        val existing = rides.where { it.i("_owner") == owner && it.s("fileName") == fileName }.firstOrNull()
        if (existing != null && !isFix) return existing
        val d = RideFiles.decode(st.files[fileKey]!!)
        val row = existing ?: rides.insert(obj("_owner" to owner), "rideId")
        row.merge(d.summary).put("fileName", fileName).put("_file", fileKey).put("fitUrl", st.fileUrl(fileKey))
            .put("laps", list(d.laps)).put("gpsCoords", RideFiles.polyline(d.points.map { it.lat to it.lon }))
            .put("fitFixed", isFix).put("thumbnail", "")
        if (!row.has("openStatus")) row.put("openStatus", 0)
        // a ride counts (status 1) unless it overlaps one already there: then it is a repeat (status 4, error type 3)
        if (existing == null) overlapping(st, row).isNotEmpty().let { row.put("status", if (it) 4 else 1).put("errorType", if (it) 3 else 0) }
        if (row.s("title") == null) row.put("title", "Ride " + java.time.Instant.ofEpochMilli(d.summary.get("_start").asLong).atZone(ZoneId.systemDefault()).toLocalDate())
        if (row.s("descr") == null) row.put("descr", "")
        // the active bike gathers the ride's distance
        if (existing == null) st.table("equipment").where { it.i("_owner") == owner && it.i("isActivated") == 1 && it.i("isRetired") == 0 }.firstOrNull()?.let { linkEquipment(row, it) }
        return row
    }

    /** The owner's other rides whose time span overlaps this ride's. */
    private fun overlapping(st: ServerState, row: JsonObject): List<JsonObject> {
        fun span(it: JsonObject) = it.get("_start").asLong.let { start -> start until start + it.i("totalTime") * 1000L }
        return st.table("rides").where { it !== row && it.i("_owner") == row.i("_owner") && span(it).first < span(row).last && span(row).first < span(it).last }
    }

    private fun linkEquipment(ride: JsonObject, e: JsonObject) {
        ride.put("_equipment", e.i("_id"))
        e.put("equipmentMileage", e.i("equipmentMileage") + ride.i("rideDistance") / 100).put("periodMileage", e.i("periodMileage") + ride.i("rideDistance") / 100)
            .put("connectedActivitiesNumber", e.i("connectedActivitiesNumber") + 1)
    }

    private fun unlinkEquipment(ride: JsonObject, e: JsonObject) {
        ride.remove("_equipment")
        e.put("equipmentMileage", e.i("equipmentMileage") - ride.i("rideDistance") / 100).put("periodMileage", (e.i("periodMileage") - ride.i("rideDistance") / 100).coerceAtLeast(0))
            .put("connectedActivitiesNumber", (e.i("connectedActivitiesNumber") - 1).coerceAtLeast(0))
    }
}
