/*
 * Holds fixed default page settings as companion-object values, covering four groups. Two maps
 * turn ride-mode and page keys into string resources. A four-page sensorless layout is built from
 * BSC100 beans, and an eight-page BSC200 default list is built from GeneralPageBean and
 * CommonDataFieldBean. Integer-keyed tables pair page-mode, line-width and preview-image values
 * for BSC200 layouts. Every data field carries a numeric value code, and its dataValue is computed
 * from that code by PageConfigUtil.getDefaultDataValue at initialization. The page-mode and
 * line-width tables share keys, so one key yields one matching pair, and the BSC200 default pages
 * use pairs found in those tables.
 */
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
 * Serves only as a namespace: the class declares no instance members and every value sits in its
 * companion, so callers read them as PageConstants.name without constructing anything.
 */
class PageConstants {
    /**
     * Every property here is a val built once, on first access to the companion, and then shared
     * by all callers. BSC200DefaultPageList calls Utils.getApp().getString at that moment, so the
     * application must already be reachable through Utils, and its page names keep the language
     * active then. The references cannot be reassigned, but each page's dataFieldList is a
     * mutableListOf, so editing a default page in place changes it for every later reader; copy
     * before editing. The four sensorless pages each hold five editable fields. pageModeNameMap
     * lacks "climbing" and pageNameMap lacks "indoor", so those lookups return null.
     */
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
                pageIndex = 1,
                dataFieldList = mutableListOf(
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.speed,
                        value = 257,
                        dataValue = PageConfigUtil.getDefaultDataValue(257),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.distance,
                        value = 1281,
                        dataValue = PageConfigUtil.getDefaultDataValue(1281),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.record_time,
                        value = 1795,
                        dataValue = PageConfigUtil.getDefaultDataValue(1795),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.grade,
                        value = 1538,
                        dataValue = PageConfigUtil.getDefaultDataValue(1538),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.elevation,
                        value = 1537,
                        dataValue = PageConfigUtil.getDefaultDataValue(1537),
                        isEditStatus = true
                    )
                )
            ),
            BSC100PageBean(
                pageIndex = 2,
                dataFieldList = mutableListOf(
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.speed,
                        value = 257,
                        dataValue = PageConfigUtil.getDefaultDataValue(257),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.distance,
                        value = 1281,
                        dataValue = PageConfigUtil.getDefaultDataValue(1281),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.calorie,
                        value = 2305,
                        dataValue = PageConfigUtil.getDefaultDataValue(2305),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.temperature,
                        value = 2052,
                        dataValue = PageConfigUtil.getDefaultDataValue(2052),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.total_ascent,
                        value = 1541,
                        dataValue = PageConfigUtil.getDefaultDataValue(1541),
                        isEditStatus = true
                    )
                )
            ),
            BSC100PageBean(
                pageIndex = 3,
                dataFieldList = mutableListOf(
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.avg_speed,
                        value = 258,
                        dataValue = PageConfigUtil.getDefaultDataValue(258),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.distance,
                        value = 1281,
                        dataValue = PageConfigUtil.getDefaultDataValue(1281),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.record_time,
                        value = 1795,
                        dataValue = PageConfigUtil.getDefaultDataValue(1795),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.avg_grade_plus,
                        value = 1549,
                        dataValue = PageConfigUtil.getDefaultDataValue(1549),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.average_altitude,
                        value = 1559,
                        dataValue = PageConfigUtil.getDefaultDataValue(1559),
                        isEditStatus = true
                    )
                )
            ),
            BSC100PageBean(
                pageIndex = 4,
                dataFieldList = mutableListOf(
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.max_speed1,
                        value = 260,
                        dataValue = PageConfigUtil.getDefaultDataValue(260),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.distance,
                        value = 1281,
                        dataValue = PageConfigUtil.getDefaultDataValue(1281),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.record_time,
                        value = 1795,
                        dataValue = PageConfigUtil.getDefaultDataValue(1795),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.max_grade_plus,
                        value = 1551,
                        dataValue = PageConfigUtil.getDefaultDataValue(1551),
                        isEditStatus = true
                    ),
                    BSC100DataFieldBean(
                        dataFieldResId = R.string.odometer,
                        value = 1286,
                        dataValue = PageConfigUtil.getDefaultDataValue(1286),
                        isEditStatus = true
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
         * Preview drawables for the Type1 layouts, keyed like pageMode1DataMapBSC200 and
         * lineWidth1DataMapBSC200 above. Only keys 4 to 7 have an image, so a plain map lookup for
         * keys 1, 2, 3 or 8 returns null and the caller has to handle that. Reading all three
         * Type1 maps with key 5, for example, gives pageMode 1097, lineWidth 585 and
         * bg_icon_bsc200_page_mode_5_type1. The third default BSC200 page uses exactly that 1097
         * and 585 pair.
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
         * Type2 counterpart of the image map above, again covering only keys 4 to 7 and returning
         * null for the rest. Type2 matches Type1 at keys 1 to 3 and 8 (pageModes 1, 9, 73 and 1170
         * with lineWidths 4, 18, 81 and 585) and differs at keys 4 to 7. Key 4 here pairs pageMode
         * 137 with lineWidth 81, the pair the first default BSC200 page uses, while Type1 key 4
         * gives 585 and 585. The second default page takes 73 and 81 from shared key 3, and the
         * fourth takes 1170 and 585 from shared key 8.
         */
        val pageStyle2ImgResIdMapBSC200 = mapOf(
            4 to R.drawable.bg_icon_bsc200_page_mode_4_type2,
            5 to R.drawable.bg_icon_bsc200_page_mode_5_type2,
            6 to R.drawable.bg_icon_bsc200_page_mode_6_type2,
            7 to R.drawable.bg_icon_bsc200_page_mode_7_type2,
        )

        /**
         * Page-mode table for the chart-style pages: keys 0, 1 and 2 each map to themselves, so a
         * lookup only confirms the key is one of those three and returns null for anything else.
         * It is read with genericChartLineWidthMap below using the same key. The map, elevation
         * and both training pages in BSC200DefaultPageList all set pageMode 2 with lineWidth 1,
         * which is the pair stored under key 2.
         */
        val genericChartPageModeMap = mapOf(
            0 to 0,
            1 to 1,
            2 to 2

        )
        /**
         * Line widths for the chart pages, under the same keys as genericChartPageModeMap. Key 0
         * gives 0, while keys 1 and 2 both give 1, so this map alone cannot tell modes 1 and 2
         * apart; the page-mode map has to be consulted for that. Any key other than 0, 1 or 2
         * returns null.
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
                name = Utils.getApp().getString(R.string.page) + "1",//界面1
                switchStatus = true,
                pageIndex = 1,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                pageMode = 137,
                lineWidth = 81,
                isMainPage = true,
                graphicDisplay = 1,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        index = 1,
                        spanSize = 2,
                        heightWeight = 1,
                        imageResId = R.mipmap.icon_spd_weight_1_gray,
                        value = 2819,
                        dataValue = PageConfigUtil.getDefaultDataValue(2819),
                        isShowGraph = true,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.speed,
                        index = 2,
                        spanSize = 2,
                        heightWeight = 2,
                        value = 257,
                        dataValue = PageConfigUtil.getDefaultDataValue(257),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.record_time,
                        index = 3,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 1795,
                        dataValue = PageConfigUtil.getDefaultDataValue(1795),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.distance,
                        index = 4,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 1281,
                        dataValue = PageConfigUtil.getDefaultDataValue(1281),
                        isShowGraph = false,
                        isEditStatus = true
                    )
                )
            ),
            GeneralPageBean(
                name =  Utils.getApp().getString(R.string.page) + "2",//界面2
                switchStatus = true,
                pageIndex = 2,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                pageMode = 73,
                lineWidth = 81,
                isMainPage = false,
                graphicDisplay = 2,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataFieldResId = R.string.time_of_day,
                        index = 1,
                        spanSize = 2,
                        heightWeight = 1,
                        value = 2049,
                        dataValue = PageConfigUtil.getDefaultDataValue(2049),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        index = 2,
                        spanSize = 2,
                        heightWeight = 2,
                        imageResId = R.mipmap.icon_spd_weight_2_gray,
                        value = 2819,
                        dataValue = PageConfigUtil.getDefaultDataValue(2819),
                        isShowGraph = true,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.distance,
                        index = 3,
                        spanSize = 2,
                        heightWeight = 1,
                        value = 1281,
                        dataValue = PageConfigUtil.getDefaultDataValue(1281),
                        isShowGraph = false,
                        isEditStatus = true
                    )
                )
            ),
            GeneralPageBean(
                name = Utils.getApp().getString(R.string.page) + "3",//界面3
                switchStatus = true,
                pageIndex = 3,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                pageMode = 1097,
                lineWidth = 585,
                isMainPage = false,
                graphicDisplay = 7,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        index = 1,
                        spanSize = 2,
                        heightWeight = 1,
                        imageResId = R.mipmap.icon_cad_weight_1_gray,
                        value = 2822,
                        dataValue = PageConfigUtil.getDefaultDataValue(2822),
                        isShowGraph = true,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        index = 2,
                        spanSize = 2,
                        heightWeight = 1,
                        imageResId = R.mipmap.icon_hr_weight_1_gray,
                        value = 2826,
                        dataValue = PageConfigUtil.getDefaultDataValue(2826),
                        isShowGraph = true,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        index = 3,
                        spanSize = 2,
                        heightWeight = 1,
                        imageResId = R.mipmap.icon_pwr_weight_1_gray,
                        value = 2830,
                        dataValue = PageConfigUtil.getDefaultDataValue(2830),
                        isShowGraph = true,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.grade,
                        index = 4,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 1538,
                        dataValue = PageConfigUtil.getDefaultDataValue(1538),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.elevation,
                        index = 5,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 1537,
                        dataValue = PageConfigUtil.getDefaultDataValue(1537),
                        isShowGraph = false,
                        isEditStatus = true
                    )
                )
            ),
            GeneralPageBean(
                name = Utils.getApp().getString(R.string.page) + "4",//界面4
                switchStatus = true,
                pageIndex = 4,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_DATA,
                pageMode = 1170,
                lineWidth = 585,
                isMainPage = false,
                graphicDisplay = 0,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataFieldResId = R.string.max_hr,
                        index = 1,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 771,
                        dataValue = PageConfigUtil.getDefaultDataValue(771),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.avg_hr,
                        index = 2,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 770,
                        dataValue = PageConfigUtil.getDefaultDataValue(770),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.max_cad,
                        index = 3,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 515,
                        dataValue = PageConfigUtil.getDefaultDataValue(515),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.avg_cad,
                        index = 4,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 514,
                        dataValue = PageConfigUtil.getDefaultDataValue(514),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.max_power,
                        index = 5,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 1027,
                        dataValue = PageConfigUtil.getDefaultDataValue(1027),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.avg_power,
                        index = 6,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 1026,
                        dataValue = PageConfigUtil.getDefaultDataValue(1026),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.calories,
                        index = 7,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 2305,
                        dataValue = PageConfigUtil.getDefaultDataValue(2305),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.total_ascent,
                        index = 8,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 1541,
                        dataValue = PageConfigUtil.getDefaultDataValue(1541),
                        isShowGraph = false,
                        isEditStatus = true
                    )
                )
            ),
            GeneralPageBean(
                name = Utils.getApp().getString(R.string.page_navigation),//界面5（地图页）
                switchStatus = true,
                pageIndex = 5,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_MAP,
                pageMode = 2,
                lineWidth = 1,
                isMainPage = false,
                graphicDisplay = 0,
                dataSite = 0,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataFieldResId = R.string.speed,
                        index = 1,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 257,
                        dataValue = PageConfigUtil.getDefaultDataValue(257),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.heading,
                        index = 2,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 2055,
                        dataValue = PageConfigUtil.getDefaultDataValue(2055),
                        isShowGraph = false,
                        isEditStatus = true
                    )
                ),
                chartImgResId = R.mipmap.icon_map_weight_3_gray
            ),
            GeneralPageBean(
                name = Utils.getApp().getString(R.string.elevation),//界面6（海拔页）
                switchStatus = true,
                pageIndex = 6,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION,
                pageMode = 2,
                lineWidth = 1,
                isMainPage = false,
                graphicDisplay = 0,
                dataSite = 0,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataFieldResId = R.string.grade,
                        index = 1,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 1538,
                        dataValue = PageConfigUtil.getDefaultDataValue(1538),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.elevation,
                        index = 2,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 1537,
                        dataValue = PageConfigUtil.getDefaultDataValue(1537),
                        isShowGraph = false,
                        isEditStatus = true
                    )
                ),
                chartImgResId = R.mipmap.icon_elevation_weight_3_gray
            ),
            GeneralPageBean(
                name = Utils.getApp().getString(R.string.power_trainer),//界面7（阻力环跟随）
                switchStatus = true,
                pageIndex = 7,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                pageMode = 2,
                lineWidth = 1,
                isMainPage = false,
                graphicDisplay = 0,
                dataSite = 0,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataFieldResId = R.string.speed,
                        index = 1,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 257,
                        dataValue = PageConfigUtil.getDefaultDataValue(257),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.cadence,
                        index = 2,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 513,
                        dataValue = PageConfigUtil.getDefaultDataValue(513),
                        isShowGraph = false,
                        isEditStatus = true
                    )
                ),
                chartImgResId = R.mipmap.icon_training_fec_gray
            ),
            GeneralPageBean(
                name = Utils.getApp().getString(R.string.training_course),//界面8（融合课程）
                switchStatus = true,
                pageIndex = 8,
                pageType = Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                pageMode = 2,
                lineWidth = 1,
                isMainPage = false,
                graphicDisplay = 0,
                dataSite = 0,
                dataFieldList = mutableListOf(
                    CommonDataFieldBean(
                        dataFieldResId = R.string.speed,
                        index = 1,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 257,
                        dataValue = PageConfigUtil.getDefaultDataValue(257),
                        isShowGraph = false,
                        isEditStatus = true
                    ),
                    CommonDataFieldBean(
                        dataFieldResId = R.string.cadence,
                        index = 2,
                        spanSize = 1,
                        heightWeight = 1,
                        value = 513,
                        dataValue = PageConfigUtil.getDefaultDataValue(513),
                        isShowGraph = false,
                        isEditStatus = true
                    )
                ),
                chartImgResId = R.mipmap.icon_training_course_gray
            )
        )


    }
}
