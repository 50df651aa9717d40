package com.melnevel.globalapp.devicemodule.pagesetting.constants

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

/**
 * The class has no instance members; all tables and default lists live on the companion object and
 * are read as PageConstants.name. Maps built with mapOf keep insertion order, so iterating a mode
 * map walks keys 1 to 8 (or 0 to 2) in the order written. Reordering entries changes any list
 * built by iterating them.
 */
class PageConstants {
    companion object {
        /**模式中文名映射*/
        val pageModeNameMap = mapOf(
            "road" to R.string.rode_ride,//常规骑行
            "commute" to R.string.page_commute,//通勤
            "tour" to R.string.tour_ride,//旅行
            "indoor" to R.string.indoor_ride,//室内骑行
            "outdoor" to R.string.outdoor_ride,//户外骑行
        )

        /**页面中文名映射*/
        val pageNameMap = mapOf(
            "road" to R.string.page_road,//ROAD - 道路
            "commute" to R.string.page_commute,//COMMUTE - 通勤
            "tour" to R.string.page_tour,//TOUR - 旅行
            "climbing" to R.string.page_climbing,//CLIMBING - 爬坡
            "navigation" to R.string.page_navigation,//NAVIGATION - 导航
            "training" to R.string.page_training,//TRAINING - 训练
        )

        /**
         * 无传感器模式下的默认界面列表。
         * 页1：速度 / 距离 / 记录时间 / 坡度 / 海拔
         * 页2：速度 / 距离 / 卡路里 / 温度 / 累计爬升
         * 页3：平均速度 / 距离 / 记录时间 / 平均坡度 / 平均海拔
         * 页4：最大速度 / 距离 / 记录时间 / 最大坡度 / 里程表
         */
        val sensorLessPageList: List<BSC100PageBean> = listOf(
            BSC100PageBean(
                page = 1,
                dataFields = mutableListOf(
                    BSC100DataFieldBean(
                        stringResId = R.string.speed,
                        type = 257,
                        value = PageConfigUtil.getDefaultDataValue(257),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.distance,
                        type = 1281,
                        value = PageConfigUtil.getDefaultDataValue(1281),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.record_time,
                        type = 1795,
                        value = PageConfigUtil.getDefaultDataValue(1795),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.grade,
                        type = 1538,
                        value = PageConfigUtil.getDefaultDataValue(1538),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.elevation,
                        type = 1537,
                        value = PageConfigUtil.getDefaultDataValue(1537),
                        isDisplaying = true
                    )
                )
            ),
            BSC100PageBean(
                page = 2,
                dataFields = mutableListOf(
                    BSC100DataFieldBean(
                        stringResId = R.string.speed,
                        type = 257,
                        value = PageConfigUtil.getDefaultDataValue(257),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.distance,
                        type = 1281,
                        value = PageConfigUtil.getDefaultDataValue(1281),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.calorie,
                        type = 2305,
                        value = PageConfigUtil.getDefaultDataValue(2305),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.temperature,
                        type = 2052,
                        value = PageConfigUtil.getDefaultDataValue(2052),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.total_ascent,
                        type = 1541,
                        value = PageConfigUtil.getDefaultDataValue(1541),
                        isDisplaying = true
                    )
                )
            ),
            BSC100PageBean(
                page = 3,
                dataFields = mutableListOf(
                    BSC100DataFieldBean(
                        stringResId = R.string.avg_speed,
                        type = 258,
                        value = PageConfigUtil.getDefaultDataValue(258),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.distance,
                        type = 1281,
                        value = PageConfigUtil.getDefaultDataValue(1281),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.record_time,
                        type = 1795,
                        value = PageConfigUtil.getDefaultDataValue(1795),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.avg_grade_plus,
                        type = 1549,
                        value = PageConfigUtil.getDefaultDataValue(1549),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.average_altitude,
                        type = 1559,
                        value = PageConfigUtil.getDefaultDataValue(1559),
                        isDisplaying = true
                    )
                )
            ),
            BSC100PageBean(
                page = 4,
                dataFields = mutableListOf(
                    BSC100DataFieldBean(
                        stringResId = R.string.max_speed1,
                        type = 260,
                        value = PageConfigUtil.getDefaultDataValue(260),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.distance,
                        type = 1281,
                        value = PageConfigUtil.getDefaultDataValue(1281),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.record_time,
                        type = 1795,
                        value = PageConfigUtil.getDefaultDataValue(1795),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.max_grade_plus,
                        type = 1551,
                        value = PageConfigUtil.getDefaultDataValue(1551),
                        isDisplaying = true
                    ),
                    BSC100DataFieldBean(
                        stringResId = R.string.odometer,
                        type = 1286,
                        value = PageConfigUtil.getDefaultDataValue(1286),
                        isDisplaying = true
                    )
                )
            )
        )

        /*Type1*/
        val pageMode1DataMapBSC200 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 585,
            5 to 1097,
            6 to 1098,
            7 to 1162,
            8 to 1170
        )

        /*Type1*/
        val lineWidth1DataMapBSC200 = mapOf(
            1 to 4,
            2 to 18,
            3 to 81,
            4 to 585,
            5 to 585,
            6 to 585,
            7 to 585,
            8 to 585
        )

        /**
         * Only modes 4 to 7 have a preview drawable, so indexing this map with mode 1, 2, 3 or 8
         * yields null, and the caller must fall back or skip the image. Those four keys are
         * exactly where pageMode1DataMapBSC200 differs from pageMode2DataMapBSC200 and where
         * lineWidth1DataMapBSC200 differs from lineWidth2DataMapBSC200. At keys 1, 2, 3 and 8 both
         * styles give the same style and line values (1/4, 9/18, 73/81, 1170/585), so there is no
         * visual choice to show. A key added to either style map that should offer a choice needs
         * a matching entry here and in pageStyle2ImgResIdMapBSC200. The default pages line up with
         * these tables: page 3 uses style 1097 with dataFieldLine 585, which is Type1 key 5 (1097,
         * 585), and page 4 uses 1170 with 585, which is key 8 in both types.
         */
        val pageStyle1ImgResIdMapBSC200 = mapOf(
            4 to R.drawable.bg_icon_bsc200_page_mode_4_type1,
            5 to R.drawable.bg_icon_bsc200_page_mode_5_type1,
            6 to R.drawable.bg_icon_bsc200_page_mode_6_type1,
            7 to R.drawable.bg_icon_bsc200_page_mode_7_type1,
        )

        /*Type2*/
        val pageMode2DataMapBSC200 = mapOf(
            1 to 1,
            2 to 9,
            3 to 73,
            4 to 137,
            5 to 138,
            6 to 1161,
            7 to 1169,
            8 to 1170
        )

        /*Type2*/
        val lineWidth2DataMapBSC200 = mapOf(
            1 to 4,
            2 to 18,
            3 to 81,
            4 to 81,
            5 to 81,
            6 to 585,
            7 to 585,
            8 to 585
        )

        /**
         * Same keys as pageStyle1ImgResIdMapBSC200, 4 to 7, with the same null result for any
         * other mode. Entries pair by key with pageMode2DataMapBSC200 and lineWidth2DataMapBSC200.
         * For example, key 4 gives style 137 and line value 81, the pair the first default BSC200
         * page uses, while under Type1 the same key gives 585 and 585. Keeping the three Type2
         * maps on the same key set lets one mode number pick the style, the line value and the
         * preview together.
         */
        val pageStyle2ImgResIdMapBSC200 = mapOf(
            4 to R.drawable.bg_icon_bsc200_page_mode_4_type2,
            5 to R.drawable.bg_icon_bsc200_page_mode_5_type2,
            6 to R.drawable.bg_icon_bsc200_page_mode_6_type2,
            7 to R.drawable.bg_icon_bsc200_page_mode_7_type2,
        )

        /**
         * Keys are 0 to 2 only and each value equals its key, so a lookup returns the same number,
         * or null outside that range. The default map, elevation and both training pages carry
         * style 2 with dataFieldLine 1 and chartMode 0. Style 2 with line value 1 is the pair that
         * key 2 gives across this map and genericChartLineWidthMap.
         */
        val genericChartPageModeMap = mapOf(
            0 to 0,
            1 to 1,
            2 to 2

        )
        /**
         * Keys 1 and 2 both map to 1, so the line value alone cannot tell those two modes apart;
         * the mode has to come from genericChartPageModeMap. Key 0 maps to 0, and any key outside
         * 0 to 2 returns null. Keep the key set identical to genericChartPageModeMap so every mode
         * has both values.
         */
        val genericChartLineWidthMap = mapOf(
            0 to 0,
            1 to 1,
            2 to 1

        )

        /**
         * BSC200 默认界面列表
         * 页1：数据页 - 时速/时速/记录时间/里程
         * 页2：数据页 - 本地时间/时速/里程
         * 页3：数据页 - 踏频/心率/功率/坡度/海拔
         * 页4：数据页 - 最大心率/平均心率/最大踏频/平均踏频/最大功率/平均功率/卡路里/累计爬升
         * 页5：地图页 - 地图
         * 页6：海拔页
         * 页7：训练页 - 阻力环跟随
         * 页8：训练页 - 融合课程
         */
        val BSC200DefaultPageList = listOf(
            GeneralPageBean(
                title = Utils.getApp().getString(R.string.page) + "1",//界面1
                isSystem = true,
                mode = 1,
                type = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                style = 137,
                dataFieldLine = 81,
                isBack = true,
                styleType = 1,
                dataFields = mutableListOf(
                    CommonDataFieldBean(
                        line = 1,
                        place = 2,
                        weight = 1,
                        imgResId = R.mipmap.icon_spd_weight_1_gray,
                        type = 2819,
                        value = PageConfigUtil.getDefaultDataValue(2819),
                        isNum = true,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.speed,
                        line = 2,
                        place = 2,
                        weight = 2,
                        type = 257,
                        value = PageConfigUtil.getDefaultDataValue(257),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.record_time,
                        line = 3,
                        place = 1,
                        weight = 1,
                        type = 1795,
                        value = PageConfigUtil.getDefaultDataValue(1795),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.distance,
                        line = 4,
                        place = 1,
                        weight = 1,
                        type = 1281,
                        value = PageConfigUtil.getDefaultDataValue(1281),
                        isNum = false,
                        isDisplaying = true
                    )
                )
            ),
            GeneralPageBean(
                title =  Utils.getApp().getString(R.string.page) + "2",//界面2
                isSystem = true,
                mode = 2,
                type = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                style = 73,
                dataFieldLine = 81,
                isBack = false,
                styleType = 2,
                dataFields = mutableListOf(
                    CommonDataFieldBean(
                        name = R.string.time_of_day,
                        line = 1,
                        place = 2,
                        weight = 1,
                        type = 2049,
                        value = PageConfigUtil.getDefaultDataValue(2049),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        line = 2,
                        place = 2,
                        weight = 2,
                        imgResId = R.mipmap.icon_spd_weight_2_gray,
                        type = 2819,
                        value = PageConfigUtil.getDefaultDataValue(2819),
                        isNum = true,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.distance,
                        line = 3,
                        place = 2,
                        weight = 1,
                        type = 1281,
                        value = PageConfigUtil.getDefaultDataValue(1281),
                        isNum = false,
                        isDisplaying = true
                    )
                )
            ),
            GeneralPageBean(
                title = Utils.getApp().getString(R.string.page) + "3",//界面3
                isSystem = true,
                mode = 3,
                type = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                style = 1097,
                dataFieldLine = 585,
                isBack = false,
                styleType = 7,
                dataFields = mutableListOf(
                    CommonDataFieldBean(
                        line = 1,
                        place = 2,
                        weight = 1,
                        imgResId = R.mipmap.icon_cad_weight_1_gray,
                        type = 2822,
                        value = PageConfigUtil.getDefaultDataValue(2822),
                        isNum = true,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        line = 2,
                        place = 2,
                        weight = 1,
                        imgResId = R.mipmap.icon_hr_weight_1_gray,
                        type = 2826,
                        value = PageConfigUtil.getDefaultDataValue(2826),
                        isNum = true,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        line = 3,
                        place = 2,
                        weight = 1,
                        imgResId = R.mipmap.icon_pwr_weight_1_gray,
                        type = 2830,
                        value = PageConfigUtil.getDefaultDataValue(2830),
                        isNum = true,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.grade,
                        line = 4,
                        place = 1,
                        weight = 1,
                        type = 1538,
                        value = PageConfigUtil.getDefaultDataValue(1538),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.elevation,
                        line = 5,
                        place = 1,
                        weight = 1,
                        type = 1537,
                        value = PageConfigUtil.getDefaultDataValue(1537),
                        isNum = false,
                        isDisplaying = true
                    )
                )
            ),
            GeneralPageBean(
                title = Utils.getApp().getString(R.string.page) + "4",//界面4
                isSystem = true,
                mode = 4,
                type = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                style = 1170,
                dataFieldLine = 585,
                isBack = false,
                styleType = 0,
                dataFields = mutableListOf(
                    CommonDataFieldBean(
                        name = R.string.max_hr,
                        line = 1,
                        place = 1,
                        weight = 1,
                        type = 771,
                        value = PageConfigUtil.getDefaultDataValue(771),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.avg_hr,
                        line = 2,
                        place = 1,
                        weight = 1,
                        type = 770,
                        value = PageConfigUtil.getDefaultDataValue(770),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.max_cad,
                        line = 3,
                        place = 1,
                        weight = 1,
                        type = 515,
                        value = PageConfigUtil.getDefaultDataValue(515),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.avg_cad,
                        line = 4,
                        place = 1,
                        weight = 1,
                        type = 514,
                        value = PageConfigUtil.getDefaultDataValue(514),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.max_power,
                        line = 7,
                        place = 1,
                        weight = 1,
                        type = 1027,
                        value = PageConfigUtil.getDefaultDataValue(1027),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.avg_power,
                        line = 8,
                        place = 1,
                        weight = 1,
                        type = 1026,
                        value = PageConfigUtil.getDefaultDataValue(1026),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.calories,
                        line = 7,
                        place = 1,
                        weight = 1,
                        type = 2305,
                        value = PageConfigUtil.getDefaultDataValue(2305),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.total_ascent,
                        line = 8,
                        place = 1,
                        weight = 1,
                        type = 1541,
                        value = PageConfigUtil.getDefaultDataValue(1541),
                        isNum = false,
                        isDisplaying = true
                    )
                )
            ),
            GeneralPageBean(
                title = Utils.getApp().getString(R.string.page_navigation),//界面5（地图页）
                isSystem = true,
                mode = 5,
                type = Config.PAGE_TYPE.enum_PAGE_TYPE_MAP,
                style = 2,
                dataFieldLine = 1,
                isBack = false,
                styleType = 0,
                chartMode = 0,
                dataFields = mutableListOf(
                    CommonDataFieldBean(
                        name = R.string.speed,
                        line = 1,
                        place = 1,
                        weight = 1,
                        type = 257,
                        value = PageConfigUtil.getDefaultDataValue(257),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.heading,
                        line = 2,
                        place = 1,
                        weight = 1,
                        type = 2055,
                        value = PageConfigUtil.getDefaultDataValue(2055),
                        isNum = false,
                        isDisplaying = true
                    )
                ),
                imgResId = R.mipmap.icon_map_weight_3_gray
            ),
            GeneralPageBean(
                title = Utils.getApp().getString(R.string.elevation),//界面6（海拔页）
                isSystem = true,
                mode = 6,
                type = Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION,
                style = 2,
                dataFieldLine = 1,
                isBack = false,
                styleType = 0,
                chartMode = 0,
                dataFields = mutableListOf(
                    CommonDataFieldBean(
                        name = R.string.grade,
                        line = 1,
                        place = 1,
                        weight = 1,
                        type = 1538,
                        value = PageConfigUtil.getDefaultDataValue(1538),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.elevation,
                        line = 2,
                        place = 1,
                        weight = 1,
                        type = 1537,
                        value = PageConfigUtil.getDefaultDataValue(1537),
                        isNum = false,
                        isDisplaying = true
                    )
                ),
                imgResId = R.mipmap.icon_elevation_weight_3_gray
            ),
            GeneralPageBean(
                title = Utils.getApp().getString(R.string.power_trainer),//界面7（阻力环跟随）
                isSystem = true,
                mode = 7,
                type = Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                style = 2,
                dataFieldLine = 1,
                isBack = false,
                styleType = 0,
                chartMode = 0,
                dataFields = mutableListOf(
                    CommonDataFieldBean(
                        name = R.string.speed,
                        line = 1,
                        place = 1,
                        weight = 1,
                        type = 257,
                        value = PageConfigUtil.getDefaultDataValue(257),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.cadence,
                        line = 2,
                        place = 1,
                        weight = 1,
                        type = 513,
                        value = PageConfigUtil.getDefaultDataValue(513),
                        isNum = false,
                        isDisplaying = true
                    )
                ),
                imgResId = R.mipmap.icon_training_fec_gray
            ),
            GeneralPageBean(
                title = Utils.getApp().getString(R.string.training_course),//界面8（融合课程）
                isSystem = true,
                mode = 8,
                type = Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                style = 2,
                dataFieldLine = 1,
                isBack = false,
                styleType = 0,
                chartMode = 0,
                dataFields = mutableListOf(
                    CommonDataFieldBean(
                        name = R.string.speed,
                        line = 1,
                        place = 1,
                        weight = 1,
                        type = 257,
                        value = PageConfigUtil.getDefaultDataValue(257),
                        isNum = false,
                        isDisplaying = true
                    ),
                    CommonDataFieldBean(
                        name = R.string.cadence,
                        line = 2,
                        place = 1,
                        weight = 1,
                        type = 513,
                        value = PageConfigUtil.getDefaultDataValue(513),
                        isNum = false,
                        isDisplaying = true
                    )
                ),
                imgResId = R.mipmap.icon_training_course_gray
            )
        )


    }
}
