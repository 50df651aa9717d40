/*
 * Plain stand-ins for the outside web services that jobs call by URL, each under its own prefix of
 * this server (see StandInServer.hosts): TrainingPeaks (authorisation through the app server, the
 * workouts of the day and their files), u-blox AssistNow (ephemeris data published here), Tianditu
 * geocoding and place search, Mapbox Search suggestions and reverse geocoding and Google Maps Services geocoding/elevation, all answered from
 * places, workouts and files stored in ServerState; Strava routes live in state.table("stravaRoutes").
 */
package com.melnevel.stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import java.util.UUID

object OutsideApi {
    fun register(s: StandInServer) {
        val st = s.state
        val places = st.table("places")
        val tpWorkouts = st.table("tpWorkouts")
        fun nearest(lat: Double, lon: Double) = places.all().minByOrNull { RideFiles.distance(lat, lon, it.d("lat"), it.d("lon")) }

        // ---- TrainingPeaks: the app server hands out the access token of a linked account ----
        s.on("/service/mobile/api/AuthInfo/TrainingpeaksAuth") { r ->
            val athlete = r.me.linked["trainingpeaks"] ?: throw Refused(403, "TrainingPeaks is not linked", 4002)
            val token = UUID.randomUUID().toString()
            st.table("tpTokens").insert(obj("token" to token, "athlete" to athlete))
            obj("accessToken" to token, "expiresAt" to System.currentTimeMillis() / 1000 + 3600, "name" to "TrainingPeaks", "type" to 1, "url" to "${s.baseUrl}/trainingpeaks")
        }
        fun athlete(r: Req): String {
            val token = r.headers["authorization"]?.substringAfterLast(' ') ?: ""
            return st.table("tpTokens").where { it.s("token") == token }.firstOrNull()?.s("athlete") ?: throw Refused(401, "invalid token")
        }
        s.onPrefix("/trainingpeaks/v2/workouts/wod/") { r ->
            val who = athlete(r)
            val tail = r.path.substringAfter("/wod/")
            if (tail.startsWith("file/")) {
                val w = tpWorkouts[tail.removePrefix("file/").toIntOrNull()]?.takeIf { it.s("athlete") == who } ?: throw Refused(404, "no such workout")
                if (r.str("format") == "fit") return@onPrefix st.files[w.s("_fit")] ?: throw Refused(404, "no file")
                // the workout's own fields, as the day's list gives them (the file names the type "Type"), then its stored detail
                return@onPrefix Reply(200, obj("Id" to w.i("_id"), "Title" to w.s("Title"), "Type" to w.s("WorkoutType"), "WorkoutType" to w.s("WorkoutType"),
                    "WorkoutDay" to w.s("WorkoutDay")).merge(w.get("detail")?.asJsonObject ?: JsonObject()).toString().toByteArray())
            }
            val from = java.time.LocalDate.parse(tail.take(10))
            val days = r.int("numberOfDays", 7).toLong()
            Reply(200, list(tpWorkouts.where { it.s("athlete") == who && it.s("WorkoutDay")?.take(10)?.let { d -> java.time.LocalDate.parse(d) }?.let { d -> !d.isBefore(from) && d.isBefore(from.plusDays(days)) } == true }
                .map { obj("Id" to it.i("_id"), "WorkoutType" to it.s("WorkoutType"), "Title" to it.s("Title"), "WorkoutDay" to it.s("WorkoutDay")) }).toString().toByteArray())
        }

        // ---- u-blox AssistNow: the ephemeris published in state.files["assistnow-online"/"-offline"] ----
        s.onPrefix("/ublox/") { r ->
            if (r.str("token").isNullOrEmpty()) throw Refused(403, "token required")
            val key = if (r.path.contains("Offline", true)) "assistnow-offline" else "assistnow-online"
            st.files[key] ?: throw Refused(404, "no ephemeris published")
        }

        // ---- Tianditu: reverse geocoding and place search over the stored places ----
        s.onPrefix("/tianditu/geocoder") { r ->
            val post = JsonParser.parseString(r.need("postStr")).asJsonObject
            val p = nearest(post.d("lat"), post.d("lon")) ?: return@onPrefix raw(obj("msg" to "no result", "status" to "1", "result" to null))
            raw(obj("msg" to "ok", "status" to "0", "result" to obj("formatted_address" to p.s("address"),
                "location" to obj("lon" to post.d("lon"), "lat" to post.d("lat")),
                "addressComponent" to obj("address" to p.s("address"), "address_distance" to 0, "address_position" to "", "city" to (p.s("city") ?: ""),
                    "city_code" to "", "county" to "", "county_code" to "", "nation" to (p.s("nation") ?: ""), "poi" to p.s("name"),
                    "poi_distance" to RideFiles.distance(post.d("lat"), post.d("lon"), p.d("lat"), p.d("lon")).toInt(), "poi_position" to "",
                    "province" to (p.s("province") ?: ""), "province_code" to "", "road" to "", "road_distance" to 0))))
        }
        s.onPrefix("/tianditu/search") { r ->
            val post = JsonParser.parseString(r.need("postStr")).asJsonObject
            val key = post.s("keyWord") ?: ""
            val hits = places.where { it.s("name")?.contains(key, true) == true || it.s("address")?.contains(key, true) == true }
            raw(obj("count" to "${hits.size}", "dataversion" to "", "engineversion" to "", "keyWord" to key, "landmarkcount" to 0, "mclayer" to "",
                "pois" to list(hits.map { obj("address" to it.s("address"), "eaddress" to "", "ename" to "", "hotPointID" to "${it.i("_id")}",
                    "lonlat" to "${it.d("lon")},${it.d("lat")}", "name" to it.s("name"), "phone" to "") }), "prompt" to list(emptyList<Any>()), "resultType" to 1, "searchversion" to ""))
        }

        // ---- Mapbox Search: suggestions, the stored places whose name holds the query; reverse geocoding, the stored place
        // nearest the point, if it lies within 500 m (Mapbox names a point by what is at it, and answers nothing far from any) ----
        fun suggestions(hits: List<JsonObject>) = raw(obj("suggestions" to list(hits.map { obj("name" to it.s("name"), "address" to it.s("address"), "place" to it.s("city"),
            "region" to it.s("province"), "country" to it.s("nation"), "coordinate" to list(listOf(it.d("lon"), it.d("lat")))) })))
        s.on("/mapbox/search/v1/suggest") { r -> suggestions(places.where { it.s("name")?.contains(r.str("q") ?: "", true) == true }.take(r.int("limit", 10))) }
        s.onPrefix("/mapbox/search/v1/reverse/") { r ->
            val (lon, lat) = r.path.substringAfterLast('/').split(',').map { it.toDouble() }
            suggestions(listOfNotNull(nearest(lat, lon)?.takeIf { RideFiles.distance(lat, lon, it.d("lat"), it.d("lon")) <= 500 }))
        }

        // ---- Google Maps Services: geocoding and elevation (elevation from the stored route tracks) ----
        s.onPrefix("/googlemaps/maps/api/geocode/json") { r ->
            val latlng = r.str("latlng")?.split(',')?.map { it.toDouble() }
            val hits = if (latlng != null) listOfNotNull(nearest(latlng[0], latlng[1]))
            else places.where { p -> r.str("address")?.let { p.s("name")?.contains(it, true) == true || p.s("address")?.contains(it, true) == true } ?: false }
            raw(obj("status" to if (hits.isEmpty()) "ZERO_RESULTS" else "OK", "results" to list(hits.map {
                obj("formatted_address" to it.s("address"), "place_id" to "${it.i("_id")}", "types" to list(listOf("point_of_interest")),
                    "geometry" to obj("location" to obj("lat" to it.d("lat"), "lng" to it.d("lon"))))
            })))
        }
        s.onPrefix("/googlemaps/maps/api/elevation/json") { r ->
            val pts = (r.str("locations") ?: "").split('|').filter { it.contains(',') }.map { it.split(',').let { (a, b) -> a.toDouble() to b.toDouble() } }
            val known = st.table("routes").all().flatMap { it.getAsJsonObject("routeInfo")?.getAsJsonArray("tracks")?.map { t -> t.asJsonObject }.orEmpty() }
            raw(obj("status" to "OK", "results" to list(pts.map { (lat, lng) ->
                val near = known.minByOrNull { RideFiles.distance(lat, lng, it.d("latitude"), it.d("longitute")) }
                obj("elevation" to (near?.d("alt") ?: 0.0), "location" to obj("lat" to lat, "lng" to lng), "resolution" to 30.0)
            })))
        }
    }

    private fun raw(o: JsonObject) = Reply(200, StandInServer.gson.toJson(o).toByteArray())
}
