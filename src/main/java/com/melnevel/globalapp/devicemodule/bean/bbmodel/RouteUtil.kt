/*
 * Converts a model Route into a bbmodel Route by flattening its vertices into one delimited string
 * and turning its instructions and waypoints into Nav and Point lists. The build flavor decides
 * the path. For "cn", coordinates go through GpsMath.gcj_decrypt and directions are looked up in
 * the Chinese-keyed table. Otherwise coordinates pass unchanged and the English maneuver keys are
 * used. correctLatLng and both maps are shared by every conversion, and getManeuverMapByFlavor
 * exposes the same flavor choice to callers.
 */
package com.melnevel.globalapp.devicemodule.bean.bbmodel

import android.text.Html
import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.common.LogUtils

class RouteUtil {
    companion object {
        /**
         * Direction strings missing from this map fall back to 0 in transformToBBRoute, while the
         * -1 entries are passed on as -1, since the elvis default only applies to absent keys.
         */
        private val maneuverMap = mapOf(
                "turn-slight-left" to 1,     // 左转 → 1
                "turn-sharp-left" to 1,      // 左转（锐角） → 1
                "uturn-left" to 5,           // 左U → 5
                "turn-left" to 1,            // 左转 → 1

                "turn-slight-right" to 2,    // 右转 → 2
                "turn-sharp-right" to 2,     // 右转（锐角） → 2
                "uturn-right" to 6,          // 右U → 6
                "turn-right" to 2,           // 右转 → 2

                "straight" to 0,             // 直行 → 0

                "ramp-left" to 1,            // 左匝道（视为左转）
                "ramp-right" to 2,           // 右匝道（视为右转）

                "merge" to -1,               // 合流（暂无对应标准）
                "fork-left" to -1,           // 左分叉（暂无对应标准）
                "fork-right" to -1,          // 右分叉（暂无对应标准）

                "ferry" to -1,               // 渡轮（无对应）
                "ferry-train" to -1,         // 渡轮列车（无对应）

                "roundabout-left" to 7,      // 左环岛 → 7
                "roundabout-right" to 8      // 右环岛 → 8
        )

        /**
         * cn
         * 左转、右转、直行
         */
        private val maneuverMapCn = mapOf(
                "左转" to 1,     // 左转 → 1
                "右转" to 2,           // 右转 → 2
                "直行" to 0,          // 直行 → 0
        )

        /**
         * Makes three passes, over Vertice, Instruction and Point, then packs the input's own
         * counts, a fixed 0 and the built lists into the result. The counts are copied from the
         * input, not recomputed from list sizes.
         */
        fun transformToBBRoute(route: com.melnevel.globalapp.devicemodule.bean.model.Route): com.melnevel.globalapp.devicemodule.bean.bbmodel.Route {

            // 创建一个StringBuilder对象，用于构建轨迹点字符串
            val stringBuilder = StringBuilder()
            // 遍历路线的顶点列表
            for ((index, vertice) in route.Vertice.withIndex()) {
                val lat = vertice.Lat
                val lng = vertice.Lng
                // corrected[0] is latitude and corrected[1] is longitude. Each vertex becomes
                // "lat,lng,alt", so two vertices give e.g. "30.1,120.2,5.0;30.3,120.4,6.0".
                val corrected = correctLatLng(lat, lng)
                stringBuilder.append(corrected[0])
                stringBuilder.append(",")
                stringBuilder.append(corrected[1])
                stringBuilder.append(",")
                stringBuilder.append(vertice.Alt)

                // The separator goes only between vertices, so there is no trailing ";". An empty
                // Vertice list yields an empty string.
                if (index != route.Vertice.size - 1) {
                    stringBuilder.append(";")
                }
            }

            // 处理导航指令
            val navList = mutableListOf<Nav>()

            for (instruction in route.Instruction) {
                // 国内要转换坐标!!!
                LogUtils.e("manue  " + instruction.Direction)
                if (BuildConfig.FLAVOR != "cn") {
                    // Outside cn, instruction coordinates skip correctLatLng. A null DirectionInfo
                    // becomes "" before Html.fromHtml strips the markup to plain text.
                    navList.add(Nav(instruction.Lat, instruction.Lng, maneuverMap[instruction.Direction] ?: 0, Html.fromHtml(instruction.DirectionInfo ?: "").toString()))
                } else {
                    val correctedI = correctLatLng(instruction.Lat, instruction.Lng)
                    // In cn, coordinates are corrected but DirectionInfo is passed as is.
                    navList.add(Nav(correctedI[0], correctedI[1], maneuverMapCn[instruction.Direction] ?: 0, instruction.DirectionInfo))
                }
            }

            val pointList = mutableListOf<Point>()
            for (point in route.Point) {
                val correctedI = correctLatLng(point.Lat, point.Lng)
                // Waypoints are always run through correctLatLng, which leaves them unchanged
                // outside cn. Only the label text depends on the flavor.
                pointList.add(Point(correctedI[0], correctedI[1], if (BuildConfig.FLAVOR != "cn") "Waypoint" else "途经点"))
            }

            val comment = stringBuilder.toString()
            // The initializer's route.* reads still refer to the parameter. The new local shadows
            // it only after this declaration.
            val route = Route(route.RouteId, route.Distance.toInt(), route.Duration.toInt(), route.Ascent.toInt(),
                    route.Descent.toInt(), route.VerticesCount, route.InstructionsCount,
                    route.PointsCount, 0, route.Lang,
                    comment, navList, pointList
            )
            return route
        }

        /**
         * 校正坐标
         */
        private fun correctLatLng(latitude: Double, longitude: Double): DoubleArray {
            // Callers read the result as [latitude, longitude] in either branch.
            val correctedLatLng: DoubleArray
            if (BuildConfig.FLAVOR != "cn") {
                correctedLatLng = doubleArrayOf(latitude, longitude)
            } else {
                correctedLatLng = GpsMath.gcj_decrypt(latitude, longitude)
            }
            return correctedLatLng
        }

        /**
         * Returns the same table that transformToBBRoute uses for the current flavor, so callers
         * decode direction strings consistently with the conversion.
         */
        fun getManeuverMapByFlavor(): Map<String, Int> {
            val maneuverMap: Map<String, Int>
            if (BuildConfig.FLAVOR == "cn") {
                maneuverMap = maneuverMapCn
            } else {
                maneuverMap = RouteUtil.maneuverMap
            }
            return maneuverMap
        }
    }

}
