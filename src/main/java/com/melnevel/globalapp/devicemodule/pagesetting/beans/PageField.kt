/*
 * Holds read-only lookup tables for data-field page setup on several device models. Category lists
 * pair a label string resource with a numeric field ID through PageData. allDataMap turns a field
 * ID back into its label, with 0xFFFF mapping to blank_data. Per-model maps tie category labels to
 * those lists, and other maps turn page counts into layout codes and preview drawables. Variants
 * suffixed 520, 630 and BSC200 are trimmed or reordered copies of the base lists; the private ones
 * can be reached from outside only through the per-model maps. Each category list keeps its IDs in
 * one 256-wide range, for example speed 257–264 and power 1025–1057.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R

/**
 * Has no instance state; every table sits in the companion object and is read as PageField.name.
 */
class PageField {
    /**
     * Companion properties are initialized top to bottom on first access, which is why each
     * category map comes after the lists it refers to; keep any new map below the lists it uses.
     */
    companion object {
        /**
         * Power IDs 1025–1031 and 1033–1035, held as bare Ints rather than PageData. 1032
         * (pwr_zone1 in allDataMap) is left out, as is every power ID from 1036 up.
         */
        val pwrDataFieldList = listOf(1025,1026,1027,1028,1029,1030,1031,1033,1034,1035)
        /**
         * Going by allDataMap, these are elevation, total ascent and descent, max and min
         * elevation, and lap and previous-lap elevation gain. The last one is 1559
         * (average_altitude), which no PageData list here offers.
         */
        val elevationDataFieldList = listOf(1537,1541,1542,1543,1544,1553,1554,1559)
        /**
         * Grade IDs: 1538 plus the average, max, lap and previous-lap grade entries. With the list
         * above it covers the elevation category except the vertical speed and VAM IDs 1539, 1540,
         * 1545–1548, 1555 and 1556.
         */
        val gradeDataFieldList = listOf(1538,1549,1550,1551,1552,1557,1558)
        /**
         * Mixed category for the 630 and BSC200 maps and not sorted by ID. Every ID here also
         * appears in its own category list in those maps, so one field can be reached under two
         * category keys.
         */
        val popularDataList = listOf(
            PageData(R.string.distance, 1281),
            PageData(R.string.record_time, 1795),
            PageData(R.string.elapsed_time, 1793),
            PageData(R.string.avg_lap_time, 1796),
            PageData(R.string.speed, 257),
            PageData(R.string.avg_speed, 258),
            PageData(R.string.elevation, 1537),
            PageData(R.string.grade, 1538),
            PageData(R.string.total_ascent, 1541),
            PageData(R.string.time_of_day, 2049),
            PageData(R.string.cadence, 513),
            PageData(R.string.avg_cad, 514),
            PageData(R.string.lap_cad, 516),
            PageData(R.string.heart_rate1, 769),
            PageData(R.string.avg_hr, 770),
            PageData(R.string.lap_hr, 772),
            PageData(R.string.max_hr_percent, 779),
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pwr_np, 1038)
        )
        /**
         * Seven speed fields. ID 259 (avg_spd_move in allDataMap) is in no speed list. This list
         * is shared by the base, 630 and BSC200 maps.
         */
        val speedDataList = listOf(
            PageData(R.string.speed, 257),
            PageData(R.string.avg_speed, 258),
            PageData(R.string.max_speed1, 260),
            PageData(R.string.lap_speed, 261),
            PageData(R.string.pre_lap_spd, 262),
            PageData(R.string.lap_max_spd, 263),
            PageData(R.string.pre_lap_mx_spd, 264)
        )
        /**
         * The base speed list minus 264 (pre_lap_mx_spd).
         */
        private val speedDataList520 = listOf(
            PageData(R.string.speed, 257),
            PageData(R.string.avg_speed, 258),
            PageData(R.string.max_speed1, 260),
            PageData(R.string.lap_speed, 261),
            PageData(R.string.pre_lap_spd, 262),
            PageData(R.string.lap_max_spd, 263),
        )
        /**
         * The full cadence set 513–520, used only by the base pageDataMap.
         */
        private val cadenceDataList = listOf(
            PageData(R.string.cadence, 513),
            PageData(R.string.avg_cad, 514),
            PageData(R.string.max_cad, 515),
            PageData(R.string.lap_cad, 516),
            PageData(R.string.pre_lap_cad, 517),
            PageData(R.string.lap_max_cad, 518),
            PageData(R.string.pre_lap_mx_cad, 519),
            PageData(R.string.cad_interval, 520),
        )
        /**
         * Drops 519 and 520 from the base cadence list.
         */
        private val cadenceDataList520 = listOf(
            PageData(R.string.cadence, 513),
            PageData(R.string.avg_cad, 514),
            PageData(R.string.max_cad, 515),
            PageData(R.string.lap_cad, 516),
            PageData(R.string.pre_lap_cad, 517),
            PageData(R.string.lap_max_cad, 518),
        )
        /**
         * Drops only 520 (cad_interval) from the base list; the BSC200 map uses it too.
         */
        val cadenceDataList630 = listOf(
            PageData(R.string.cadence, 513),
            PageData(R.string.avg_cad, 514),
            PageData(R.string.max_cad, 515),
            PageData(R.string.lap_cad, 516),
            PageData(R.string.pre_lap_cad, 517),
            PageData(R.string.lap_max_cad, 518),
            PageData(R.string.pre_lap_mx_cad, 519),
        )
        /**
         * All fifteen heart-rate IDs 769–783 in order, shared by the base, 630 and BSC200 maps.
         */
        val hrDataList = listOf(
            PageData(R.string.heart_rate1, 769),
            PageData(R.string.avg_hr, 770),
            PageData(R.string.max_hr, 771),
            PageData(R.string.lap_hr, 772),
            PageData(R.string.pre_lap_hr, 773),
            PageData(R.string.lap_max_hr, 774),
            PageData(R.string.prelap_max_hr, 775),
            PageData(R.string.hr_zone, 776),
            PageData(R.string.cur_hr_percent, 777),
            PageData(R.string.avg_hr_percent, 778),
            PageData(R.string.max_hr_percent, 779),
            PageData(R.string.lap_avg_hr_percent, 780),
            PageData(R.string.prelap_avg_hr_percent, 781),
            PageData(R.string.lap_max_hr_percent, 782),
            PageData(R.string.prelap_max_hr_percent, 783),
        )
        /**
         * The base heart-rate list without 775, 782 and 783.
         */
        private val hrDataList520 = listOf(
            PageData(R.string.heart_rate1, 769),
            PageData(R.string.avg_hr, 770),
            PageData(R.string.max_hr, 771),
            PageData(R.string.lap_hr, 772),
            PageData(R.string.pre_lap_hr, 773),
            PageData(R.string.lap_max_hr, 774),
            PageData(R.string.hr_zone, 776),
            PageData(R.string.cur_hr_percent, 777),
            PageData(R.string.avg_hr_percent, 778),
            PageData(R.string.max_hr_percent, 779),
            PageData(R.string.lap_avg_hr_percent, 780),
            PageData(R.string.prelap_avg_hr_percent, 781),
        )
        /**
         * Every power ID from 1025 to 1050 in order, including the left and right fields 1042–1047
         * that no model variant offers. The balance IDs 1052–1057 are absent here.
         */
        private val pwrDataList = listOf(
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.max_power, 1027),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pre_lap_pwr, 1029),
            PageData(R.string.lap_max_pwr, 1030),
            PageData(R.string.pre_lap_mx_pwr, 1031),
            PageData(R.string.pwr_zone1, 1032),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.pwr30s, 1035),
            PageData(R.string.power_percent_ftp, 1036),
            PageData(R.string.pwr_if, 1037),
            PageData(R.string.pwr_np, 1038),
            PageData(R.string.pwr_tss, 1039),
            PageData(R.string.watt_kg, 1040),
            PageData(R.string.pwr_kj, 1041),
            PageData(R.string.pwr_left_percent, 1042),
            PageData(R.string.pwr_right_percent, 1043),
            PageData(R.string.left_tq_effect, 1044),
            PageData(R.string.right_tq_effect, 1045),
            PageData(R.string.left_ped_smooth, 1046),
            PageData(R.string.right_ped_smooth, 1047),
            PageData(R.string.pwr_balance, 1048),
            PageData(R.string.tq_effect, 1049),
            PageData(R.string.ped_smooth, 1050),
        )
        /**
         * Drops 1031 and the left and right fields 1042–1047 from the base power list.
         */
        private val pwrDataList520 = listOf(
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.max_power, 1027),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pre_lap_pwr, 1029),
            PageData(R.string.lap_max_pwr, 1030),
            PageData(R.string.pwr_zone1, 1032),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.pwr30s, 1035),
            PageData(R.string.power_percent_ftp, 1036),
            PageData(R.string.pwr_if, 1037),
            PageData(R.string.pwr_np, 1038),
            PageData(R.string.pwr_tss, 1039),
            PageData(R.string.watt_kg, 1040),
            PageData(R.string.pwr_kj, 1041),
            PageData(R.string.pwr_balance, 1048),
            PageData(R.string.tq_effect, 1049),
            PageData(R.string.ped_smooth, 1050),
        )
        /**
         * Keeps 1031 but drops 1042–1047, then appends the balance fields in the order 1055, 1056,
         * 1057, 1053, 1052. The list is therefore not sorted by ID, and 1051 and 1054 are offered
         * nowhere.
         */
        private val pwrDataList630 = listOf(
            PageData(R.string.power, 1025),
            PageData(R.string.avg_power, 1026),
            PageData(R.string.max_power, 1027),
            PageData(R.string.lap_pwr, 1028),
            PageData(R.string.pre_lap_pwr, 1029),
            PageData(R.string.lap_max_pwr, 1030),
            PageData(R.string.pre_lap_mx_pwr, 1031),
            PageData(R.string.pwr_zone1, 1032),
            PageData(R.string.pwr3s, 1033),
            PageData(R.string.pwr10s, 1034),
            PageData(R.string.pwr30s, 1035),
            PageData(R.string.power_percent_ftp, 1036),
            PageData(R.string.pwr_if, 1037),
            PageData(R.string.pwr_np, 1038),
            PageData(R.string.pwr_tss, 1039),
            PageData(R.string.watt_kg, 1040),
            PageData(R.string.pwr_kj, 1041),
            PageData(R.string.pwr_balance, 1048),
            PageData(R.string.tq_effect, 1049),
            PageData(R.string.ped_smooth, 1050),
            PageData(R.string.three_seconds_balance, 1055),
            PageData(R.string.ten_seconds_balance, 1056),
            PageData(R.string.thirty_seconds_balance, 1057),
            PageData(R.string.lap_balance, 1053),
            PageData(R.string.avg_balance, 1052),
        )
        /**
         * The only distance list, used by every model map. The 630 and BSC200 maps file it under
         * the distance1 label instead of distance.
         */
        val distanceDataList = listOf(
            PageData(R.string.distance, 1281),
            PageData(R.string.ascent_dist, 1282),
            PageData(R.string.descent_dist, 1283),
            PageData(R.string.lap_dist, 1284),
            PageData(R.string.pre_lap_dist, 1285),
            PageData(R.string.odometer, 1286),
            PageData(R.string.dist_to_go, 1287),
        )
        /**
         * IDs 1537–1558 in order, without 1559 from allDataMap. Used by the base, 630 and BSC200
         * maps.
         */
        val elevationDataList = listOf(
            PageData(R.string.elevation, 1537),
            PageData(R.string.grade, 1538),
            PageData(R.string.vertical_spd, 1539),
            PageData(R.string.vertical_spd_30s, 1540),
            PageData(R.string.total_ascent, 1541),
            PageData(R.string.total_descent, 1542),
            PageData(R.string.max_elevation, 1543),
            PageData(R.string.min_elevation, 1544),
            PageData(R.string.vam_plus_avg, 1545),
            PageData(R.string.vam_minus_avg, 1546),
            PageData(R.string.vam_plus_max, 1547),
            PageData(R.string.vam_minus_max, 1548),
            PageData(R.string.avg_grade_plus, 1549),
            PageData(R.string.avg_grade_minus, 1550),
            PageData(R.string.max_grade_plus, 1551),
            PageData(R.string.max_grade_minus, 1552),
            PageData(R.string.lap_elev_plus, 1553),
            PageData(R.string.pre_lap_elev_plus, 1554),
            PageData(R.string.lap_vam_plus, 1555),
            PageData(R.string.pre_lap_vam_plus, 1556),
            PageData(R.string.lap_grade_plus, 1557),
            PageData(R.string.pre_lap_grade_plus, 1558),
        )
        /**
         * The base elevation list without the previous-lap IDs 1554, 1556 and 1558.
         */
        private val elevationDataList520 = listOf(
            PageData(R.string.elevation, 1537),
            PageData(R.string.grade, 1538),
            PageData(R.string.vertical_spd, 1539),
            PageData(R.string.vertical_spd_30s, 1540),
            PageData(R.string.total_ascent, 1541),
            PageData(R.string.total_descent, 1542),
            PageData(R.string.max_elevation, 1543),
            PageData(R.string.min_elevation, 1544),
            PageData(R.string.vam_plus_avg, 1545),
            PageData(R.string.vam_minus_avg, 1546),
            PageData(R.string.vam_plus_max, 1547),
            PageData(R.string.vam_minus_max, 1548),
            PageData(R.string.avg_grade_plus, 1549),
            PageData(R.string.avg_grade_minus, 1550),
            PageData(R.string.max_grade_plus, 1551),
            PageData(R.string.max_grade_minus, 1552),
            PageData(R.string.lap_elev_plus, 1553),
            PageData(R.string.lap_vam_plus, 1555),
            PageData(R.string.lap_grade_plus, 1557),
        )
        /**
         * All seven timing IDs 1793–1799 in order. Of the maps here, only the base pageDataMap
         * refers to it.
         */
        val timingDataList = listOf(
            PageData(R.string.elapsed_time, 1793),
            PageData(R.string.moving_time, 1794),
            PageData(R.string.record_time, 1795),
            PageData(R.string.avg_lap_time, 1796),
            PageData(R.string.laps, 1797),
            PageData(R.string.lap_time, 1798),
            PageData(R.string.pre_lap_time, 1799),
        )
        /**
         * Keeps four of the seven timing IDs: 1793, 1794, 1797 and 1798.
         */
        private val timingDataList520 = listOf(
            PageData(R.string.elapsed_time, 1793),
            PageData(R.string.moving_time, 1794),
            PageData(R.string.laps, 1797),
            PageData(R.string.lap_time, 1798),
        )
        /**
         * Drops 1794 (moving_time) and moves avg_lap_time 1796 to the end, so the order here does
         * not follow ID.
         */
        private val timingDataList630 = listOf(
            PageData(R.string.elapsed_time, 1793),
            PageData(R.string.record_time, 1795),
            PageData(R.string.laps, 1797),
            PageData(R.string.lap_time, 1798),
            PageData(R.string.pre_lap_time, 1799),
            PageData(R.string.avg_lap_time, 1796),
        )
        /**
         * Gear-shift IDs 2561–2566 in ID order, used only by the base map.
         */
        private val gearShiftDataList = listOf(
            PageData(R.string.front_gear, 2561),
            PageData(R.string.rear_gear, 2562),
            PageData(R.string.gears, 2563),
            PageData(R.string.gear_battery, 2564),
            PageData(R.string.front_battery, 2565),
            PageData(R.string.rear_battery, 2566),
        )
        /**
         * The same six IDs as gearShiftDataList, with gears (2563) moved to the front.
         */
        private val gearShiftDataList630 = listOf(
            PageData(R.string.gears, 2563),
            PageData(R.string.front_gear, 2561),
            PageData(R.string.rear_gear, 2562),
            PageData(R.string.gear_battery, 2564),
            PageData(R.string.front_battery, 2565),
            PageData(R.string.rear_battery, 2566),
        )
        /**
         * Reuses the gear-shift label resources but with IDs 3073–3077. allDataMap maps both 2563
         * and 3075 to R.string.gears, so a label alone cannot tell a gear-shift field from its di2
         * counterpart and the ID must be kept. shift_mode 3077 has no gear-shift equivalent.
         */
        private val di2DataList630 = listOf(
            PageData(R.string.gears, 3075),
            PageData(R.string.front_gear, 3073),
            PageData(R.string.rear_gear, 3074),
            PageData(R.string.gear_battery, 3076),
            PageData(R.string.shift_mode, 3077),
        )
        /**
         * IDs 2049–2055 in order. Only the base map uses this list, and there calories has its own
         * category.
         */
        private val otherDataList = listOf(
            PageData(R.string.time_of_day, 2049),
            PageData(R.string.sunrise, 2050),
            PageData(R.string.sunset, 2051),
            PageData(R.string.temperature, 2052),
            PageData(R.string.gps_signal_strength, 2053),
            PageData(R.string.gps_accuracy, 2054),
            PageData(R.string.heading, 2055),
        )
        /**
         * Drops 2053 (gps_signal_strength) and appends calories 2305. Shared by the 520, 630 and
         * BSC200 maps, none of which has a separate calories category.
         */
        private val otherDataList520 = listOf(
            PageData(R.string.time_of_day, 2049),
            PageData(R.string.sunrise, 2050),
            PageData(R.string.sunset, 2051),
            PageData(R.string.temperature, 2052),
            PageData(R.string.gps_accuracy, 2054),
            PageData(R.string.heading, 2055),
            PageData(R.string.calories, 2305),
        )
        /**
         * Fourteen IDs, 2817–2830. None of them has an entry in allDataMap, so looking up a
         * graphical ID there yields null.
         */
        val graphicalDataList = listOf(
            PageData(R.string.spd_text_chart, 2817),
            PageData(R.string.spd_ring, 2818),
            PageData(R.string.spd_curve, 2819),
            PageData(R.string.cad_text_chart, 2820),
            PageData(R.string.cad_ring, 2821),
            PageData(R.string.cad_curve, 2822),
            PageData(R.string.hr_text_chart, 2823),
            PageData(R.string.hr_ring, 2824),
            PageData(R.string.heart_rate_zone, 2825),
            PageData(R.string.hr_curve, 2826),
            PageData(R.string.pwr_text_chart, 2827),
            PageData(R.string.pwr_ring, 2828),
            PageData(R.string.pwr_zone, 2829),
            PageData(R.string.pwr_curve, 2830),
        )
        /**
         * Only the four curve entries from graphicalDataList, with the same IDs.
         */
        val graphicalDataListBSC200 = listOf(
            PageData(R.string.spd_curve, 2819),
            PageData(R.string.cad_curve, 2822),
            PageData(R.string.hr_curve, 2826),
            PageData(R.string.pwr_curve, 2830),
        )
        /**
         * IDs 3329–3333. Among the maps, only pageDataMap630 includes this category.
         */
        val eBikeDataList = listOf(
            PageData(R.string.batt, 3329),
            PageData(R.string.remeining_range, 3330),
            PageData(R.string.assist_mode, 3331),
            PageData(R.string.regen_mode, 3332),
            PageData(R.string.e_bike_gear, 3333),
        )

        /**
         * Single-entry category used only by the base pageDataMap. The same ID 2305 also sits in
         * otherDataList520.
         */
        val caloriesDataList = listOf(
            PageData(R.string.calories, 2305),
        )
        //所有数据的数据类型，字符串
        val allDataMap = mapOf(
            257 to R.string.speed,
            258 to R.string.avg_speed,
            259 to R.string.avg_spd_move,
            260 to R.string.max_speed1,
            261 to R.string.lap_speed,
            262 to R.string.pre_lap_spd,
            263 to R.string.lap_max_spd,
            264 to R.string.pre_lap_mx_spd,
            513 to R.string.cadence,
            514 to R.string.avg_cad,
            515 to R.string.max_cad,
            516 to R.string.lap_cad,
            517 to R.string.pre_lap_cad,
            518 to R.string.lap_max_cad,
            519 to R.string.pre_lap_mx_cad,
            520 to R.string.cad_interval,
            769 to R.string.heart_rate1,
            770 to R.string.avg_hr,
            771 to R.string.max_hr,
            772 to R.string.lap_hr,
            773 to R.string.pre_lap_hr,
            774 to R.string.lap_max_hr,
            775 to R.string.prelap_max_hr,
            776 to R.string.hr_zone,
            777 to R.string.cur_hr_percent,
            778 to R.string.avg_hr_percent,
            779 to R.string.max_hr_percent,
            780 to R.string.lap_avg_hr_percent,
            781 to R.string.prelap_avg_hr_percent,
            782 to R.string.lap_max_hr_percent,
            783 to R.string.prelap_max_hr_percent,
            1025 to R.string.power,
            1026 to R.string.avg_power,
            1027 to R.string.max_power,
            1028 to R.string.lap_pwr,
            1029 to R.string.pre_lap_pwr,
            1030 to R.string.lap_max_pwr,
            1031 to R.string.pre_lap_mx_pwr,
            1032 to R.string.pwr_zone1,
            1033 to R.string.pwr3s,
            1034 to R.string.pwr10s,
            1035 to R.string.pwr30s,
            1036 to R.string.power_percent_ftp,
            1037 to R.string.pwr_if,
            1038 to R.string.pwr_np,
            1039 to R.string.pwr_tss,
            1040 to R.string.watt_kg,
            1041 to R.string.pwr_kj,
            1042 to R.string.pwr_left_percent,
            1043 to R.string.pwr_right_percent,
            1044 to R.string.left_tq_effect,
            1045 to R.string.right_tq_effect,
            1046 to R.string.left_ped_smooth,
            1047 to R.string.right_ped_smooth,
            1048 to R.string.pwr_balance,
            1049 to R.string.tq_effect,
            1050 to R.string.ped_smooth,
            1055 to R.string.three_seconds_balance,
            1056 to R.string.ten_seconds_balance,
            1057 to R.string.thirty_seconds_balance,
            1053 to R.string.lap_balance,
            1052 to R.string.avg_balance,
            1281 to R.string.distance,
            1282 to R.string.ascent_dist,
            1283 to R.string.descent_dist,
            1284 to R.string.lap_dist,
            1285 to R.string.pre_lap_dist,
            1286 to R.string.odometer,
            1287 to R.string.dist_to_go,
            1537 to R.string.elevation,
            1538 to R.string.grade,
            1539 to R.string.vertical_spd,
            1540 to R.string.vertical_spd_30s,
            1541 to R.string.total_ascent,
            1542 to R.string.total_descent,
            1543 to R.string.max_elevation,
            1544 to R.string.min_elevation,
            1545 to R.string.vam_plus_avg,
            1546 to R.string.vam_minus_avg,
            1547 to R.string.vam_plus_max,
            1548 to R.string.vam_minus_max,
            1549 to R.string.avg_grade_plus,
            1550 to R.string.avg_grade_minus,
            1551 to R.string.max_grade_plus,
            1552 to R.string.max_grade_minus,
            1553 to R.string.lap_elev_plus,
            1554 to R.string.pre_lap_elev_plus,
            1555 to R.string.lap_vam_plus,
            1556 to R.string.pre_lap_vam_plus,
            1557 to R.string.lap_grade_plus,
            1558 to R.string.pre_lap_grade_plus,
            1559 to R.string.average_altitude,
            1793 to R.string.elapsed_time,
            1794 to R.string.moving_time,
            1795 to R.string.record_time,
            1796 to R.string.avg_lap_time,
            1797 to R.string.laps,
            1798 to R.string.lap_time,
            1799 to R.string.pre_lap_time,
            2561 to R.string.front_gear,
            2562 to R.string.rear_gear,
            2563 to R.string.gears,
            2564 to R.string.gear_battery,
            2565 to R.string.front_battery,
            2566 to R.string.rear_battery,
            2049 to R.string.time_of_day,
            2050 to R.string.sunrise,
            2051 to R.string.sunset,
            2052 to R.string.temperature,
            2053 to R.string.gps_signal_strength,
            2054 to R.string.gps_accuracy,
            2055 to R.string.heading,
            2305 to R.string.calories,
            3073 to R.string.front_gear,
            3074 to R.string.rear_gear,
            3075 to R.string.gears,
            3076 to R.string.gear_battery,
            3077 to R.string.shift_mode,
            3329 to R.string.batt,
            3330 to R.string.remeining_range,
            3331 to R.string.assist_mode,
            3332 to R.string.regen_mode,
            3333 to R.string.e_bike_gear,
            0xFFFF to R.string.blank_data,
        )

        //所有数据, int:名字,string:类型
        val pageDataMap = mapOf(
            R.string.speed to speedDataList,
            R.string.cadence to cadenceDataList,
            R.string.heart_rate to hrDataList,
            R.string.power to pwrDataList,
            R.string.distance to distanceDataList,
            R.string.elevation to elevationDataList,
            R.string.timing to timingDataList,
            R.string.gear_shift to gearShiftDataList,
            R.string.other to otherDataList,
            R.string.calories to caloriesDataList,
        )

        /**
         * As in pageDataMap, keys are category label resources and values are field lists. mapOf
         * keeps insertion order, so iteration yields categories as written. Unlike pageDataMap,
         * this map has no gear-shift or calories entry; calories is inside otherDataList520.
         */
        val pageDataMap520 = mapOf(
            R.string.speed to speedDataList520,
            R.string.cadence to cadenceDataList520,
            R.string.heart_rate to hrDataList520,
            R.string.power to pwrDataList520,
            R.string.distance to distanceDataList,
            R.string.elevation to elevationDataList520,
            R.string.timing to timingDataList520,
            R.string.other to otherDataList520,
        )

        /**
         * Puts popular first and adds di2, graphical and e_bike categories. The distance key is
         * distance1, so a lookup with R.string.distance returns null here.
         */
        val pageDataMap630 = mapOf(
            R.string.popular to popularDataList,
            R.string.speed to speedDataList,
            R.string.timing to timingDataList630,
            R.string.distance1 to distanceDataList,
            R.string.elevation to elevationDataList,
            R.string.cadence to cadenceDataList630,
            R.string.heart_rate to hrDataList,
            R.string.power to pwrDataList630,
            R.string.gear_shift to gearShiftDataList630,
            R.string.di2 to di2DataList630,
            R.string.graphical to graphicalDataList,
            R.string.e_bike to eBikeDataList,
            R.string.other to otherDataList520,
        )

        /**
         * Same keys and lists as pageDataMap630, except that graphical uses the four-entry curve
         * list and there is no e_bike entry.
         */
        val pageDataMapBsc200 = mapOf(
            R.string.popular to popularDataList,
            R.string.speed to speedDataList,
            R.string.timing to timingDataList630,
            R.string.distance1 to distanceDataList,
            R.string.elevation to elevationDataList,
            R.string.cadence to cadenceDataList630,
            R.string.heart_rate to hrDataList,
            R.string.power to pwrDataList630,
            R.string.gear_shift to gearShiftDataList630,
            R.string.di2 to di2DataList630,
            R.string.graphical to graphicalDataListBSC200,
            R.string.other to otherDataList520,
        )

        /**
         * 1097 and 1161 equal the values for counts 5 and 6 in pageModeDataMap520 and
         * pageMode1DataMap630. 138 and 1098 appear in none of the page-mode maps here.
         */
        val supportSwitchingPageModeList = listOf(
            1097,
            138,
            1161,
            1098
        )
        /**
         * 520分页个数切换模式（Key：分页数，Value：PageMode1Enm数值）
         */
        val pageModeDataMap520 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 585,
            5 to 1097,
            6 to 1161,
            7 to 1169,
            8 to 1170,
        )
        /**
         * Keys run from 1 to 10, two more than pageModeDataMap520, and pair by key with
         * lineWidth1DataMap630. Values match the 520 map for counts 1–3 and 5–6 but differ at 4
         * (137 versus 585) and from 7 on.
         */
        val pageMode1DataMap630 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 137,
            5 to 1097,
            6 to 1161,
            7 to 1162,
            8 to 9290,
            9 to 9361,
            10 to 9362,
        )
        /**
         * Same keys 1–10 as pageMode1DataMap630, but several counts share a value: 3 and 4 give
         * 82, 5–7 give 593 and 8–10 give 4681. Different page modes can therefore map to one
         * line-width value.
         */
        val lineWidth1DataMap630 = mapOf(
            1 to 5,
            2 to 19,
            3 to 82,
            4 to 82,
            5 to 593,
            6 to 593,
            7 to 593,
            8 to 4681,
            9 to 4681,
            10 to 4681,
        )
        /**
         * Drawables exist only for keys 4–8, so map[key] returns null for 1–3, 9 or 10 and the
         * caller must handle null.
         */
        val pageStyle1ImgResIdMap = mapOf(
            4 to R.drawable.bg_icon_630_page_mode_4_type1,
            5 to R.drawable.bg_icon_630_page_mode_5_type1,
            6 to R.drawable.bg_icon_630_page_mode_6_type1,
            7 to R.drawable.bg_icon_630_page_mode_7_type1,
            8 to R.drawable.bg_icon_630_page_mode_8_type1
        )
        /**
         * A second table for keys 1–10. It shares counts 1–4 with pageModeDataMap520, so 4 is 585
         * here, unlike pageMode1DataMap630. It shares 9 and 10 with pageMode1DataMap630.
         */
        val pageMode2DataMap630 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 585,
            5 to 4681,
            6 to 8777,
            7 to 9289,
            8 to 9353,
            9 to 9361,
            10 to 9362,
        )
        /**
         * Pairs with pageMode2DataMap630 by key; every count from 5 to 10 maps to 4681.
         */
        val lineWidth2DataMap630 = mapOf(
            1 to 5,
            2 to 19,
            3 to 82,
            4 to 593,
            5 to 4681,
            6 to 4681,
            7 to 4681,
            8 to 4681,
            9 to 4681,
            10 to 4681,
        )
        /**
         * Type2 counterparts of pageStyle1ImgResIdMap, again only for keys 4–8, so other keys
         * return null.
         */
        val pageStyle2ImgResIdMap = mapOf(
            4 to R.drawable.bg_icon_630_page_mode_4_type2,
            5 to R.drawable.bg_icon_630_page_mode_5_type2,
            6 to R.drawable.bg_icon_630_page_mode_6_type2,
            7 to R.drawable.bg_icon_630_page_mode_7_type2,
            8 to R.drawable.bg_icon_630_page_mode_8_type2
        )
        /**
         * Identity pairs for 1 and 2 only; any other key returns null.
         */
        val pageModeClimbingMap520 = mapOf(
            1 to 1,
            2 to 2,
        )
        /**
         * Same two identity pairs as pageModeClimbingMap520.
         */
        val pageModeNavigationMap520 = mapOf(
            1 to 1,
            2 to 2,
        )
        /**
         * Keys start at 0, unlike the page-count maps above that start at 1, and 0 maps to 0.
         * Values pair by key with genericChartLineWidthMap630.
         */
        val genericChartPageModeMap630 = mapOf(
            0 to 0,
            1 to 1,
            2 to 2,
            3 to 17,
            4 to 18,
        )
        /**
         * Keys 1 and 2 share the value 1, and keys 3 and 4 share 9.
         */
        val genericChartLineWidthMap630 = mapOf(
            0 to 0,
            1 to 1,
            2 to 1,
            3 to 9,
            4 to 9,
        )
        /**
         * Same keys 0–4 as genericChartPageModeMap630, differing only at key 2 (9 versus 2).
         */
        val powerTrainerPageModeMap630 = mapOf(
            0 to 0,
            1 to 1,
            2 to 9,
            3 to 17,
            4 to 18,
        )
        /**
         * Differs from genericChartLineWidthMap630 at key 1 (2 versus 1) and key 2 (9 versus 1).
         */
        val powerTrainerLineWidthMap630 = mapOf(
            0 to 0,
            1 to 2,
            2 to 9,
            3 to 9,
            4 to 9,
        )

        /**
         * Holds Config.PAGE_TYPE constants, so a contains check must pass a value of that type.
         * Only the roadbook page type is listed.
         */
        val NO_DATA_FIELD_PAGE = listOf(Config.PAGE_TYPE.enum_PAGE_TYPE_ROADBOOK)
        /**
         * Three page types: training FEC, training course and climb.
         */
        val ALWAYS_DISPLAY_PAGE_630 = listOf(
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
            Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB,
        )
        /**
         * Matches ALWAYS_DISPLAY_PAGE_630, except that the map page type takes the place of climb.
         */
        val ALWAYS_DISPLAY_PAGE_BSC200 = listOf(
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
            Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
            Config.PAGE_TYPE.enum_PAGE_TYPE_MAP,
        )
    }
}
