/*
 * A read-only top-level map from point-type key strings to pairs of resource ids. The first id in
 * each pair is the mipmap icon and the second is the display string. Each key links one icon to
 * one label.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import com.melnevel.globalapp.R

/**
 * Lookup needs the exact key, and case matters. For example, typeMap["Shop"] gives
 * Pair(R.mipmap.shop_point, R.string.shop), but "shop" or any type not listed gives null. Five
 * climbing levels (HC and one to four) each have their own icon and label.
 */
val typeMap = mapOf(
    "RefuseCollectionArea" to Pair(R.mipmap.recycle_point, R.string.recycle_area),//回收区
    "ViaPoint" to Pair(R.mipmap.waypoint_point, R.string.waypoint),//途径点
    "SprintPoint" to Pair(R.mipmap.sprint_point, R.string.sprint_point),//冲刺点
    "HCLevelClimbing" to Pair(R.mipmap.hc_level, R.string.hc_climb),//hc爬坡
    "OneLevelClimbing" to Pair(R.mipmap.one_level, R.string.one_climb), //1级
    "TwoLevelClimbing" to Pair(R.mipmap.two_level, R.string.two_climb),//2级
    "ThreeLevelClimbing" to Pair(R.mipmap.three_level, R.string.three_climb),//3级
    "FourLevelClimbing" to Pair(R.mipmap.four_level, R.string.four_climb),//4级
    "ServicePoint" to Pair(R.mipmap.service_point, R.string.services_point),//服务点
    "MedicalAidStation" to Pair(R.mipmap.medical_point, R.string.hospital),//医务站
    "SupplyPoint" to Pair(R.mipmap.supply_point, R.string.supply_point),//补给点
    "WaterCloset" to Pair(R.mipmap.toilet_point, R.string.wc),//厕所
    "Equipment" to Pair(R.mipmap.equipment_point, R.string.equipment_area),//设备区
    "RallyPoint" to Pair(R.mipmap.meeting_point, R.string.meeting_point),//集合点
    "ObservationDeck" to Pair(R.mipmap.lanscape_point, R.string.observation_deck),//观景点
    "InternetCelebrityClockInPoint" to Pair(R.mipmap.internet_interest_point, R.string.check_in_place),//网红打卡点
    "Shop" to Pair(R.mipmap.shop_point, R.string.shop),//商店点
    "Tunnel" to Pair(R.mipmap.tunnel_point, R.string.tunnel),//隧道
    "Valley" to Pair(R.mipmap.valley, R.string.valley),//幽谷，峡谷
    "DangerousArea" to Pair(R.mipmap.danger_point, R.string.dangerous_road),//危险路段
    "SharpBend" to Pair(R.mipmap.hairpin_point, R.string.sharp_turn),//急弯
    "SteepDescentAhead" to Pair(R.mipmap.sheer_point, R.string.steep_slope),//陡坡
    "Intersection" to Pair(R.mipmap.intersection_point, R.string.intersection),//交叉路
)
